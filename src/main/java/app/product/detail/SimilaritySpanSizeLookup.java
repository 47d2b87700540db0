/*
 * Sets grid cell widths for the similar-products list: view types 100001 and 100002 take 3 spans,
 * and any other type takes 1.
 */
package app.product.detail;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.HeaderFooterAdapter;

public final class SimilaritySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ProductSimilarityFragment fragment;

    @Override
    public int getSpanSize(int position) {
        // When the fragment has no adapter yet, no view type can be read and the span falls back
        // to 1.
        HeaderFooterAdapter similarityAdapter = fragment.getSimilarityAdapter();
        if (similarityAdapter != null) {
            if (similarityAdapter.getItemViewType(position) == 100001) {
                return 3;
            }

            // Fetched again rather than reused; a null adapter here also yields the fallback span
            // of 1.
            similarityAdapter = fragment.getSimilarityAdapter();
            if (similarityAdapter != null) {
                if (similarityAdapter.getItemViewType(position) == 100002) {
                    return 3;
                } else {
                    return 1;
                }
            }
        }

        return 1;
    }

    SimilaritySpanSizeLookup(ProductSimilarityFragment fragment) {
        this.fragment = fragment;
    }
}
