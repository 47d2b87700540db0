/*
 * Sets grid cell widths for the same-brand list: items of view type 100001 or 100002 take 3 spans,
 * and every other item takes 1.
 */
package app.product.detail;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.HeaderFooterAdapter;

public final class BrandSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ProductSameFragment fragment;

    @Override
    public int getSpanSize(int position) {
        HeaderFooterAdapter adapter = this.fragment.getAdapter();
        // With no adapter yet, the position falls through to a span of 1.
        if(adapter != null)
        if(adapter.getItemViewType(position) == 100001) {
            return 3;
        } else {
            adapter = this.fragment.getAdapter();
            if(adapter != null)
            if(adapter.getItemViewType(position) == 100002) {
                return 3;
            } else {
                return 1;
            }
        }
        return 1;
    }

    BrandSpanSizeLookup(ProductSameFragment fragment) {
        this.fragment= fragment;
    }
}
