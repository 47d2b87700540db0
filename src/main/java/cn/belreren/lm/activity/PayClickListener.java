/*
 * When the bound view is tapped, moves on from the pay screen through navigateAfterPay, the same
 * call made after a confirmed payment.
 */
package cn.belreren.lm.activity;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
    final PayActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.navigateAfterPay();
    }

    PayClickListener(PayActivity payActivity) {
        this.activity = payActivity;
    }
}
