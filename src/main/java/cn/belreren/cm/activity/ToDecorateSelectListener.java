/*
 * Writes a name chosen in a BanePopupWindow to one of ToDecorateActivity's two value labels and
 * dismisses the activity's popup if it is showing. Type 1 targets the house label; any other type
 * targets the construction label. The position argument is not used.
 */
package cn.belreren.cm.activity;

import android.widget.PopupWindow;
import android.widget.TextView;

import app.base2.ViewIds;
import cn.belreren.cm.widget.BanePopupWindow;

public final class ToDecorateSelectListener implements BanePopupWindow.OnBaneSelectListener {

    @Override
    public void onBaneSelected(String name, int position) {
            if (this.type == 1) {
                TextView houseView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_house_value);
                houseView.setText(name);
            } else {
                TextView constructionView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_construction_value);
                constructionView.setText(name);
            }

            // When the popup is null nothing is dismissed, and dismiss runs only while the popup
            // is showing.
            if (ToDecorateActivity.getPopupWindow(this.activity) != null) {
                PopupWindow popupWindow = ToDecorateActivity.getPopupWindow(this.activity);
                if (popupWindow == null) {
                    throw new NullPointerException();
                }

                if (popupWindow.isShowing()) {
                    popupWindow = ToDecorateActivity.getPopupWindow(this.activity);
                    if (popupWindow == null) {
                        throw new NullPointerException();
                    }

                    popupWindow.dismiss();
                }
            }

        }

     ToDecorateSelectListener(ToDecorateActivity activity, int type) {
            this.activity = activity;
            this.type = type;
        }


     final ToDecorateActivity activity;
     /**
      * Selects the label: 1 is house, any other value is construction.
      */
     final int type;
 }
