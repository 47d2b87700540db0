/*
 * Click handler that hides the soft keyboard for the DesignActivity's text input, using the
 * activity's context. It does not run a search itself.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final DesignActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.hideKeyboard(DesignActivity.getTextInput(this.activity), this.activity.getContext());
    }

    SearchClickListener(DesignActivity activity) {
        this.activity = activity;
    }
}
