/*
 * Applies a successful cart quantity change locally. It toasts the server message. On code 200 it
 * copies the new quantity from the request item onto every adapter entry with the same cart id,
 * posts a full list refresh to the cart RecyclerView and updates the summary.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.shop.adapter.CartAdapter;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.AddCartParams;
import cn.belreren.lm.bean.product.Cart;

import java.util.Objects;

public final class CartQtyUpdateObserver extends RequestSubscriber<RespMsg<String>> {
    final CartActivity cartActivity;
    /**
     * The cart entry that was edited; only its cart id is used, to find matching entries.
     */
    final Cart cart;
    /**
     * The request item holding the quantity that was sent to the server.
     */
    final AddCartParams.CartItem cartItem;

    CartQtyUpdateObserver(CartActivity cartActivity, Cart cart, AddCartParams.CartItem cartItem, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.cartActivity = cartActivity;
        this.cart = cart;
        this.cartItem = cartItem;
    }

    @Override
    public void onNext(RespMsg<String> respMsg) {
        super.onNext(respMsg);
        this.cartActivity.showToast(respMsg.getMessage());
        if (respMsg.getCode() == 200) {
            CartAdapter cartAdapter = this.cartActivity.getCartAdapter();
            for (Cart cart : cartAdapter.getList()) {
                // Objects.equals also matches two null ids, and every entry with a matching id
                // gets the new quantity, not just the first one.
                if (Objects.equals(cart.getCartId(), this.cart.getCartId())) {
                    cart.setProductQty(this.cartItem.getProductQty());
                }
            }
            ((RecyclerView) this.cartActivity.findCachedViewById(R.id.rv_cart)).post(new CartNotifyRunnable(this));
            this.cartActivity.updateSummary();
        }
    }
}
