/*
 * Applies the reply to a cart quantity change, and every reply's message is toasted. On code 200
 * it copies the requested quantity from item onto each adapter entry whose cart id equals that of
 * cart. It then posts a refresh of rv_cart and asks CartActivity to update its summary.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CartAdapter;
import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.product.AddCartParams;
import cn.belreren.cm.bean.product.Cart;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class CartUpdateObserver extends ErrorHandlingObserver<RespMsg<String>> {
   final CartActivity activity;
   final Cart cart;
   final AddCartParams.CartItem item;

   CartUpdateObserver(CartActivity cartActivity, Cart cart, AddCartParams.CartItem cartItem, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
      super(baseActivity, loadingDialogHelper);
      this.activity = cartActivity;
      this.cart = cart;
      this.item = cartItem;
   }

   @Override
   public void onNext(RespMsg<String> t) {
      Intrinsics.checkParameterIsNotNull(t, "t");
      super.onNext(t);
      this.activity.showToast(t.getMessage());
      if (t.getCode() == 200) {
         CartAdapter cartAdapter = CartActivity.getCartAdapter(this.activity);
         if (cartAdapter != null) {
            // Entries are matched by id, not by identity, so the adapter's own objects are updated
            // even when cart is a separate copy. For example, a quantity of 3 in item sets 3 on
            // the match.
            Iterator iterator = cartAdapter.getCarts().iterator();

            while(iterator.hasNext()) {
               Cart it = (Cart)iterator.next();
               if (Intrinsics.areEqual(it.getCartId(), this.cart.getCartId())) {
                  it.setProductQty(this.item.getProductQty());
               }
            }

            ((RecyclerView)this.activity.findCachedView(ViewIds.rv_cart)).post(new RefreshCartRunnable(this));
            CartActivity.callUpdateSummary(this.activity);
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      }

   }
}
