/*
 * Opens a product detail screen for a tapped cart row. The row's adapter position picks the Cart
 * entry from the adapter's list, and the entry's goods type chooses which activity starts. The
 * entry's productId is passed as the "productId" extra.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.shop.adapter.CartAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * 跳转商品详情事件
 */
final class CartItemClickListener implements View.OnClickListener {
    /**
     * The CartActivity whose RecyclerView, adapter and context are used; the adapter is fetched
     * again before each use.
     */
    final CartActivity activity;


    @Override
    public final void onClick(View view) {
        // The adapter position of the view indexes the adapter's carts.
        int position = ((RecyclerView) activity.findCachedViewById(CartResIds.rv_cart)).getChildAdapterPosition(view);
        CartAdapter adapter = activity.getCartAdapter();
        if (adapter != null) {
            int type = adapter.getList().get(position).getGoodsType();
            // Type 0 opens ProductDetailActivityV2 with only the product id. The two checks are
            // separate ifs, but a single type value matches at most one of them.
            if (type == 0) {
                Intent intent = new Intent(activity.getActivityContext(), ProductDetailActivityV2.class);
                CartAdapter adapter2 = activity.getCartAdapter();
                if (adapter2 != null) {
                    intent.putExtra("productId", adapter2.getList().get(position).getProductId());
                    activity.startActivity(intent);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }

            }
            // Type 1 opens SelfProductDetailActivityV2 and also sets the product-type extra to
            // "self_type"; any other type value starts nothing.
            if (type == 1) {
                Intent intent = new Intent(activity.getActivityContext(), SelfProductDetailActivityV2.class);
                intent.putExtra(SelfProductDetailActivityV2.Companion.getProductTypeKey(), "self_type");
                CartAdapter adapter3 = activity.getCartAdapter();
                if (adapter3 != null) {
                    intent.putExtra("productId", adapter3.getList().get(position).getProductId());
                    activity.startActivity(intent);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }

            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    CartItemClickListener(CartActivity cartActivity) {
        activity = cartActivity;
    }
}
