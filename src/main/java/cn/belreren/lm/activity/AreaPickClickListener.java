package cn.belreren.lm.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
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
        Integer position = recyclerView2 != null ? recyclerView2.f(v) : null;
        if (position != null) {
            int intValue = position.intValue();
            AreaAdapter areaAdapter = AddAddressActivity.getAreaAdapter(this.activity);
            if (areaAdapter != null) {
                Area area = areaAdapter.getAreas().get(intValue);
                AreaAdapter areaAdapter2 = AddAddressActivity.getAreaAdapter(this.activity);
                Integer selected = areaAdapter2 != null ? Integer.valueOf(areaAdapter2.getSelected()) : null;
                if (selected == null || selected.intValue() != 1) {
                    if (selected == null || selected.intValue() != 2) {
                        if (selected == null || selected.intValue() != 3) {
                            if (selected != null && selected.intValue() == 4) {
                                Address address = AddAddressActivity.getAddress(this.activity);
                                if (address != null) {
                                    address.setAreaTownName(area.getName());
                                    Address address2 = AddAddressActivity.getAddress(this.activity);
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
                            Address address3 = AddAddressActivity.getAddress(this.activity);
                            if (address3 != null) {
                                address3.setAreaCountyName(area.getName());
                                Address address4 = AddAddressActivity.getAddress(this.activity);
                                if (address4 != null) {
                                    address4.setAreaCounty(area.getCode());
                                    AddAddressActivity.setTownList(this.activity, area.getEdsAddrList());
                                    TextView textView2 = (TextView) this.activity.findCachedView(CartResIds.tv_county);
                                    textView2.setText(area.getName());
                                    AddAddressActivity.resetAreaLevel(this.activity, 3);
                                } else {
                                    throw new NullPointerException();
                                }
                            } else {
                                throw new NullPointerException();
                            }
                        }
                    } else {
                        Address address5 = AddAddressActivity.getAddress(this.activity);
                        if (address5 != null) {
                            address5.setAreaCityName(area.getName());
                            Address address6 = AddAddressActivity.getAddress(this.activity);
                            if (address6 != null) {
                                address6.setAreaCity(area.getCode());
                                AddAddressActivity.setCountyList(this.activity, area.getEdsAddrList());
                                TextView textView3 = (TextView) this.activity.findCachedView(CartResIds.tv_city);
                                textView3.setText(area.getName());
                                AddAddressActivity.resetAreaLevel(this.activity, 2);
                            } else {
                                throw new NullPointerException();
                            }
                        } else {
                            throw new NullPointerException();
                        }
                    }
                } else {
                    Address address7 = AddAddressActivity.getAddress(this.activity);
                    if (address7 != null) {
                        address7.setAreaProvincesName(area.getName());
                        Address address8 = AddAddressActivity.getAddress(this.activity);
                        if (address8 != null) {
                            address8.setAreaProvince(area.getCode());
                            AddAddressActivity.setCityList(this.activity, area.getEdsAddrList());
                            TextView textView4 = (TextView) this.activity.findCachedView(CartResIds.tv_province);
                            textView4.setText(area.getName());
                            AddAddressActivity.resetAreaLevel(this.activity, 1);
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        throw new NullPointerException();
                    }
                }
                AddAddressActivity.getAreaDialog(this.activity).dismiss();
                return;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    final AddAddressActivity activity;
    final RecyclerView recyclerView;
}
