/*
 * Span-size lookup for ShopActivity's product grid. It asks the product adapter for each
 * position's view type, and a null adapter or any other view type yields a span of one.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.HeaderFooterAdapter;

public final class ShopSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ShopActivity activity;

    @Override
    public int getSpanSize(int position) {
        HeaderFooterAdapter adapter = ShopActivity.getProductAdapter(this.activity);
        // Items of view type 100001 span all four columns
        int spanSize = (adapter != null && adapter.getItemViewType(position) == 100001) ? 4 : 1;
        return spanSize;
    }

    ShopSpanSizeLookup(ShopActivity activity) {
        this.activity = activity;
    }
}
