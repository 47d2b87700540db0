/*
 * Applies the reply to a cart removal request. On code 200 it deletes every cart entry whose id is
 * in removedIds from the adapter's own list. It then shows the empty tip when nothing is left,
 * posts an adapter refresh to rv_cart and asks CartActivity to recompute its summary.
 */
package cn.belreren.cm.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CartAdapter;
import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.BlankView;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.Cart;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CartRemoveObserver extends ErrorHandlingObserver<RespMsg<String>> {
    final CartActivity activity;
    /**
     * Holds the cart ids sent for removal. They are compared as String with Intrinsics.areEqual,
     * so a null id matches only a null cart id.
     */
    final List removedIds;

    CartRemoveObserver(CartActivity cartActivity, List list, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.activity = cartActivity;
        this.removedIds = list;
    }

    @Override
    public void onNext(RespMsg<String> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        // The toast shows for every reply; the local removal only for a success.
        this.activity.showToast(t.getMessage());
        if (t.getCode() != 200) {
            return;
        }
        CartAdapter cartAdapter = CartActivity.getCartAdapter(this.activity);
        List<Cart> cartList = cartAdapter != null ? cartAdapter.getCarts() : null;
        if (cartList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Removal goes through the iterator, so the adapter's list is edited in place without a
        // ConcurrentModificationException. For example, carts A, B, C with removedIds [B] leaves
        // A, C.
        Iterator<Cart> it = cartList.iterator();
        while (it.hasNext()) {
            Cart cart = it.next();
            for (Object obj : this.removedIds) {
                if (Intrinsics.areEqual((String) obj, cart.getCartId())) {
                    it.remove();
                }
            }
        }
        // The list is read again after the removal, so the empty check sees the trimmed contents.
        CartAdapter cartAdapter2 = CartActivity.getCartAdapter(this.activity);
        Collection carts = cartAdapter2 != null ? cartAdapter2.getCarts() : null;
        // An empty list shows the bv_empty tip as well; the posted refresh and callUpdateSummary
        // run in both cases.
        if (carts == null || carts.isEmpty()) {
            RelativeLayout blankView = (BlankView) this.activity.findCachedView(ViewIds.bv_empty);
            Intrinsics.checkExpressionValueIsNotNull(blankView, "bv_empty");
            blankView.setVisibility(View.VISIBLE);
            ((BlankView) this.activity.findCachedView(ViewIds.bv_empty)).showTip("购物车暂无商品，现在去逛逛吧", R.drawable.ic_empty_cart);
        }
        ((RecyclerView) this.activity.findCachedView(ViewIds.rv_cart)).post(new RemoveCartRunnable(this));
        CartActivity.callUpdateSummary(this.activity);
    }
}
