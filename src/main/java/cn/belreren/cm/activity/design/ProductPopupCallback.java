/*
 * Receives the products for a popup and marks each one as selected when it is already in the
 * activity's selected list. It shows them in a horizontal SameProductAdapter list inside a
 * full-height popup that is 35% of the screen wide. A tap on a product goes to
 * ProductSelectListener, the close button dismisses the popup, and dismissal runs
 * PopupDismissListener, which syncs the selection back; both listeners hold this object to reach
 * the activity. On error, loading is allowed again.
 */
package cn.belreren.cm.activity.design;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ProgressErrorObserver;
import app.base.util.ScreenUtil;
import cn.belreren.cm.R;
import cn.belreren.cm.adapter.design.SameProductAdapter;
import cn.belreren.cm.bean.buy.ProductBeanV4;

import java.util.ArrayList;
import java.util.List;

    public final class ProductPopupCallback extends ProgressErrorObserver<List<ProductBeanV4>> {

        final DesignActivity activity;
        final RecyclerView recyclerView;
        final String keyword;
        final String brandName;
        final String categoryName;
        final View popupView;
        final ImageView closeButton;

        ProductPopupCallback(DesignActivity activity, RecyclerView recyclerView, String keyword, String brandName, String categoryName, View popupView, ImageView closeButton, Context context) {
            super(context);
            this.activity = activity;
            this.recyclerView = recyclerView;
            this.keyword = keyword;
            this.brandName = brandName;
            this.categoryName = categoryName;
            this.popupView = popupView;
            this.closeButton = closeButton;
        }

        @Override
        public void onNext(List<ProductBeanV4> bean) {
            Intrinsics.checkParameterIsNotNull(bean, "bean");
            // When getProductList reports null, an empty list is stored through
            // setSelectedProducts before the loop below reads getProducts.
            if (DesignActivity.getProductList(activity) == null) {
                DesignActivity.setSelectedProducts(activity, new ArrayList<>());
            }
            // Pre-marks each product so the popup opens with the current selection; the contains
            // check relies on the bean's equals, and a null selected list throws.
            if (bean.size() > 0) {
                int size = bean.size();
                for (int i = 0; i < size; i++) {
                    ProductBeanV4 productBeanV4 = bean.get(i);
                    List products = DesignActivity.getProducts(activity);
                    if (products != null) {
                        productBeanV4.setSelect(products.contains(bean.get(i)));
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
            DesignActivity designActivity = activity;
            // The adapter and ProductSelectListener both receive bean, so a flag toggled by a tap
            // is what the adapter and the dismiss sync see.
            List mutableBean = kotlin.jvm.internal.TypeIntrinsics.asMutableList(bean);
            Context context = activity.getContext();
            designActivity.setElementAdapter(new SameProductAdapter(mutableBean, context));
            Context context2 = activity.getContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context2);
            // Orientation 0 makes the list horizontal.
            linearLayoutManager.setOrientation(0);
            RecyclerView sameProductRv = recyclerView;
            Intrinsics.checkExpressionValueIsNotNull(sameProductRv, "sameProductRv");
            sameProductRv.setLayoutManager(linearLayoutManager);
            RecyclerView sameProductRv2 = recyclerView;
            Intrinsics.checkExpressionValueIsNotNull(sameProductRv2, "sameProductRv");
            sameProductRv2.setAdapter(activity.getElementAdapter());
            recyclerView.setOnScrollListener(new ProductListScrollListener(this, linearLayoutManager));
            SameProductAdapter elementAdapter = activity.getElementAdapter();
            if (elementAdapter != null) {
                elementAdapter.setItemClickListener(new ProductSelectListener(this, bean));
                // Per-popup state is reset: the selected index goes to 0, the popup-shown flag is
                // set and the image view list is emptied.
                DesignActivity.setSelectedIndex(activity, 0);
                DesignActivity.setPopupShown(activity, true);
                DesignActivity.setImageViews(activity, new ArrayList<>());
                // For example, a 1080-pixel-wide screen gives a popup 378 pixels wide; the height
                // is the full screen height, and true makes the popup focusable.
                int screenWidth = (int) (ScreenUtil.getScreenWidth(activity.getContext()) * 0.35d);
                PopupWindow popupWindow = new PopupWindow(popupView, screenWidth, ScreenUtil.INSTANCE.getScreenHeight(activity.getContext()), true);
                popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.test));
                // Gravity 0 with offset 0,0 places the popup at the top left of the main layout's
                // window.
                popupWindow.showAtLocation(activity.getBinding2().clDesignMain, 0, 0, 0);
                popupWindow.setContentView(popupView);
                popupWindow.update();
                closeButton.setOnClickListener(new DismissPopupClickListener(popupWindow));
                // The same bean list is passed, so the dismiss sync reads the flags that taps
                // changed.
                popupWindow.setOnDismissListener(new PopupDismissListener(this, bean));
                return;
            }
            // Reached only when no element adapter is stored on the activity.
            Intrinsics.throwNpe();
            throw null;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Unlocks loading so another popup request can start after a failure.
            DesignActivity.setCanLoad(activity, true);
        }
    }
