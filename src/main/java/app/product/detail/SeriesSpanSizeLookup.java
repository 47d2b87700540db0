/*
 * Sets grid cell widths for the series list: positions whose view type is 100001 or 100002 take 3
 * spans, and all other positions take 1. Before the fragment has an adapter, every position gets
 * 1.
 */
package app.product.detail;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.HeaderFooterAdapter;

public final class SeriesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ProductSeriesFragment fragment;

    @Override
    public int getSpanSize(int position) {
        HeaderFooterAdapter seriesAdapter = fragment.getSeriesAdapter();
        if (seriesAdapter != null) {
            if (seriesAdapter.getItemViewType(position) == 100001) {
                return 3;
            }

            // The adapter is read again from the fragment. If it is null on this read, the method
            // falls through to the final return of 1.
            seriesAdapter = fragment.getSeriesAdapter();
            if (seriesAdapter != null) {
                if (seriesAdapter.getItemViewType(position) == 100002) {
                    return 3;
                } else {
                    return 1;
                }
            }
        }

        return 1;
    }

    SeriesSpanSizeLookup(ProductSeriesFragment fragment) {
        this.fragment = fragment;
    }
}
