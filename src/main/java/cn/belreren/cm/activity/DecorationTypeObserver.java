/*
 * Handles the response listing the filter categories for decoration cases and turns them into
 * popup options. On code 200 with data it stores the style, area and apartment lists on
 * DecorationActivity, then for each non-empty list appends one PopupBane per entry to the matching
 * option list. Other codes show the server message as a toast. All three blocks share one pattern:
 * a fresh PopupBane is stored in the activity's selectedPopup, named, then read back and added, so
 * afterwards selectedPopup refers to the last item added.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.PopupBane;
import cn.belreren.cm.bean.decorate.CaseType;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DecorationTypeObserver extends ErrorHandlingObserver<RespMsg<CaseType>> {
    DecorationTypeObserver(DecorationActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    // builds the popup options for style, area and house type, each followed by a "全部" entry
    @Override
    public void onNext(RespMsg<CaseType> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        // Only code 200 counts as success; any other value, even with data present, skips all list
        // handling.
        if(t.getCode() == 200) {
            // A success with null data changes nothing and shows no message.
            if(t.getData() != null) {
                // The raw lists are stored first because the blocks below read them back through
                // the activity's getters rather than from t.
                DecorationActivity.setStyleList(activity, t.getData().getStyle());
                DecorationActivity.setAreaList(activity, t.getData().getArea());
                DecorationActivity.setHouseList(activity, t.getData().getApartment());
                // A null or empty list adds no options at all, not even the "全部" item.
                if(DecorationActivity.getStyleList(activity) != null) {
                    Collection styleList = DecorationActivity.getStyleList(activity);
                    if(styleList == null) {
                        Intrinsics.throwNpe();
                    }

                    // The empty check keeps a bare "全部" option from appearing when the server
                    // sends no styles.
                    if(!styleList.isEmpty()) {
                        Iterable styles = DecorationActivity.getStyleList(activity);
                        if(styles == null) {
                            Intrinsics.throwNpe();
                        }

                        Iterator iterator = styles.iterator();

                        // Entries are added in server order, one option per entry, duplicates
                        // included.
                        while(iterator.hasNext()) {
                            CaseType.StyleListBean style = (CaseType.StyleListBean)iterator.next();
                            // Each pass stores a new object in selectedPopup; reusing one instance
                            // would add the same object several times, so every option would carry
                            // the last name.
                            DecorationActivity.setSelectedPopup(activity, new PopupBane());
                            PopupBane selectedPopup = DecorationActivity.getSelectedPopup(activity);
                            if(selectedPopup == null) {
                                Intrinsics.throwNpe();
                            }

                            // Style options are labelled with the bean's value.
                            selectedPopup.setName(style.getValue());
                            // Options are appended to whatever the list already holds; nothing
                            // here clears it first.
                            List options = DecorationActivity.getStyleOptions(activity);
                            PopupBane popupBane = DecorationActivity.getSelectedPopup(activity);
                            if(popupBane == null) {
                                Intrinsics.throwNpe();
                            }

                            options.add(popupBane);
                        }

                        // The "全部" item is added after the loop, so it is always the last option.
                        // Example: styles A and B give the options A, B, 全部.
                        DecorationActivity.setSelectedPopup(activity, new PopupBane());
                        PopupBane selectedPopup = DecorationActivity.getSelectedPopup(activity);
                        if(selectedPopup == null) {
                            Intrinsics.throwNpe();
                        }

                        selectedPopup.setName("全部");
                        List styleOptions = DecorationActivity.getStyleOptions(activity);
                        PopupBane popupBane = DecorationActivity.getSelectedPopup(activity);
                        if(popupBane == null) {
                            Intrinsics.throwNpe();
                        }

                        styleOptions.add(popupBane);
                    }
                }

                // Areas follow the same steps, labelled with getAreaName instead of getValue.
                if(DecorationActivity.getAreaList(activity) != null) {
                    Collection areaList = DecorationActivity.getAreaList(activity);
                    if(areaList == null) {
                        Intrinsics.throwNpe();
                    }

                    // As with styles, no areas means no area options and no "全部" item.
                    if(!areaList.isEmpty()) {
                        Iterable areas = DecorationActivity.getAreaList(activity);
                        if(areas == null) {
                            Intrinsics.throwNpe();
                        }

                        Iterator iterator = areas.iterator();

                        // One option per area, in list order.
                        while(iterator.hasNext()) {
                            CaseType.AreaListBean area = (CaseType.AreaListBean)iterator.next();
                            DecorationActivity.setSelectedPopup(activity, new PopupBane());
                            PopupBane selectedPopup = DecorationActivity.getSelectedPopup(activity);
                            if(selectedPopup == null) {
                                Intrinsics.throwNpe();
                            }

                            selectedPopup.setName(area.getAreaName());
                            List options = DecorationActivity.getAreaOptions(activity);
                            PopupBane popupBane = DecorationActivity.getSelectedPopup(activity);
                            if(popupBane == null) {
                                Intrinsics.throwNpe();
                            }

                            options.add(popupBane);
                        }

                        // Closing "全部" item for areas, placed after every area entry.
                        DecorationActivity.setSelectedPopup(activity, new PopupBane());
                        PopupBane selectedPopup = DecorationActivity.getSelectedPopup(activity);
                        if(selectedPopup == null) {
                            Intrinsics.throwNpe();
                        }

                        selectedPopup.setName("全部");
                        List areaOptions = DecorationActivity.getAreaOptions(activity);
                        PopupBane popupBane = DecorationActivity.getSelectedPopup(activity);
                        if(popupBane == null) {
                            Intrinsics.throwNpe();
                        }

                        areaOptions.add(popupBane);
                    }
                }

                // House types come from the apartment list and fill getHouseTypeOptions, labelled
                // with getValue.
                if(DecorationActivity.getHouseList(activity) != null) {
                    Collection houseList = DecorationActivity.getHouseList(activity);
                    if(houseList == null) {
                        Intrinsics.throwNpe();
                    }

                    // An empty apartment list leaves the house type options untouched.
                    if(!houseList.isEmpty()) {
                        Iterable houses = DecorationActivity.getHouseList(activity);
                        if(houses == null) {
                            Intrinsics.throwNpe();
                        }

                        Iterator iterator = houses.iterator();

                        // One option per house type, in list order.
                        while(iterator.hasNext()) {
                            CaseType.HouseListBean house = (CaseType.HouseListBean)iterator.next();
                            DecorationActivity.setSelectedPopup(activity, new PopupBane());
                            PopupBane selectedPopup = DecorationActivity.getSelectedPopup(activity);
                            if(selectedPopup == null) {
                                Intrinsics.throwNpe();
                            }

                            selectedPopup.setName(house.getValue());
                            List options = DecorationActivity.getHouseTypeOptions(activity);
                            PopupBane popupBane = DecorationActivity.getSelectedPopup(activity);
                            if(popupBane == null) {
                                Intrinsics.throwNpe();
                            }

                            options.add(popupBane);
                        }

                        // Closing "全部" item for house types, placed after every house entry.
                        DecorationActivity.setSelectedPopup(activity, new PopupBane());
                        PopupBane selectedPopup = DecorationActivity.getSelectedPopup(activity);
                        if(selectedPopup == null) {
                            Intrinsics.throwNpe();
                        }

                        selectedPopup.setName("全部");
                        List houseTypeOptions = DecorationActivity.getHouseTypeOptions(activity);
                        PopupBane popupBane = DecorationActivity.getSelectedPopup(activity);
                        if(popupBane == null) {
                            Intrinsics.throwNpe();
                        }

                        houseTypeOptions.add(popupBane);
                    }
                }
            }
        } else {
            // A non-200 code leaves the stored lists and options as they were.
            activity.showToast(t.getMessage());
        }

    }

    final DecorationActivity activity;
}
