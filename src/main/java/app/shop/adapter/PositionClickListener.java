/*
 * Reports a click to the coupon adapter's item listener with the row position captured when this
 * listener was built.
 */
package app.shop.adapter;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    final CouponAdapter owner;
    final int position;

    PositionClickListener(CouponAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CouponAdapter.OnItemClickListener listener = CouponAdapter.getListener(owner);
        listener.onItemClick(position);
    }
}
