/*
 * Sizes grid cells for the shop's product list: ordinary items take one span each, and a null
 * adapter also gives one span.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.HeaderFooterAdapter;

public final class ProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    ProductSpanSizeLookup(ShopActivity activity) {
        this.activity = activity;
    }

    // items of view type 100001 fill the whole row of four columns
    @Override
    public int getSpanSize(int position) {
        HeaderFooterAdapter productAdapter = this.activity.getProductAdapter();
        // The adapter is fetched again on each call, so a replaced adapter is picked up.
        if (productAdapter == null || productAdapter.getItemViewType(position) != 100001) {
            return 1;
        }
        return 4;
    }

    final ShopActivity activity;
}
