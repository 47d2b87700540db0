/*
 * Appends a later page of series products to the fragment's adapter list and refreshes the list.
 * SeriesProductObserver posts it to the RecyclerView, so it runs on the UI thread. A null adapter
 * skips both steps.
 */
package app.product.fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SeriesProductAdapter;

import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.product.SeriesProduct;
import cn.belreren.cm.bean.product.SeriesProductDetail;

import java.util.List;

final class SeriesProductsAppendRunnable implements Runnable {
    final SeriesProductObserver owner;
    final RespMsg response;

    @Override
    public final void run() {
        SeriesProductAdapter adapter = owner.owner.getAdapter();
        if (adapter != null) {
            List<SeriesProductDetail> details = adapter.getDetails();
            if (details != null) {
                // The page is added straight into the adapter's backing list. Rows appear only
                // after the notify below.
                details.addAll(((SeriesProduct)response.getData()).getList());
            }
        }

        // The whole data set is refreshed, not just the inserted range, so every visible row is
        // rebound.
        RecyclerView.Adapter listAdapter = owner.owner.getAdapter();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }

    }

    SeriesProductsAppendRunnable(SeriesProductObserver owner, RespMsg response) {
        this.owner = owner;
        this.response = response;
    }
}
