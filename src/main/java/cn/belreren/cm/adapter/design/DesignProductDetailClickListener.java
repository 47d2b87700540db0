/*
 * Opens the product detail screen for the product bound to a row, using the adapter's context and
 * passing the product's goods id as the productId extra.
 */
package cn.belreren.cm.adapter.design;

import android.content.Intent;
import android.view.View;

import cn.belreren.cm.activity.ProductDetailActivityV2;
import cn.belreren.cm.bean.buy.ProductBeanV4;

final class DesignProductDetailClickListener implements View.OnClickListener {
    final /* synthetic */ SaveProjectProductAdapter adapter;
    final /* synthetic */ ProductBeanV4 product;

    @Override
    public final void onClick(View it) {
        // The product is fixed when this listener is made; it is not looked up by position at tap
        // time.
        Intent intent = new Intent(this.adapter.getContext(), ProductDetailActivityV2.class).putExtra("productId", this.product.getGoodsId());
        adapter.getContext().startActivity(intent);
    }

    DesignProductDetailClickListener(SaveProjectProductAdapter adapter, ProductBeanV4 product) {
        this.adapter = adapter;
        this.product = product;
    }
}
