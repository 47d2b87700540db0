/*
 * Tells the same-brand grid how many columns each row spans, based on the view type the fragment's
 * adapter reports for that position.
 */
package app.product.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格的尺寸查询者
 */
public final class BrandSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ProductSameFragment owner;

    /**
     * 类型为100001或100002的条目占3列,其余占1列
     */
    @Override
    public int getSpanSize(int position) {
        // When the adapter is null, the result falls through to a span of 1. This means the lookup
        // does not fail before the adapter is attached.
        return  ((owner.getAdapter() != null) && (owner.getAdapter().getItemViewType(position) == 100001)) || ((owner.getAdapter() != null) && (owner.getAdapter().getItemViewType(position) == 100002)) ? 3 : 1;
    }

    BrandSpanSizeLookup(ProductSameFragment owner) {
        this.owner = owner;
    }

}
