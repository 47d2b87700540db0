/*
 * Handles a page of shop products like ProductPageObserver, but through ShopActivity's instance
 * methods. An empty or missing page sets reloading and then either clears the list on page 1 or
 * calls showLoadComplete. A filled page replaces the list on page 1 or extends it otherwise,
 * redraws the grid and hides the loading view. It also calls showLoadComplete when the page is
 * shorter than the page size.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.shop.adapter.ProductGridAdapter;
import app.request.RequestSubscriber;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.Product;
import cn.belreren.lm.bean.product.ProductData;

import java.util.Collection;
import java.util.List;
import android.view.View;

public final class ProductRefreshObserver extends RequestSubscriber<RespMsg<ProductData>> {
    ProductRefreshObserver(ShopActivity activity, BaseActivity baseActivity, LoadingDialogHelper loadingDialog) {
        super(baseActivity, loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<ProductData> t) {
        super.onNext(t);
        Collection list;
        // Missing data, a null list and an empty list all take this branch.
        if (t.getData() == null || ((list = t.getData().getList()) == null || list.isEmpty())) {
            this.activity.setReloading(true);
            if (this.activity.getSearchSerial().getPageNum() == 1) {
                ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(CartResIds.cb_loading);
                // The clear is posted to the RecyclerView, so it runs from the view's message
                // queue after this callback returns.
                constraintLayout.setVisibility(View.INVISIBLE);
                ((RecyclerView) this.activity.findCachedView(CartResIds.rv_content)).post(new ClearProductsRetryRunnable(this));
                return;
            }
            this.activity.showLoadComplete();
            return;
        }
        if (this.activity.getSearchSerial().getPageNum() == 1) {
            // Page 1 rebinds the adapter listeners and empties the list before the new items are
            // appended.
            this.activity.bindAdapterListeners();
            ProductGridAdapter productAdapter = this.activity.getProductAdapter();
            if (productAdapter != null) {
                List<Product> products = productAdapter.getProducts();
                if (products != null) {
                    products.clear();
                }
            }
        }
        ProductGridAdapter productAdapter2 = this.activity.getProductAdapter();
        if (productAdapter2 != null) {
            List<Product> products2 = productAdapter2.getProducts();
            if (products2 != null) {
                products2.addAll(t.getData().getList());
            }
        }
        RecyclerView.Adapter productAdapter3 = this.activity.getProductAdapter();
        if (productAdapter3 != null) {
            productAdapter3.notifyDataSetChanged();
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) this.activity.findCachedView(CartResIds.cb_loading);
        constraintLayout2.setVisibility(View.INVISIBLE);
        // With a page size of 10, 10 items return here, while 7 items fall through to
        // showLoadComplete.
        if (this.activity.getSearchSerial().getPageSize() <= t.getData().getList().size()) {
            return;
        }
        this.activity.showLoadComplete();
    }

    final ShopActivity activity;
}
