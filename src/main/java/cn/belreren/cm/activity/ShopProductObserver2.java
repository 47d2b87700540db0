/*
 * Applies one page of shop search results to ShopActivity. A missing or empty product list marks
 * the search as having no more data. On page 1 it also hides the loading view and empties the
 * grid; on later pages it shows the load-complete state. A non-empty list on page 1 first rebinds
 * the listeners and empties the grid. Any non-empty page is then appended, redrawn and the loading
 * view hidden. A page shorter than rowsPerPage also shows load-complete.
 */
package cn.belreren.cm.activity;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductGridAdapter;

import app.base2.ViewIds;

import app.dialog.ErrorHandlingObserver;

import cn.belreren.base.activity.BaseActivity;

import cn.belreren.base.bean.RespMsg;

import cn.belreren.base.wedget.LoadingDialogHelper;

import cn.belreren.cm.bean.product.Product;
import cn.belreren.cm.bean.product.ProductData;

import java.util.Collection;
import java.util.List;
import android.view.View;

public final class ShopProductObserver2 extends ErrorHandlingObserver<RespMsg<ProductData>> {
    final ShopActivity activity;

    ShopProductObserver2(ShopActivity shopActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        activity = shopActivity;
    }

    @Override
    public void onNext(RespMsg<ProductData> respMsg) {
        // The base observer handles the reply before any of the shop logic runs.
        super.onNext(respMsg);
        // Null data and a null product list are both treated as empty below.
        List<Product> productList = respMsg.getData() == null ? null : respMsg.getData().getProductList();
        Collection<Product> collection = productList;
        boolean isEmpty = true;
        if (collection != null) {
            if (!collection.isEmpty()) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            ShopActivity.setNoMoreData(activity, true);
            // An empty page 1 means the search found nothing, so the old rows are removed. An
            // empty later page only ends paging.
            if (ShopActivity.getSearchSerial(activity).getPageNumber() == 1) {
                ConstraintLayout constraintLayout = (ConstraintLayout) activity.getCachedView(ViewIds.cb_loading);
                // INVISIBLE hides the view but keeps its layout space.
                constraintLayout.setVisibility(View.INVISIBLE);
                ProductGridAdapter productAdapter = ShopActivity.getProductAdapter(activity);
                if (productAdapter != null) {
                    List<Product> products = productAdapter.getProducts();
                    if (products != null) {
                        products.clear();
                    }
                }
                ((RecyclerView) activity.getCachedView(ViewIds.rv_content)).post(new ShopProductNotifyRunnable(this));
            } else {
                activity.showLoadComplete();
            }
        } else {
            // On the first page, rows from an earlier search are removed before the new ones are
            // appended.
            if (ShopActivity.getSearchSerial(activity).getPageNumber() == 1) {
                ShopActivity.invokeBindListeners(activity);
                ProductGridAdapter productAdapter = ShopActivity.getProductAdapter(activity);
                if (productAdapter != null) {
                    List<Product> products = productAdapter.getProducts();
                    if (products != null) {
                        products.clear();
                    }
                }
            }
            ProductGridAdapter productAdapter2 = ShopActivity.getProductAdapter(activity);
            if (productAdapter2 != null) {
                List<Product> products2 = productAdapter2.getProducts();
                if (products2 != null) {
                    // Rows from a later page are appended after the ones already shown.
                    products2.addAll(respMsg.getData().getProductList());
                }
            }
            RecyclerView.Adapter productAdapter3 = ShopActivity.getProductAdapter(activity);
            if (productAdapter3 != null) {
                productAdapter3.notifyDataSetChanged();
            }
            ConstraintLayout constraintLayout2 = (ConstraintLayout) activity.getCachedView(ViewIds.cb_loading);
            constraintLayout2.setVisibility(View.INVISIBLE);
            // A short page is the last one. With 20 rows per page, a reply of 7 products shows
            // load-complete, while a reply of 20 leaves paging open.
            if (ShopActivity.getSearchSerial(activity).getRowsPerPage() > respMsg.getData().getProductList().size()) {
                activity.showLoadComplete();
            }
        }
    }
}
