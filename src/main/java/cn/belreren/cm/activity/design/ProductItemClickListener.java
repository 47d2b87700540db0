/*
 * Handles a tap on a product row by flipping that product's select flag. It then walks the whole
 * product list so the selected-products list holds each selected product once and no unselected
 * one. It shows or hides the row's selection icon to match the new flag. Last, it builds a Gson
 * instance, stores it on the activity and serializes the selected list with the list type token.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.AdapterView;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.buy.ProductBeanV4;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Toggles the clicked product and keeps the selected products list in sync.
 */
final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final DesignProductActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> adaptView, View view, int i, long l) {
        // i indexes the activity's product list directly, so the rows must line up one-to-one with
        // that list; an out-of-range i throws.
        List productList = DesignProductActivity.getProductList(this.activity);
        if (productList == null) Intrinsics.throwNpe();

        ProductBeanV4 baseBean3 = (ProductBeanV4) productList.get(i);
        productList = DesignProductActivity.getProductList(this.activity);
        if (productList == null) Intrinsics.throwNpe();

        // This is a toggle: a selected product becomes unselected and the reverse, for example
        // false becomes true on the first tap.
        baseBean3.setSelect(!((ProductBeanV4) productList.get(i)).isSelect());
        productList = DesignProductActivity.getProductList(this.activity);
        if (productList == null) Intrinsics.throwNpe();

        // Sweeping the full list, rather than touching only product i, keeps the two lists in
        // step. The contains checks stop duplicates, and remove drops a deselected item. Matching
        // in contains and remove relies on ProductBeanV4's equals.
        for (ProductBeanV4 product : (List<ProductBeanV4>) productList) {
            if (product.isSelect()) {
                List selectedProducts = DesignProductActivity.getSelectedProducts(this.activity);
                if (selectedProducts == null) Intrinsics.throwNpe();
                if (!selectedProducts.contains(product)) {
                    selectedProducts = DesignProductActivity.getSelectedProducts(this.activity);
                    if (selectedProducts == null) Intrinsics.throwNpe();
                    selectedProducts.add(product);
                }
            }
            if (!product.isSelect()) {
                List selectedProducts = DesignProductActivity.getSelectedProducts(this.activity);
                if (selectedProducts == null) Intrinsics.throwNpe();
                if (selectedProducts.contains(product)) {
                    selectedProducts = DesignProductActivity.getSelectedProducts(this.activity);
                    if (selectedProducts == null) Intrinsics.throwNpe();
                    selectedProducts.remove(product);
                }
            }
        }
        productList = DesignProductActivity.getProductList(this.activity);
        if (productList == null) Intrinsics.throwNpe();

        // The icon is looked up inside the clicked row view, so only that row's icon changes here.
        if (((ProductBeanV4) productList.get(i)).isSelect()) {
            View findViewById = view.findViewById(R.id.product_select_icon_iv);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById<View>(\u2026d.product_select_icon_iv)");
            findViewById.setVisibility(View.VISIBLE);
        } else {
            View findViewById = view.findViewById(R.id.product_select_icon_iv);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById<View>(\u2026d.product_select_icon_iv)");
            findViewById.setVisibility(View.GONE);
        }
        // The token gives Gson the generic List element type, which type erasure would otherwise
        // hide at runtime.
        Type type = new ProductListTypeToken3().getType();
        GsonBuilder gsonBuilder = new GsonBuilder();
        DesignProductActivity.setGson(this.activity, gsonBuilder.create());
        Gson gson = DesignProductActivity.getGson(this.activity);
        if (gson == null) Intrinsics.throwNpe();

        gson.toJson(DesignProductActivity.getSelectedProducts(this.activity), type);
    }

    ProductItemClickListener(DesignProductActivity activity) {
        this.activity = activity;
    }
}
