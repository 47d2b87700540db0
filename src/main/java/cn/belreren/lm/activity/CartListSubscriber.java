/*
 * Builds the cart screen from the cart list response. With code 200 and a non-empty list it hides
 * the empty view and installs a new CartAdapter on rv_cart. It then runs the activity's
 * refreshCart and setAdapterCallback. In every other case it shows the empty view with the
 * empty-cart tip and icon.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.resources.DrawableIds;
import app.shop.adapter.CartAdapter;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.BlankView;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.Cart;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 获得购物车列表初始化
 */
public final class CartListSubscriber extends RequestSubscriber<RespMsg<List<Cart>>> {
    final CartActivity activity60;

    CartListSubscriber(CartActivity cartActivity, BaseActivity baseActivity60, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity60, loadingDialogHelper);
        activity60 = cartActivity;
    }

    @Override
    public void onNext(RespMsg<List<Cart>> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.getCode() == 200) {
            Collection collection = t.getData();
            // A null or empty list takes the same path as a failed response and falls through to
            // the empty-state code below.
            if (collection != null && !collection.isEmpty()) {
                ((BlankView) activity60.findCachedViewById(CartResIds.bv_empty)).setVisibility(View.GONE);
                // A fresh adapter is built for each successful response and stored on the activity
                // first, so the getCartAdapter call below attaches this same instance.
                activity60.setCartAdapter(new CartAdapter(activity60.getActivityContext(), t.getData()));
                ((RecyclerView) activity60.findCachedViewById(R.id.rv_cart)).setLayoutManager(activity60.getLayoutManager());
                ((RecyclerView) activity60.findCachedViewById(R.id.rv_cart)).setAdapter(activity60.getCartAdapter());
                activity60.refreshCart();
                activity60.setAdapterCallback();
                return;
            }
        }
        ((BlankView) activity60.findCachedViewById(CartResIds.bv_empty)).setVisibility(View.VISIBLE);
        ((BlankView) activity60.findCachedViewById(CartResIds.bv_empty)).showTip(
                "购物车暂无商品，现在去逛逛吧",
                DrawableIds.ic_empty_cart
        );
    }
}
