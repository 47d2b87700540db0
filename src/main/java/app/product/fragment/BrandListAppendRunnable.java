/*
 * Appends a later page of same-brand products to the fragment's adapter and then refreshes the
 * list. BrandProductObserver posts it to the RecyclerView, so it runs on the UI thread. If the
 * adapter is null, neither step happens.
 */
package app.product.fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BrandProductAdapter;

import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.product.BrandProduct;
import cn.belreren.cm.bean.product.BrandProductDetail;

import java.util.List;

final class BrandListAppendRunnable implements Runnable {
    final BrandProductObserver owner;
    final RespMsg response;

    @Override
    public final void run() {
        BrandProductAdapter adapter = owner.owner.getAdapter();
        if (adapter != null) {
            List<BrandProductDetail> details = adapter.getDetails();
            if (details != null) {
                // The new page is added straight into the adapter's own backing list. Nothing
                // redraws until the adapter is notified below.
                details.addAll(((BrandProduct)this.response.getData()).getList());
            }
        }

        // A full data-set refresh is used, so every visible row is rebound, not only the appended
        // range.
        RecyclerView.Adapter listAdapter = owner.owner.getAdapter();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    BrandListAppendRunnable(BrandProductObserver owner, RespMsg response) {
        this.owner = owner;
        this.response = response;
    }
}
