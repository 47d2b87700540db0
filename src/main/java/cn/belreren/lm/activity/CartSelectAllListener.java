/*
 * Applies the select-all checkbox state to every Cart in the activity's adapter list. It then
 * queues a redraw of rv_cart on that view's message queue and recalculates the activity's summary
 * at once.
 */
package cn.belreren.lm.activity;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.shop.adapter.CartAdapter;
import cn.belreren.cm.R;
import cn.belreren.lm.bean.product.Cart;

/**
 * Selects or clears every cart line from cb_select_all. A change made by code (tag 1, set by
 * CartItemActionListener) is ignored.
 */
final class CartSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    final CartActivity activity;

    CartSelectAllListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Integer.valueOf(1).equals never matches a null or non-Integer tag, so a toggle made by
        // the user always gets past this check.
        if (Integer.valueOf(1).equals(buttonView.getTag())) {
            return;
        }
        CartAdapter adapter = this.activity.getCartAdapter();
        if (adapter == null) {
            return;
        }
        for (Cart cart : adapter.getList()) {
            cart.setSelect(isChecked);
        }
        ((RecyclerView) this.activity.findCachedViewById(R.id.rv_cart)).post(new CartRefreshRunnable(this));
        // Called synchronously, so the summary is updated before the posted CartRefreshRunnable
        // redraws the rows.
        this.activity.updateSummary();
    }
}
