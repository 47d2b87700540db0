/*
 * Handles one page of products for ShopActivity; the response code is not read, and only the data
 * decides the branch. A null or empty list sets noMoreData, then either clears the grid on page 1
 * or shows the load-complete state on a later page. A non-empty page 1 rebinds listeners and
 * clears the old products. Every non-empty page is then appended to the adapter, redrawn, and the
 * loading view hidden.
 */
package cn.belreren.cm.activity;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.ProductGridAdapter;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.product.Product;
import cn.belreren.cm.bean.product.ProductData;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ShopProductObserver extends ErrorHandlingObserver<RespMsg<ProductData>> {

    final ShopActivity activity;

    ShopProductObserver(ShopActivity activity, BaseActivity act, LoadingDialogHelper consumer) {
        super(act, consumer);
        this.activity = activity;
    }

    @Override
    public void onNext( RespMsg<ProductData> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        // A null data object and a null or empty list all count as empty, so a response without
        // data also takes the empty branch.
        Collection loaded = t.getData() == null ? null : t.getData().getList();
        boolean empty;
        if (loaded != null && !loaded.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }

        if (empty) {
            // Setting noMoreData to true stops ShopLoadMoreCallback from loading further pages,
            // because it loads only while isNoMoreData is false.
            ShopActivity.setNoMoreData(this.activity, true);
            // An empty first page clears the old products and redraws through a post on
            // rv_content. An empty later page only calls showLoadComplete.
            if (ShopActivity.getSearchSerial(this.activity).getPageNum() == 1) {
                // INVISIBLE hides cb_loading but keeps its space in the layout, unlike GONE.
                ConstraintLayout loadingView = (ConstraintLayout) this.activity.getCachedView(ViewIds.cb_loading);
                Intrinsics.checkExpressionValueIsNotNull(loadingView, "cb_loading");
                loadingView.setVisibility(View.INVISIBLE);
                ProductGridAdapter adapter = ShopActivity.getProductAdapter(this.activity);
                if (adapter != null) {
                    List<Product> products = adapter.getProducts();
                    if (products != null) {
                        products.clear();
                    }
                }

                RecyclerView content = (RecyclerView) this.activity.getCachedView(ViewIds.rv_content);
                // The redraw is posted to rv_content's queue rather than run here.
                // ShopRefreshRunnable throws if the adapter is null when it runs, while the clear
                // above tolerates a null adapter.
                content.post(new ShopRefreshRunnable(this));
            } else {
                this.activity.showLoadComplete();
            }
        } else {
            if (ShopActivity.getSearchSerial(this.activity).getPageNum() == 1) {
                // Only page 1 rebinds listeners and drops the previous products, so a fresh first
                // page replaces the list while later pages extend it.
                ShopActivity.invokeBindListeners(this.activity);
                ProductGridAdapter adapter = ShopActivity.getProductAdapter(
                        this.activity);
                if (adapter != null) {
                    List<Product> products = adapter.getProducts();
                    if (products != null) {
                        products.clear();
                    }
                }
            }

            ProductGridAdapter adapter = ShopActivity.getProductAdapter(
                    this.activity);
            if (adapter != null) {
                List<Product> products = adapter.getProducts();
                if (products != null) {
                    // getList is read again here; it was already checked to be non-null and
                    // non-empty above.
                    products.addAll(t.getData().getList());
                }
            }

            RecyclerView.Adapter productAdapter = ShopActivity.getProductAdapter(this.activity);
            if (productAdapter != null) {
                // The whole dataset is marked changed, so every row is rebound rather than only
                // the appended range.
                productAdapter.notifyDataSetChanged();
            }

            ConstraintLayout loadingView = (ConstraintLayout) this.activity.getCachedView(ViewIds.cb_loading);
            Intrinsics.checkExpressionValueIsNotNull(loadingView, "cb_loading");
            loadingView.setVisibility(View.INVISIBLE);
            // A page shorter than pageSize is treated as the last one. For example, pageSize 20
            // with 12 items calls showLoadComplete. These page checks read getPageNum, which
            // ShopLoadMoreCallback advances only for the "self" shop type.
            if (ShopActivity.getSearchSerial(this.activity).getPageSize() > t.getData().getList().size()) {
                this.activity.showLoadComplete();
            }
        }

    }
}
