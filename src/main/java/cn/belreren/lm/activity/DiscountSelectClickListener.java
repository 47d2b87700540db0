/*
 * Handles a tap on a coupon row in the cart offer dialog. The tapped row becomes the only checked
 * one and the list is redrawn. Status 0 then shows a not-usable toast, while status 1 records the
 * row's index, content, discount amount and receive id as the dialog's selection.
 */
package cn.belreren.lm.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.lm.bean.product.CartSelectDiscountData;

import java.util.List;

final class DiscountSelectClickListener implements View.OnClickListener {

    final CartOfferDialog holder;

    @Override
    public final void onClick(View view) {
        int position = this.holder.getOfferRecyclerView().getChildAdapterPosition(view);
        // Clearing every row first keeps at most one row checked.
        for (CartSelectDiscountData data : holder.getOffers()) {
            data.setChecked(false);
        }
        holder.getOffers().get(position).setChecked(true);
        RecyclerView.Adapter adapter = this.holder.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // An unusable coupon is only marked; the last usable pick stays the one confirmed.
        if (holder.getOffers().get(position).getStatus() == 0) {
            Toast makeText = Toast.makeText(this.holder.getContext(), "不满足使用条件", Toast.LENGTH_SHORT);
            // The toast is stored on the dialog before it is shown, so the dialog keeps a handle
            // to it.
            this.holder.setToast(makeText);
            this.holder.getToast().show();
            return;
        }
        // A status other than 0 or 1 leaves the row checked but neither shows a toast nor changes
        // the recorded selection.
        if (holder.getOffers().get(position).getStatus() == 1) {
            this.holder.setSelectedIndex(position);
            List<CartSelectDiscountData> offers = this.holder.getOffers();
            this.holder.setCouponName(offers.get(position).getContent());
            this.holder.setSelectedAmount(offers.get(position).getDiscountAmount());
            this.holder.setCouponTime(offers.get(position).getReceiveId());
        }
    }

    DiscountSelectClickListener(CartOfferDialog cartOfferDialog) {
        this.holder = cartOfferDialog;
    }
}
