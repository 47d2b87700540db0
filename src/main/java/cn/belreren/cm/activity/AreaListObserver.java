/*
 * Loads the area list for the add-address screen: on code 200 the returned areas are appended to
 * the activity's shared area list; other codes are ignored here without any message.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.store.Area;

import java.util.List;

/**
 * 地区
 */
public final class AreaListObserver extends ErrorHandlingObserver<RespMsg<List<Area>>> {
    final AddAddressActivity activity;

    @Override
    public void onNext(RespMsg<List<Area>> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            List<Area> allAreas = AddAddressActivity.getAllAreas(activity);
            List<Area> data2 = t.getData();
            // Appends rather than replaces, so a second successful response adds its areas after
            // the first batch.
            allAreas.addAll(data2);
        }
    }

    AreaListObserver(AddAddressActivity addAddressActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.activity = addAddressActivity;
    }
}
