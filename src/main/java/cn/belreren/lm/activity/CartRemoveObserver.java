/*
 * Applies a successful cart deletion locally. After toasting the server message it stops unless
 * the code is 200. Otherwise it drops from the adapter list every entry whose cart id is among the
 * removed ids and shows the empty-cart tip if nothing is left. It then posts a full list refresh
 * to the RecyclerView and updates the summary.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.shop.adapter.CartAdapter;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.BlankView;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.Cart;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import android.view.View;

public final class CartRemoveObserver extends RequestSubscriber<RespMsg<String>> {
    final CartActivity cartActivity;
    /**
     * The cart ids sent for removal; each is compared with an entry's cart id using
     * Objects.equals.
     */
    final List removedIds;

    CartRemoveObserver(CartActivity cartActivity, List list, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.cartActivity = cartActivity;
        this.removedIds = list;
    }

    @Override
    public void onNext(RespMsg<String> respMsg) {
        super.onNext(respMsg);
        this.cartActivity.showToast(respMsg.getMessage());
        if (respMsg.getCode() != 200) {
            return;
        }
        CartAdapter cartAdapter = this.cartActivity.getCartAdapter();
        // Entries are removed through the iterator, so the adapter list can shrink during the walk
        // without a ConcurrentModificationException.
        Iterator it = (cartAdapter != null ? cartAdapter.getList() : null).iterator();
        while (it.hasNext()) {
            Cart cart = (Cart) it.next();
            // For example, with removed ids [5, 7] and entries with cart ids 5, 6 and 7, only the
            // entry with id 6 is kept.
            for (Object removedId : this.removedIds) {
                if (Objects.equals(removedId, cart.getCartId())) {
                    it.remove();
                }
            }
        }
        List carts;
        // The list is read again after removal, so the emptiness check sees the shrunken list; a
        // missing adapter counts as empty.
        CartAdapter cartAdapter2 = this.cartActivity.getCartAdapter();
        if (cartAdapter2 != null) {
            carts = cartAdapter2.getList();
        } else {
            carts = null;
        }
        // With no items left the empty cart tip is shown as well; the list refresh and summary update
        // run in both cases.
        if ((carts == null || carts.isEmpty() ? 1 : null) != null) {
            BlankView blankView = (BlankView) this.cartActivity.findCachedViewById(R.id.bv_empty);
            blankView.setVisibility(View.VISIBLE);
            BlankView blankView2 = (BlankView) this.cartActivity.findCachedViewById(R.id.bv_empty);
            // The blank view is made visible first and then given the empty-cart text and icon.
            blankView2.showTip("购物车暂无商品，现在去逛逛吧", R.drawable.ic_empty_cart);
            ((RecyclerView) this.cartActivity.findCachedViewById(R.id.rv_cart)).post(new CartRefreshRunnable2(this));
            this.cartActivity.updateSummary();
        } else {
            ((RecyclerView) this.cartActivity.findCachedViewById(R.id.rv_cart)).post(new CartRefreshRunnable2(this));
            this.cartActivity.updateSummary();
        }
    }
}
