/*
 * A Runnable that ShopProductObserver posts to rv_content, so it runs on the UI thread. It reaches
 * ShopActivity through the observer's activity field, clears the product adapter's list, then
 * calls the adapter's c() method.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.shop.adapter.ProductGridAdapter;
import cn.belreren.lm.bean.product.Product;

import java.util.List;

final class RefreshProductListTask implements Runnable {
   final ShopProductObserver observer;

   @Override
   public final void run() {
      ProductGridAdapter productAdapter = ShopActivity.getProductAdapter(this.observer.activity);
      if (productAdapter != null) {
         List<Product> products = productAdapter.getProducts();
         if (products != null) {
            // The list is cleared only when both the adapter and its product list exist.
            products.clear();
         }
      }

      RecyclerView.Adapter adapter = ShopActivity.getProductAdapter(this.observer.activity);
      adapter.c();
   }

   RefreshProductListTask(ShopProductObserver observer) {
      this.observer = observer;
   }
}
