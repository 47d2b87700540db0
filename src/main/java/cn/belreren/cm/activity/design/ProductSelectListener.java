/*
 * Toggles a product's select flag when it is tapped in the popup. It then syncs every popup
 * product into the activity's selected list and gives that list to the selected-product adapter,
 * so the element row shows the change at once. The sync is the same add-if-selected, remove-if-not
 * pass that PopupDismissListener runs on dismiss.
 */
package cn.belreren.cm.activity.design;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.adapter.design.SameProductAdapter;
import cn.belreren.cm.adapter.design.SelectProductAdapter;
import cn.belreren.cm.bean.buy.ProductBeanV4;

import java.util.List;

    public final class ProductSelectListener implements SameProductAdapter.ItemClickListener {

        final ProductPopupCallback owner;
        /**
         * The popup's product list from ProductPopupCallback; the adapter's positions index into
         * it.
         */
        final List products;

        ProductSelectListener(ProductPopupCallback owner,List products) {
            this.owner = owner;
            this.products = products;
        }

        @Override
        public void onItemClick(View view, int position) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Only the tapped item is flipped, but the loop below re-checks every item.
            boolean select = ((ProductBeanV4) products.get(position)).isSelect();
            if (select) {
                ((ProductBeanV4) products.get(position)).setSelect(false);
            } else {
                ((ProductBeanV4) products.get(position)).setSelect(true);
            }

            // Selected products that are missing get added and unselected ones that are present
            // get removed, so the selected list matches the flags of every product in this popup;
            // products from other popups stay in place.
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
                boolean select2 = productBeanV4.isSelect();
                if (!select2) {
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
            Log.i("devlog", "2021/3/8: 222");
            // Throws if no selected-product adapter is stored on the activity.
            SelectProductAdapter selectProductAdapter = DesignActivity.getSelectProductAdapter(owner.activity);
            if (selectProductAdapter == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            List selected5 = DesignActivity.getProducts(owner.activity);
            if (selected5 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The product adapter gets the shared selected list. It is then set on the element
            // RecyclerView again, so the list redraws with the change.
            selectProductAdapter.setProductList(selected5);
            RecyclerView recyclerView = owner.activity.getBinding2().rvDesignElement;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.rvDesignElement");
            recyclerView.setAdapter(DesignActivity.getSelectProductAdapter(owner.activity));
        }
    }
