/*
 * Handles a tap on a cart item's control by first requesting focus for the tapped view, then
 * passing that item's goods id to the design activity's addToCart.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import app.base.util.FocusHelper;
import cn.belreren.cm.bean.buy.ShoppingCartBeanV4;
import kotlin.jvm.internal.Intrinsics;

final class DesignActivityGoodsClick implements View.OnClickListener {
    final DesignActivity activity;
    final ShoppingCartBeanV4 cartItem;

    @Override
    public final void onClick(View view) {
        FocusHelper.INSTANCE.requestViewFocus(view, this.activity.getContext());
        DesignActivity designActivity = this.activity;
        String goodsId = this.cartItem.getGoodsId();
        // A cart item without a goods id throws a NullPointerException here, so addToCart is never
        // reached with null.
        if (goodsId == null) {
            Intrinsics.throwNpe();
        }

        DesignActivity.addToCart(designActivity, goodsId);
    }

    DesignActivityGoodsClick(DesignActivity activity, ShoppingCartBeanV4 cartItem) {
        this.activity = activity;
        this.cartItem = cartItem;
    }
}
