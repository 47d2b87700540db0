/*
 * Opens the detail screen for the tapped product in ShopActivity's rv_content grid. The shop type
 * picks the screen: "eds" opens ProductDetailActivityV2 with the product id and the type, and any
 * other value opens SelfProductDetailActivity with only the product id. The tapped adapter
 * position indexes the product adapter's list, so the two must match.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.ProductGridAdapter;
import cn.belreren.cm.bean.product.Product;

import kotlin.jvm.internal.Intrinsics;

final class ShopProductClickListener implements View.OnClickListener {

    ShopProductClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int pos = ((RecyclerView)activity.findCachedViewById(ViewIds.rv_content)).getChildAdapterPosition(view);
        Intent intent;
        // Intrinsics.areEqual accepts null, so a null shop type falls to the self-product branch.
        if(Intrinsics.areEqual(ShopActivity.getShopType(activity), "eds")) {
            intent = new Intent(ShopActivity.getActivityContext(activity), ProductDetailActivityV2.class);
            ProductGridAdapter productAdapter = ShopActivity.getProductAdapter(activity);
            if(productAdapter == null) {
                Intrinsics.throwNpe();
            }

            intent.putExtra("productId", ((Product)productAdapter.getProducts().get(pos)).getProductId());
            // The type extra is added only in this branch.
            intent.putExtra("type", ShopActivity.getShopType(activity));
            activity.startActivity(intent);
        } else {
            intent = new Intent(ShopActivity.getActivityContext(activity), SelfProductDetailActivity.class);
            ProductGridAdapter productAdapter = ShopActivity.getProductAdapter(activity);
            if(productAdapter == null) {
                Intrinsics.throwNpe();
            }

            intent.putExtra("productId", ((Product)productAdapter.getProducts().get(pos)).getProductId());
            activity.startActivity(intent);
        }
    }

    final ShopActivity activity;
}
