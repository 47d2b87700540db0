/*
 * Appends a later page of same-brand products to the adapter already on screen and then refreshes
 * it. BrandProductObserver posts it on the brand RecyclerView, so both steps run on that view's UI
 * queue.
 */
package app.product.detail;

import androidx.recyclerview.widget.RecyclerView;

import app.shop.adapter.BrandProductAdapter;

import cn.belreren.base.bean.RespMsg;
import cn.belreren.lm.bean.product.BrandProduct;
import cn.belreren.lm.bean.product.BrandProductDetail;

import java.util.List;

final class BrandAppendRunnable implements Runnable {
    final RespMsg response;
    final BrandProductObserver outer;

    @Override
    public final void run() {
        BrandProductAdapter brandAdapter = this.outer.fragment.getAdapter();
        if (brandAdapter != null) {
            List<BrandProductDetail> items = brandAdapter.getItems();
            if (items != null) {
                // The response data must be a BrandProduct. If the adapter or its item list is
                // null, nothing is appended, but the refresh below still runs.
                items.addAll(((BrandProduct) response.getData()).getList());
            }
        }

        RecyclerView.Adapter adapter = this.outer.fragment.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    BrandAppendRunnable(BrandProductObserver observer, RespMsg response) {
        this.outer = observer;
        this.response = response;
    }
}
