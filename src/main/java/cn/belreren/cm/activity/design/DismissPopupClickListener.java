/*
 * Closes the given popup window when the view this listener is attached to is clicked; it holds no
 * other state.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.PopupWindow;

    final class DismissPopupClickListener implements View.OnClickListener {

        final PopupWindow popup;

        @Override
        public final void onClick(View view) {
            popup.dismiss();
        }

        DismissPopupClickListener(PopupWindow popup) {
            this.popup = popup;
        }
    }
