/*
 * Loads a product detail into SelfProductDetailActivityV2. On code 200 it stores the detail with
 * setDetail and then calls renderDetail. Any other code shows the server message as a toast
 * instead.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.SelfProductDetail;

public final class ProductDetailObserverV2 extends RequestSubscriber<RespMsg<SelfProductDetail>> {
   final SelfProductDetailActivityV2 activity;

   ProductDetailObserverV2(SelfProductDetailActivityV2 activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
      super(context, loadingDialog);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<SelfProductDetail> resp) {
      super.onNext(resp);
      if (resp.getCode() == 200) {
         // renderDetail takes no argument, so setDetail must run before it.
         this.activity.setDetail(resp.getData());
         this.activity.renderDetail();
      } else {
         this.activity.showToast(resp.getMessage());
      }

   }
}
