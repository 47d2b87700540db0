/*
 * Handles a tap in the area picker of the add-address screen. The adapter's selected position
 * gives the address level being chosen. The tapped area's name and code are written into the
 * activity's Address for that level, its children become the list for the next level, and the
 * matching label shows the name. Levels 1 to 3 also call updateAreaLabels with that level; level 4
 * passes no children on. The dialog is dismissed after every tap, including when the level matches
 * none of 1 to 4.
 */
package cn.belreren.cm.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.AreaAdapter;

import cn.belreren.cm.bean.store.Address;
import cn.belreren.cm.bean.store.Area;

final class AreaPickListener implements View.OnClickListener {
    final AddAddressActivity activity;
    final RecyclerView recyclerView;

    @Override
    public final void onClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        AreaAdapter areaAdapter = AddAddressActivity.getAreaAdapter(activity);
        // The row's adapter position indexes the adapter's current area list.
        Area area = (Area) areaAdapter.getAreas().get(position);
        AreaAdapter adapter = AddAddressActivity.getAreaAdapter(activity);
        // The selected position is read as a level number from 1 to 4 and picks the branch below,
        // not a row.
        Integer level = adapter != null ? adapter.getSelectedPosition() : null;
        // level 1..4: province, city, county, town
        if (level != null && level == 1) {
            Address address = AddAddressActivity.getAddress(activity);
            address.setAreaProvincesName(area.getName());
            Address address1 = AddAddressActivity.getAddress(activity);
            address1.setAreaProvince(area.getCode());
            // Example: picking a province stores its name and code, then hands its getEdsAddrList
            // entries to the city list for the next pick.
            AddAddressActivity.setCityList(activity, area.getEdsAddrList());
            TextView label = (TextView) activity.findView(ViewIds.tv_province);
            label.setText(area.getName());
            AddAddressActivity.updateAreaLabels(activity, 1);
        } else if (level != null && level == 2) {
            Address address = AddAddressActivity.getAddress(activity);
            address.setAreaCityName(area.getName());
            Address address1 = AddAddressActivity.getAddress(activity);
            address1.setAreaCity(area.getCode());
            AddAddressActivity.setCountyList(activity, area.getEdsAddrList());
            TextView label = (TextView) activity.findView(ViewIds.tv_city);
            label.setText(area.getName());
            AddAddressActivity.updateAreaLabels(activity, 2);
        } else if (level != null && level == 3) {
            Address address = AddAddressActivity.getAddress(activity);
            address.setAreaCountyName(area.getName());
            Address address1 = AddAddressActivity.getAddress(activity);
            address1.setAreaCounty(area.getCode());
            AddAddressActivity.setTownList(activity, area.getEdsAddrList());
            TextView label = (TextView) activity.findView(ViewIds.tv_county);
            label.setText(area.getName());
            AddAddressActivity.updateAreaLabels(activity, 3);
        } else if (level != null && level == 4) {
            Address address = AddAddressActivity.getAddress(activity);
            address.setAreaTownName(area.getName());
            Address address1 = AddAddressActivity.getAddress(activity);
            address1.setAreaTown(area.getCode());
            TextView label = (TextView) activity.findView(ViewIds.tv_town);
            label.setText(area.getName());
        }
        AddAddressActivity.getAreaDialog(activity).dismiss();
    }

    AreaPickListener(AddAddressActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }
}
