/*
 * Posted runnable that empties the shop's product list and redraws it, reaching the adapter
 * through ProductRefreshObserver's activity when a first page comes back empty.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.shop.adapter.ProductGridAdapter;

import cn.belreren.lm.bean.product.Product;

import java.util.List;

final class ClearProductsRetryRunnable implements Runnable {
    ClearProductsRetryRunnable(ProductRefreshObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        ProductGridAdapter productAdapter = observer.activity.getProductAdapter();
        if (productAdapter != null) {
            List<Product> products = productAdapter.getProducts();
            // The list is cleared in place only when both the adapter and its list exist;
            // otherwise clearing is skipped.
            if (products != null) {
                products.clear();
            }
        }
        RecyclerView.Adapter productAdapter2 = observer.activity.getProductAdapter();
        // Unlike the clearing step, a missing adapter here throws NullPointerException.
        if (productAdapter2 != null) {
            productAdapter2.notifyDataSetChanged();
        } else {
            throw new NullPointerException();
        }
    }

    final ProductRefreshObserver observer;
}
