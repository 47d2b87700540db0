/*
 * Handles an address-saving response the same way as AddAddressObserver. A code of 200 closes
 * AddAddressActivity, and the server message is toasted whatever the code.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

public final class AddAddressRetryObserver extends RequestSubscriber<RespMsg<String>> {
   final AddAddressActivity activity;

   AddAddressRetryObserver(AddAddressActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
      super(context, loadingDialog);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<String> resp) {
      super.onNext(resp);
      // Only 200 counts as success. Any other code, such as 400, keeps the form open and relies on
      // the toast below to show why.
      if (resp.getCode() == 200) {
         this.activity.finish();
      }

      this.activity.showToast(resp.getMessage());
   }
}
