/*
 * Appends a later page of series products to the adapter already shown and then refreshes it.
 * SeriesProductObserver posts it on the series RecyclerView, so both steps run on that view's UI
 * queue.
 */
package app.product.detail;

import androidx.recyclerview.widget.RecyclerView;

import app.shop.adapter.SeriesProductAdapter;

import cn.belreren.base.bean.RespMsg;
import cn.belreren.lm.bean.product.SeriesProduct;
import cn.belreren.lm.bean.product.SeriesProductDetail;

import java.util.List;

final class SeriesAppendRunnable implements Runnable {
    final RespMsg response;
    final SeriesProductObserver outer;

    @Override
    public final void run() {
        SeriesProductAdapter seriesAdapter = this.outer.fragment.getSeriesAdapter();
        if (seriesAdapter != null) {
            List<SeriesProductDetail> items = seriesAdapter.getItems();
            if (items != null) {
                // The response data must be a SeriesProduct. A null adapter or item list skips the
                // append, while the refresh below still runs for a non-null adapter.
                items.addAll(((SeriesProduct) response.getData()).getList());
            }
        }

        RecyclerView.Adapter adapter = this.outer.fragment.getSeriesAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    SeriesAppendRunnable(SeriesProductObserver observer, RespMsg response) {
        this.outer = observer;
        this.response = response;
    }
}
