/*
 * Tells the series grid how many columns each row spans, based on the view type the fragment's
 * adapter reports for that position.
 */
package app.product.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SeriesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ProductSeriesFragment owner;

    /**
     * 类型为100001或100002的条目占3列,其余占1列
     */
    @Override
    public int getSpanSize(int position) {
        // A null adapter falls through to a span of 1, so span lookups do not fail before the
        // adapter is set.
        return  ((owner.getAdapter() != null) && (owner.getAdapter().getItemViewType(position) == 100001)) || ((owner.getAdapter() != null) && (owner.getAdapter().getItemViewType(position) == 100002)) ? 3 : 1;
    }

    SeriesSpanSizeLookup(ProductSeriesFragment owner) {
        this.owner = owner;
    }
}
