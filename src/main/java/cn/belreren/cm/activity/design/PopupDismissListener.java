/*
 * Runs when the product popup closes: it allows loading again, brings the activity's
 * selected-product list in line with the select flags of the popup's products, and rebuilds the
 * horizontal element list from that selected list. Products whose flag is set are added if absent,
 * and products whose flag is clear are removed if present; products not shown in the popup are
 * left alone. The new SelectProductAdapter gets a click listener and a delete listener that both
 * hold this object, and the delete listener also gets a ref that holds the adapter.
 */
package cn.belreren.cm.activity.design;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.adapter.design.SelectProductAdapter;
import cn.belreren.cm.bean.buy.ProductBeanV4;

import java.util.List;

    final class PopupDismissListener implements PopupWindow.OnDismissListener {

        final ProductPopupCallback owner;
        /**
         * The products shown in the popup, the same list passed to ProductPopupCallback.onNext, so
         * it carries the flags ProductSelectListener toggled.
         */
        final List products;

        @Override
        public final void onDismiss() {
            // Loading is re-enabled first, so a null-list failure later in this method still
            // leaves it on.
            DesignActivity.setCanLoad(owner.activity, true);
            for (ProductBeanV4 productBeanV4 : (List<ProductBeanV4>) products) {
                if (productBeanV4.isSelect()) {
                    List selected = DesignActivity.getProducts(owner.activity);
                    if (selected == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (!selected.contains(productBeanV4)) {
                        List selected2 = DesignActivity.getProducts(owner.activity);
                        if (selected2 != null) {
                            selected2.add(productBeanV4);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
                // Checked after the add branch, so each product is either added when selected or
                // removed when not.
                if (!productBeanV4.isSelect()) {
                    List selected3 = DesignActivity.getProducts(owner.activity);
                    if (selected3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (selected3.contains(productBeanV4)) {
                        List selected4 = DesignActivity.getProducts(owner.activity);
                        if (selected4 != null) {
                            selected4.remove(productBeanV4);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
            }
            Context context = owner.activity.getContext();
            // Orientation 0 is horizontal, and false keeps the items in normal order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 0, false);
            RecyclerView recyclerView = owner.activity.getBinding2().rvDesignElement;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.rvDesignElement");
            recyclerView.setLayoutManager(linearLayoutManager);
            // The ref lets ElementRemoveListener reach the adapter that is created just below.
            kotlin.jvm.internal.Ref.ObjectRef adapterRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
            Context context2 = owner.activity.getContext();
            List selected5 = DesignActivity.getProducts(owner.activity);
            if (selected5 != null) {
                adapterRef.element = new SelectProductAdapter(context2, selected5);
                RecyclerView recyclerView2 = owner.activity.getBinding2().rvDesignElement;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "binding.rvDesignElement");
                recyclerView2.setAdapter((SelectProductAdapter) adapterRef.element);
                ((SelectProductAdapter) adapterRef.element).setItemClickListener(new ElementClickListener(this));
                ((SelectProductAdapter) adapterRef.element).setDeleteClickListener(new ElementRemoveListener(this, adapterRef));
                return;
            }
            // Reached only when the activity's selected list is null.
            Intrinsics.throwNpe();
            throw null;
        }

        PopupDismissListener(ProductPopupCallback productPopupCallback, List list) {
            this.owner = productPopupCallback;
            this.products = list;
        }
    }
