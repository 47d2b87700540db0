/*
 * Sets SelfProductDetailActivityV2's tv_cart_num badge to the count the server returns when the
 * code is 200. Unlike CartCountObserver, it updates only that one view.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.widget.TextView;

import cn.belreren.cm.R;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

public final class CartCountObserverV2 extends RequestSubscriber<RespMsg<Integer>> {
   final SelfProductDetailActivityV2 activity;

   CartCountObserverV2(SelfProductDetailActivityV2 activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
      super(context, loadingDialog);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<Integer> resp) {
      super.onNext(resp);
      if (resp.getCode() == 200) {
         TextView cartNum = (TextView)this.activity.findCachedView(CartResIds.tv_cart_num);
         // A 200 response must carry a non-null count, because intValue() unboxes it. A count of 0
         // shows "0".
         cartNum.setText(String.valueOf(resp.getData().intValue()));
      }

   }
}
