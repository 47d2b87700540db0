/*
 * Writes the cart count returned by the server into SelfProductDetailActivity's badge views when
 * the response code is 200. Other codes leave the views unchanged.
 */
package cn.belreren.lm.activity;

import android.widget.TextView;

import app.resources.CartResIds;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

public final class CartCountObserver extends RequestSubscriber<RespMsg<Integer>> {
   final SelfProductDetailActivity activity;

   CartCountObserver(SelfProductDetailActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
      super(context, loadingDialog);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<Integer> resp) {
      super.onNext(resp);
      if (resp.getCode() == 200) {
         TextView cartNum = (TextView)this.activity.findCachedView(CartResIds.tv_cart_num);
         // intValue() unboxes the data, so a 200 response must carry a non-null count. For
         // example, data 5 shows "5".
         cartNum.setText(String.valueOf(resp.getData().intValue()));
         // The same number also goes to the view returned by getCartNumView, so both places show
         // the same count.
         SelfProductDetailActivity.getCartNumView(this.activity).setText(String.valueOf(resp.getData().intValue()));
      }

   }
}
