/*
 * Applies a choice from a BanePopupWindow to one of three DecorationActivity filters, picked by
 * type: 1 sets the style id, 2 sets the area id, and any other value sets the apartment id. The
 * chosen name is written to the matching value label, and the popup is dismissed if it is showing.
 * The list is then reset to page 1 with loading cleared before requestCaseTypes is called.
 */
package cn.belreren.cm.activity;

import android.widget.PopupWindow;
import android.widget.TextView;

import app.base2.ViewIds;
import cn.belreren.cm.bean.decorate.CaseType;
import cn.belreren.cm.widget.BanePopupWindow;

import java.util.List;

public final class DecorationFilterListener implements BanePopupWindow.OnBaneSelectListener {

    @Override
    public void onBaneSelected(String name, int position) {
        // default is written first but runs only when type is neither 1 nor 2; case 2 is last, so
        // it needs no break.
        switch (this.type) {
            default:
                List list = DecorationActivity.getHouseList(this.activity);
                if (list == null) {
                    throw new NullPointerException();
                }

                // A position equal to the list size, one past the last entry, clears the filter:
                // the id becomes "" while the label shows the chosen name. With three house types,
                // position 3 clears the filter and positions 0 to 2 take that entry's id.
                if (position == list.size()) {
                    DecorationActivity.setApartmentId(this.activity, "");
                    TextView view = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_house_type_value);
                    view.setText(name);
                } else {
                    DecorationActivity target = this.activity;
                    // The list is read and null-checked again before it is indexed by position.
                    list = DecorationActivity.getHouseList(target);
                    if (list == null) {
                        throw new NullPointerException();
                    }

                    DecorationActivity.setApartmentId(target,
                            ((CaseType.HouseListBean) list.get(position)).getId());
                    TextView view = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_house_type_value);
                    view.setText(name);
                }
                break;
            case 1:
                list = DecorationActivity.getStyleList(this.activity);
                if (list == null) {
                    throw new NullPointerException();
                }

                // The same one-past-the-end rule applies to the style list.
                if (position == list.size()) {
                    DecorationActivity.setStyleId(this.activity, "");
                    TextView view = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_house_style_value);
                    view.setText(name);
                } else {
                    DecorationActivity target = this.activity;
                    list = DecorationActivity.getStyleList(target);
                    if (list == null) {
                        throw new NullPointerException();
                    }

                    DecorationActivity.setStyleId(target,
                            ((CaseType.StyleListBean) list.get(position)).getId());
                    TextView view = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_house_style_value);
                    view.setText(name);
                }
                break;
            case 2:
                list = DecorationActivity.getAreaList(this.activity);
                if (list == null) {
                    throw new NullPointerException();
                }

                // The same rule applies to the area list; this branch ends the switch.
                if (position == list.size()) {
                    DecorationActivity.setAreaId(this.activity, "");
                    TextView view = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_house__area_value);
                    view.setText(name);
                } else {
                    DecorationActivity target = this.activity;
                    list = DecorationActivity.getAreaList(target);
                    if (list == null) {
                        throw new NullPointerException();
                    }

                    DecorationActivity.setAreaId(target,
                            ((CaseType.AreaListBean) list.get(position)).getId());
                    TextView view = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_house__area_value);
                    view.setText(name);
                }
        }

        // The popup field is read and checked again before use, and dismiss runs only while the
        // popup is showing.
        if (DecorationActivity.getPopupWindow(this.activity) != null) {
            PopupWindow popupWindow = DecorationActivity.getPopupWindow(this.activity);
            if (popupWindow == null) {
                throw new NullPointerException();
            }

            if (popupWindow.isShowing()) {
                popupWindow = DecorationActivity.getPopupWindow(this.activity);
                if (popupWindow == null) {
                    throw new NullPointerException();
                }

                popupWindow.dismiss();
            }
        }

        // Resetting to page 1 and clearing the loading flag before the request makes the new
        // filter start from the first page.
        DecorationActivity.setPageNum(this.activity, 1);
        DecorationActivity.setLoading(this.activity, false);
        DecorationActivity.requestCaseTypes(this.activity);
    }

    DecorationFilterListener( DecorationActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }


    /**
     * Owning activity whose filter ids, lists, labels and popup this listener reads and writes.
     */
    final DecorationActivity activity;
    /**
     * Selects the filter that is changed: 1 style, 2 area, any other value house type.
     */
    final int type;
}
