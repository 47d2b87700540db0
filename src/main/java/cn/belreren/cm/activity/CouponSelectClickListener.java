/*
 * Reacts to a tap on an offer row in CartOfferDialog. The tapped row's adapter position becomes
 * the dialog's selected index, and that offer becomes the only checked one. The offer list is then
 * redrawn. Finally, the selected offer's status decides whether the dialog's coupon fields are
 * taken from that offer.
 */
package cn.belreren.cm.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.bean.product.CartSelectDiscountData;

import java.util.Iterator;
import java.util.List;

final class CouponSelectClickListener implements View.OnClickListener {
    final CartOfferDialog parent;

    CouponSelectClickListener(CartOfferDialog cartOfferDialog) {
        parent = cartOfferDialog;
    }

    @Override
    public final void onClick(View view) {
        CartOfferDialog cartOfferDialog = parent;
        // The clicked view must be a child of the offer RecyclerView. Its adapter position is used
        // directly as an index into getOffers() below.
        CartOfferDialog.setSelectedIndex(cartOfferDialog, CartOfferDialog.getOfferRecyclerView(cartOfferDialog).getChildAdapterPosition(view));
        // Every offer is unchecked before one is checked, so at most one stays checked. For
        // example, tapping row 2 after row 0 unchecks row 0 and then checks row 2.
        Iterator<CartSelectDiscountData> iterator = parent.getOffers().iterator();
        while (iterator.hasNext()) {
            iterator.next().setChecked(false);
        }
        List<CartSelectDiscountData> offers = parent.getOffers();
        int selectedIndex = CartOfferDialog.getSelectedIndex(parent);
        offers.get(selectedIndex).setChecked(true);
        RecyclerView.Adapter offerAdapter = CartOfferDialog.getOfferAdapter(parent);
        // With no adapter set, only the check flags change and no redraw is requested.
        if (offerAdapter != null) {
            offerAdapter.notifyDataSetChanged();
        }
        // Status 0 shows only a toast and leaves the stored coupon fields unchanged. Status 1
        // copies the discount id, discount amount and receive id. Any other status changes only the check
        // marks.
        int status = parent.getOffers().get(CartOfferDialog.getSelectedIndex(parent)).getStatus();
        String shortText = "不满足使用条件";
        if (status == 0) {
            CartOfferDialog cartOfferDialog2 = parent;
            Context hostContext = cartOfferDialog2.getHostContext();
            Toast toast = Toast.makeText(hostContext, shortText, Toast.LENGTH_SHORT);
            // The toast is stored on the dialog before it is shown, so the dialog can reach it
            // later through getToast.
            CartOfferDialog.setToast(cartOfferDialog2, toast);
            CartOfferDialog.getToast(parent).show();
        } else if (parent.getOffers().get(CartOfferDialog.getSelectedIndex(parent)).getStatus() == 1) {
            CartOfferDialog cartOfferDialog3 = parent;
            List<CartSelectDiscountData> offers2 = cartOfferDialog3.getOffers();
            // A null offers list ends in a NullPointerException from throw null. The same check
            // comes before each of the three copies below.
            if (offers2 == null) {
                throw null;
            }
            // Each value is read again from getOffers() at the current selected index.
            CartOfferDialog.setCouponId(cartOfferDialog3, offers2.get(CartOfferDialog.getSelectedIndex(parent)).getDiscountId());
            CartOfferDialog cartOfferDialog4 = parent;
            List<CartSelectDiscountData> offers3 = cartOfferDialog4.getOffers();
            if (offers3 == null) {
                throw null;
            }
            CartOfferDialog.setDiscount(cartOfferDialog4, offers3.get(CartOfferDialog.getSelectedIndex(parent)).getDiscountAmount());
            CartOfferDialog cartOfferDialog5 = parent;
            List<CartSelectDiscountData> offers4 = cartOfferDialog5.getOffers();
            if (offers4 != null) {
                CartOfferDialog.setCouponNo(cartOfferDialog5, offers4.get(CartOfferDialog.getSelectedIndex(parent)).getReceiveId());
            } else {
                throw null;
            }
        }
    }
}
