/*
 * Handles one page of shop products. An empty or missing page marks the activity as reloading and
 * then either clears the list on page 1 or calls showLoadComplete on later pages. A filled page
 * replaces the list on page 1 or appends to it otherwise, redraws the grid and hides the loading
 * view. A page shorter than the page size also calls showLoadComplete. All activity state is
 * reached through ShopActivity's static accessors.
 */
package cn.belreren.lm.activity;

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

public final class ProductPageObserver extends RequestSubscriber<RespMsg<ProductData>> {
    ProductPageObserver(ShopActivity activity, BaseActivity baseActivity, LoadingDialogHelper loadingDialog) {
        super(baseActivity, loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<ProductData> t) {
        super.onNext(t);
        // A null data object and a null or empty list are treated alike.
        Collection list = t.getData() == null ? null : t.getData().getList();
        if (list == null || list.isEmpty()) {
            ShopActivity.setReloading(this.activity, true);
            if (ShopActivity.getSearchSerial(this.activity).getPageNum() == 1) {
                // 4 is View.INVISIBLE, so the loading view keeps its space but is hidden. The
                // clear is then posted to the RecyclerView's queue.
                ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(CartResIds.cb_loading);
                constraintLayout.setVisibility(4);
                ((RecyclerView) this.activity.findCachedView(CartResIds.rv_content)).post(new ClearProductsRunnable(this));
            } else {
                // An empty later page only calls showLoadComplete and keeps the items already
                // shown.
                this.activity.showLoadComplete();
            }
        } else {
            if (ShopActivity.getSearchSerial(this.activity).getPageNum() == 1) {
                // Page 1 rebinds the adapter listeners and drops the old items, so the new page
                // replaces them rather than following them.
                ShopActivity.bindAdapterListeners(this.activity);
                ProductGridAdapter productAdapter = ShopActivity.getProductAdapter(this.activity);
                if (productAdapter != null) {
                    List<Product> products = productAdapter.getProducts();
                    if (products != null) {
                        products.clear();
                    }
                }
            }
            ProductGridAdapter productAdapter2 = ShopActivity.getProductAdapter(this.activity);
            if (productAdapter2 != null) {
                List<Product> products2 = productAdapter2.getProducts();
                if (products2 != null) {
                    products2.addAll(t.getData().getList());
                }
            }
            RecyclerView.Adapter productAdapter3 = ShopActivity.getProductAdapter(this.activity);
            if (productAdapter3 != null) {
                productAdapter3.notifyDataSetChanged();
            }
            ConstraintLayout constraintLayout2 = (ConstraintLayout) this.activity.findCachedView(CartResIds.cb_loading);
            constraintLayout2.setVisibility(4);
            // Fewer items than the page size call showLoadComplete: with a page size of 20, 12
            // items reach it, while 20 return early.
            if (ShopActivity.getSearchSerial(this.activity).getPageSize() <= t.getData().getList().size()) {
                return;
            }
            this.activity.showLoadComplete();
        }
    }

    final ShopActivity activity;
}
