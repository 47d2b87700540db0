/*
 * Handles a company response for CompanyActivity. After ErrorHandlingObserver's onNext has run,
 * code 200 stores the Company on the activity and displays it; any other code changes nothing.
 */
package cn.belreren.cm.activity;

import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.store.Company;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyObserver extends ErrorHandlingObserver<RespMsg<Company>> {
    final CompanyActivity activity3;

    /**
     * act and consumer go to the base observer, while activity is the one this observer updates.
     */
    CompanyObserver(CompanyActivity activity, BaseActivity act, LoadingDialogHelper consumer) {
        super(act, consumer);
        this.activity3 = activity;
    }

    @Override
    public void onNext(RespMsg<Company> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.getCode() == 200) {
            this.activity3.setCompany((Company) t.getData());
            this.activity3.showCompanyInfo();
        }

    }
}
