/*
 * Click handler that only calls PayActivity.callExitPage for the activity it was built with.
 */
package cn.belreren.cm.activity;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
    final PayActivity activity;

    @Override
    public final void onClick(View view) {
        PayActivity.callExitPage(this.activity);
    }

    PayClickListener(PayActivity activity) {
        this.activity = activity;
    }
}
