/*
 * Turns any click into a call to the store adapter's coupons listener; the clicked view itself is
 * ignored.
 */
package app.shop.adapter;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final StoreAdapter owner;

    ReloadClickListener(StoreAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        StoreAdapter.OnCouponsClickListener listener = StoreAdapter.getCouponsListener(owner);
        listener.onCouponsClick();
    }
}
