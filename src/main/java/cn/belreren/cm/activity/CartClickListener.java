/*
 * Click handler for the cart icon that IdleCartActivity installs; it opens CartActivity from the
 * context returned by IdleCartActivity.getPresenter.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

final class CartClickListener implements View.OnClickListener {

    CartClickListener(IdleCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(IdleCartActivity.getPresenter(activity), CartActivity.class);
        activity.startActivity(intent);
    }

    final IdleCartActivity activity;
}
