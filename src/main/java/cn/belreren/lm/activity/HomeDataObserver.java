/*
 * On a 200 response, stores the HomeData on HomeActivity and then asks it to update its home
 * views, in that order. Other codes leave the home screen as it was. The loading dialog is handed
 * to the base subscriber.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.store.HomeData;

public final class HomeDataObserver extends RequestSubscriber<RespMsg<HomeData>> {
   final HomeActivity activity;

   HomeDataObserver(HomeActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
      super(context, loadingDialog);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<HomeData> resp) {
      super.onNext(resp);
      if (resp.getCode() == 200) {
         this.activity.setHomeData(resp.getData());
         this.activity.updateHomeViews();
      }

   }
}
