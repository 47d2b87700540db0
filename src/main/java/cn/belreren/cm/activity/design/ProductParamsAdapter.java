/*
 * Type adapter for the product screen whose setParams override restarts the product search with a
 * new filter. It replaces both the input and the filter parameter maps on the activity with the
 * given params. It then resets paging to the first page, hides the price text, and reloads
 * products with load-more enabled again.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.TextView;

import cn.belreren.cm.adapter.design.DesignTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class ProductParamsAdapter extends DesignTypeAdapter {
    final DesignProductActivity activity;

    ProductParamsAdapter(DesignProductActivity activity, List classifies) {
        super(classifies);
        this.activity = activity;
    }

    @Override
    public void setParams(Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Map inputParams = DesignProductActivity.getInputParams(this.activity);
        if (inputParams == null) Intrinsics.throwNpe();

        // Clearing before putAll leaves each map holding exactly params, so keys from an earlier
        // filter that params lacks are dropped.
        inputParams.clear();
        inputParams = DesignProductActivity.getFilterParams(this.activity);
        if (inputParams == null) Intrinsics.throwNpe();

        inputParams.clear();
        inputParams = DesignProductActivity.getInputParams(this.activity);
        if (inputParams == null) Intrinsics.throwNpe();

        inputParams.putAll(params);
        inputParams = DesignProductActivity.getFilterParams(this.activity);
        if (inputParams == null) Intrinsics.throwNpe();

        inputParams.putAll(params);
        // Page 1 is set before loading, so the request starts from the first page instead of
        // continuing the old paging.
        DesignProductActivity.setPageBegin(1);
        TextView loadTipsTv = this.activity.getBinding3().priceText;
        Intrinsics.checkExpressionValueIsNotNull(loadTipsTv, "binding.loadTipsTv");
        loadTipsTv.setVisibility(View.GONE);
        this.activity.reloadProducts();
        DesignProductActivity.updateLoadMoreFor(this.activity, true);
        DesignProductActivity.setLoadMore(this.activity, true);
        DesignProductActivity.loadProductsFor(this.activity, params, false);
    }
}
