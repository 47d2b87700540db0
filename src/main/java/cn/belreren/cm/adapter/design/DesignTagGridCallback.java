/*
 * Tag grid adapter for one classify subset that keeps the owning DesignTypeAdapter's parameters in
 * step with it. When a parameter map is attached, the base class handles it first and the map then
 * goes to the type adapter's setParams; when one is detached, the base class runs first and the
 * same map goes to addParams.
 */
package cn.belreren.cm.adapter.design;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import cn.belreren.cm.bean.design.ClassifyBean;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class DesignTagGridCallback extends DesignTagGridAdapter {
    final /* synthetic */ DesignTypeAdapter typeAdapter;
    final /* synthetic */ List tagList;
    final /* synthetic */ BaseViewHolder holder;
    final /* synthetic */ ClassifyBean.SubsetBean subsetBean;

    DesignTagGridCallback(DesignTypeAdapter typeAdapter, List tagList, BaseViewHolder holder, ClassifyBean.SubsetBean subsetBean, List tagList1, Context context, String groupName) {
        // tagList1, context and groupName configure the base grid; the other arguments are kept in
        // this object's fields.
        super(tagList1, context, groupName);
        this.typeAdapter = typeAdapter;
        this.tagList = tagList;
        this.holder = holder;
        this.subsetBean = subsetBean;
    }

    @Override
    public void onParamsAttached(Map<String, ? extends Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        super.onParamsAttached(params);
        // asMutableMap throws ClassCastException if the map is a read-only Kotlin map.
        this.typeAdapter.setParams(TypeIntrinsics.asMutableMap(params));
    }

    @Override
    public void onParamsDetached(Map<String, ? extends Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        super.onParamsDetached(params);
        this.typeAdapter.addParams(params);
    }
}
