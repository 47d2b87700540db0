/*
 * Loads a product detail into SelfProductDetailActivity. A 200 response stores the
 * SelfProductDetail and then binds it to the views. Any other code only toasts the server message.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.SelfProductDetail;

public final class ProductDetailObserver extends RequestSubscriber<RespMsg<SelfProductDetail>> {
   final SelfProductDetailActivity activity;

   ProductDetailObserver(SelfProductDetailActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
      super(context, loadingDialog);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<SelfProductDetail> resp) {
      super.onNext(resp);
      if (resp.getCode() == 200) {
         // bindDetailOf receives only the activity, so the detail must be stored on it first.
         SelfProductDetailActivity.setProductDetail(this.activity, resp.getData());
         SelfProductDetailActivity.bindDetailOf(this.activity);
      } else {
         this.activity.showToast(resp.getMessage());
      }

   }
}
