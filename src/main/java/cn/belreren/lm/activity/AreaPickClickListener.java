/*
 * Handles a tap in the area picker. It finds the tapped row's Area in the area adapter and, by the
 * adapter's selected level, writes that area's name and code into the activity's Address, fills
 * the matching TextView and closes the area dialog. Levels 1, 2 and 3 also pass the area's child
 * list on as the choices for the next level and hand their level number to resetAreaLevel. Level 4
 * loads nothing further. The activity keeps the picker's state; this listener only reads and
 * advances it.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.shop.adapter.AreaAdapter;

import cn.belreren.lm.bean.store.Address;
import cn.belreren.lm.bean.store.Area;

final class AreaPickClickListener implements View.OnClickListener {
    AreaPickClickListener(AddAddressActivity activity, RecyclerView recyclerView2) {
        this.activity = activity;
        this.recyclerView = recyclerView2;
    }

    @Override
    public void onClick(View v) {
        RecyclerView recyclerView2 = this.recyclerView;
        // getChildAdapterPosition returns an int, so the boxed position is null only when the
        // RecyclerView is missing, which ends in the NullPointerException at the bottom.
        Integer position = recyclerView2 != null ? recyclerView2.getChildAdapterPosition(v) : null;
        if (position != null) {
            int intValue = position.intValue();
            AreaAdapter areaAdapter = this.activity.getAreaAdapter();
            if (areaAdapter != null) {
                // The adapter's list is indexed directly by the tapped adapter position.
                Area area = areaAdapter.getList().get(intValue);
                AreaAdapter areaAdapter2 = this.activity.getAreaAdapter();
                // The selected level picks the branch below: 1 province, 2 city, 3 county, 4 town,
                // matching the Address setters each branch uses. Any other value writes nothing
                // but still dismisses the dialog.
                Integer selected = areaAdapter2 != null ? Integer.valueOf(areaAdapter2.getSelected()) : null;
                if (selected == null || selected.intValue() != 1) {
                    if (selected == null || selected.intValue() != 2) {
                        if (selected == null || selected.intValue() != 3) {
                            if (selected != null && selected.intValue() == 4) {
                                // Level 4 writes the town name and code and updates the town
                                // TextView. No child list is passed on and resetAreaLevel is not
                                // called here.
                                Address address = this.activity.getAddress();
                                if (address != null) {
                                    address.setAreaTownName(area.getName());
                                    Address address2 = this.activity.getAddress();
                                    if (address2 != null) {
                                        address2.setAreaTown(area.getCode());
                                        TextView textView = (TextView) this.activity.findCachedView(CartResIds.tv_town);
                                        textView.setText(area.getName());
                                    } else {
                                        throw new NullPointerException();
                                    }
                                } else {
                                    throw new NullPointerException();
                                }
                            }
                        } else {
                            Address address3 = this.activity.getAddress();
                            if (address3 != null) {
                                address3.setAreaCountyName(area.getName());
                                Address address4 = this.activity.getAddress();
                                if (address4 != null) {
                                    address4.setAreaCounty(area.getCode());
                                    // The picked county's children go to setTownAreas before the
                                    // level is handed to resetAreaLevel.
                                    this.activity.setTownAreas(area.getEdsAddrList());
                                    TextView textView2 = (TextView) this.activity.findCachedView(CartResIds.tv_county);
                                    textView2.setText(area.getName());
                                    this.activity.resetAreaLevel(3);
                                } else {
                                    throw new NullPointerException();
                                }
                            } else {
                                throw new NullPointerException();
                            }
                        }
                    } else {
                        Address address5 = this.activity.getAddress();
                        if (address5 != null) {
                            address5.setAreaCityName(area.getName());
                            Address address6 = this.activity.getAddress();
                            if (address6 != null) {
                                address6.setAreaCity(area.getCode());
                                // The picked city's children go to setCountyAreas before level 2
                                // is handed to resetAreaLevel.
                                this.activity.setCountyAreas(area.getEdsAddrList());
                                TextView textView3 = (TextView) this.activity.findCachedView(CartResIds.tv_city);
                                textView3.setText(area.getName());
                                this.activity.resetAreaLevel(2);
                            } else {
                                throw new NullPointerException();
                            }
                        } else {
                            throw new NullPointerException();
                        }
                    }
                } else {
                    // In every branch a null Address at either read throws NullPointerException,
                    // so the activity's Address must exist before a row is tapped.
                    Address address7 = this.activity.getAddress();
                    if (address7 != null) {
                        address7.setAreaProvincesName(area.getName());
                        Address address8 = this.activity.getAddress();
                        if (address8 != null) {
                            address8.setAreaProvince(area.getCode());
                            // The picked province's children go to setCityAreas, which seeds the
                            // next level's choices, before level 1 is handed to resetAreaLevel.
                            this.activity.setCityAreas(area.getEdsAddrList());
                            TextView textView4 = (TextView) this.activity.findCachedView(CartResIds.tv_province);
                            textView4.setText(area.getName());
                            this.activity.resetAreaLevel(1);
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        throw new NullPointerException();
                    }
                }
                // Reached after any level, unmatched ones included, so the dialog closes on every
                // tap that finds a row.
                this.activity.getAreaDialog().dismiss();
                return;
            }
            // A missing area adapter throws instead of closing the dialog.
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    final AddAddressActivity activity;
    final RecyclerView recyclerView;
}
