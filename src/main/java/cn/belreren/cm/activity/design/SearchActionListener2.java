/*
 * Hides the soft keyboard for the given text field when the keyboard's done action fires on the
 * design product screen.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

    final class SearchActionListener2 implements TextView.OnEditorActionListener {

        final DesignProductActivity activity;
        final EditText editText;

        @Override
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Other actions than done return false so their default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            DesignProductActivity designProductActivity = activity;
            EditText editText = this.editText;
            Context context = designProductActivity.getContext();
            designProductActivity.hideKeyboard(editText, context);
            // Returning true marks the done action as consumed, so no default handling follows it.
            return true;
        }

        SearchActionListener2(DesignProductActivity activity, EditText editText) {
            this.activity = activity;
            this.editText = editText;
        }
    }
