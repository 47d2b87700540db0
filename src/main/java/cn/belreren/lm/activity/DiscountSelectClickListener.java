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
        CartOfferDialog.setSelectedIndex(this.holder, CartOfferDialog.getOfferRecyclerView(this.holder).getChildAdapterPosition(view));
        for (CartSelectDiscountData data : holder.getOffers()) {
            data.setChecked(false);
        }
        holder.getOffers().get(CartOfferDialog.getSelectedIndex(holder)).setChecked(true);
        RecyclerView.Adapter adapter = CartOfferDialog.getAdapter(holder);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (holder.getOffers().get(CartOfferDialog.getSelectedIndex(holder)).getStatus() == 0) {
            Toast makeText = Toast.makeText(this.holder.getContext(), "不满足使用条件", Toast.LENGTH_SHORT);
            CartOfferDialog.setToast(this.holder, makeText);
            CartOfferDialog.getToast(this.holder).show();
            return;
        }
        if (holder.getOffers().get(CartOfferDialog.getSelectedIndex(holder)).getStatus() == 1) {
            CartOfferDialog cartOfferDialog = this.holder;
            List<CartSelectDiscountData> offers = this.holder.getOffers();
            CartOfferDialog.setCouponName(cartOfferDialog, offers.get(CartOfferDialog.getSelectedIndex(holder)).getContent());
            cartOfferDialog = this.holder;
            offers = this.holder.getOffers();
            CartOfferDialog.setSelectedAmount(cartOfferDialog, offers.get(CartOfferDialog.getSelectedIndex(holder)).getDiscountAmount());
            cartOfferDialog = this.holder;
            offers = this.holder.getOffers();
            CartOfferDialog.setCouponTime(cartOfferDialog, offers.get(CartOfferDialog.getSelectedIndex(holder)).getReceiveId());
        }
    }

    DiscountSelectClickListener(CartOfferDialog cartOfferDialog) {
        this.holder = cartOfferDialog;
    }
}
