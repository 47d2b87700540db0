/*
 * Tells the similar-products grid how many columns each row spans, based on the view type the
 * fragment's adapter reports for that position.
 */
package app.product.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SimilaritySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ProductSimilarityFragment owner;

    /**
     * 类型为100001或100002的条目占3列,其余占1列
     */
    @Override
    public int getSpanSize(int position) {
        // A null adapter gives a span of 1 for every position, so span lookups work before the
        // adapter is attached.
        return  ((owner.getAdapter() != null) && (owner.getAdapter().getItemViewType(position) == 100001)) || ((owner.getAdapter() != null) && (owner.getAdapter().getItemViewType(position) == 100002)) ? 3 : 1;
    }

    SimilaritySpanSizeLookup(ProductSimilarityFragment owner) {
        this.owner = owner;
    }
}
