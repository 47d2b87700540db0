/*
 * Collects area lists for the address form: the data of a 200 reply is appended to the activity's
 * allAreas list.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.store.Area;

import java.util.List;

public final class AreaListObserver extends RequestSubscriber {
    AreaListObserver(AddAddressActivity activity, BaseActivity baseActivity, LoadingDialogHelper loadingDialog) {
        super(baseActivity, loadingDialog);
        this.activity = activity;
    }

    public void onNext(RespMsg<List<Area>> t) {
        super.onNext((Object) t);
        if (t.getCode() == 200) {
            // Appends without clearing, so each successful reply adds to what is already held.
            List allAreas = this.activity.getAllAreas();
            allAreas.addAll(t.getData());
        }
    }

    @Override
    public void onNext(Object o) {
        onNext((RespMsg) o);
    }

    final AddAddressActivity activity;
}
