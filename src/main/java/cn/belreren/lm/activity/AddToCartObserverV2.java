/*
 * Handles an add-to-cart response for SelfProductDetailActivityV2. Every message is toasted. A 200
 * code bumps the tv_cart_num badge by one. Normal completion then calls the activity's own
 * loadCartCount.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.widget.TextView;

import cn.belreren.cm.R;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

public final class AddToCartObserverV2 extends RequestSubscriber<RespMsg<String>> {
   final SelfProductDetailActivityV2 activity;

   AddToCartObserverV2(SelfProductDetailActivityV2 activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
      super(context, loadingDialog);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<String> resp) {
      super.onNext(resp);
      this.activity.showToast(resp.getMessage());
      if (resp.getCode() == 200) {
         TextView cartNum = (TextView)this.activity.findCachedView(CartResIds.tv_cart_num);
         TextView currentCartNum = (TextView)this.activity.findCachedView(CartResIds.tv_cart_num);
         // The current badge text must be an int, for example "0" becomes "1". Non-numeric text
         // makes parseInt throw NumberFormatException.
         cartNum.setText(String.valueOf(Integer.parseInt(currentCartNum.getText().toString()) + 1));
      }

   }

   @Override
   public void onComplete() {
      super.onComplete();
      // This runs on normal completion whether or not the add succeeded, so the badge is refreshed
      // after every completed request.
      this.activity.loadCartCount();
   }
}
