/*
 * Receives home page data; on code 200 it hands the data to the home activity and then refreshes
 * the home views, while other codes and errors get only the base observer's handling.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.store.HomeData;

/**
 * 首页数据
 */
public final class HomeDataObserver extends ErrorHandlingObserver<RespMsg<HomeData>> {
    final HomeActivity activity;

    @Override
    public void onNext(RespMsg<HomeData> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            // Store first, refresh second, so the refresh runs with the new data already set.
            activity.setData(t.getData());
            activity.refreshHomeViews();
        }
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    HomeDataObserver(HomeActivity homeActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.activity = homeActivity;
    }
}
