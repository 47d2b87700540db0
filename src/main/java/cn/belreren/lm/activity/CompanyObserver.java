/*
 * Hands a 200 company response to CompanyActivity. It stores the Company through setCompany and
 * only then calls showCompany, so the display step runs after the new data is set. Any other code
 * leaves the screen unchanged.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.store.Company;

public final class CompanyObserver extends RequestSubscriber<RespMsg<Company>> {
   final CompanyActivity activity;

   CompanyObserver(CompanyActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
      super(context, loadingDialog);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<Company> resp) {
      super.onNext(resp);
      if (resp.getCode() == 200) {
         CompanyActivity.setCompany(this.activity, resp.getData());
         CompanyActivity.showCompany(this.activity);
      }

   }
}
