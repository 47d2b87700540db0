package cn.belreren.cm.activity.design;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchActionListener implements TextView.OnEditorActionListener {
    final DesignSaveProjectListActivity activity;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Done hides the search keyboard and returns true to consume the action. Other actions
        // return false so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            DesignSaveProjectListActivity listActivity = this.activity;
            DesignSaveProjectListActivity.hideKeyboard(listActivity, listActivity.getBinding().searchEdit, this.activity.getContext());
            return true;
        } else {
            return false;
        }
    }

    SearchActionListener(DesignSaveProjectListActivity activity) {
        this.activity = activity;
    }
}
