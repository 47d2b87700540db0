/*
 * Applies one page of shop products to ShopActivity's product grid. Page 1 restarts the list,
 * later pages append, and an empty or short page calls showLoadComplete. The page number and page
 * size come from the activity's SearchSerial, so they must still describe the request this
 * response answers.
 */
package cn.belreren.lm.activity;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.shop.adapter.ProductGridAdapter;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.Product;
import cn.belreren.lm.bean.product.ProductData;

import java.util.Collection;
import java.util.List;

public final class ShopProductObserver extends RequestSubscriber<RespMsg<ProductData>> {
   final ShopActivity activity;

   ShopProductObserver(ShopActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
      super(context, loadingDialog);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<ProductData> resp) {
      super.onNext(resp);
      // A response without data is handled the same as an empty page.
      Collection productList = resp.getData() == null ? null : resp.getData().getProductList();
      if (productList == null || productList.isEmpty()) {
         // An empty page sets the reloading flag. On page 1 it hides the loader and clears the
         // grid. On later pages it only calls showLoadComplete.
         ShopActivity.setReloading(this.activity, true);
         if (ShopActivity.getSearchSerial(this.activity).getPageNumber() == 1) {
            ViewGroup loading = (ConstraintLayout)this.activity.findCachedView(CartResIds.cb_loading);
            // The value 4 is View.INVISIBLE, so the loader keeps its layout space. The clearing
            // that follows is posted to rv_content as a RefreshProductListTask.
            loading.setVisibility(4);
            ((RecyclerView)this.activity.findCachedView(CartResIds.rv_content)).post(new RefreshProductListTask(this));
         } else {
            this.activity.showLoadComplete();
         }
      } else {
         // Page 1 of a non-empty result rebinds the adapter listeners and drops earlier products,
         // so a new search replaces the grid instead of adding to it.
         if (ShopActivity.getSearchSerial(this.activity).getPageNumber() == 1) {
            ShopActivity.bindAdapterListeners(this.activity);
            ProductGridAdapter productAdapter = ShopActivity.getProductAdapter(this.activity);
            if (productAdapter != null) {
               List<Product> products = productAdapter.getProducts();
               if (products != null) {
                  products.clear();
               }
            }
         }

         // Later pages append. For example, 20 shown products plus 20 returned gives 40.
         ProductGridAdapter productAdapter = ShopActivity.getProductAdapter(this.activity);
         if (productAdapter != null) {
            List<Product> products = productAdapter.getProducts();
            if (products != null) {
               products.addAll(resp.getData().getProductList());
            }
         }

         RecyclerView.Adapter adapter = ShopActivity.getProductAdapter(this.activity);
         if (adapter != null) {
            adapter.c();
         }

         // The loader is hidden for every non-empty page, not only page 1.
         ViewGroup loading = (ConstraintLayout)this.activity.findCachedView(CartResIds.cb_loading);
         loading.setVisibility(4);
         // A short page counts the same as an empty later page. For example, 20 rows requested and
         // 7 returned calls showLoadComplete.
         if (ShopActivity.getSearchSerial(this.activity).getRowsPerPage() > resp.getData().getProductList().size()) {
            this.activity.showLoadComplete();
         }
      }

   }
}
