/*
 * Receives the product list loaded for the design screen. On success it appends the products to
 * the activity's element adapter and refreshes it; on failure the base observer handles the error
 * first, then the activity's load error flag is set.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ProgressErrorObserver;

import cn.belreren.cm.bean.buy.ProductBeanV4;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DesignProductsLoadCallback extends ProgressErrorObserver<List<ProductBeanV4>> {

    final /* synthetic */ DesignActivity activity;

    DesignProductsLoadCallback(DesignActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(List<ProductBeanV4> bean) {
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        BaseQuickAdapter adapter = activity.getElementAdapter();
        if (adapter == null) {
            Intrinsics.throwNpe();
        }
        // This appends rather than replaces, so each successful load adds to the products already
        // shown; a null adapter throws NullPointerException.
        adapter.addData((Collection) bean);
        RecyclerView.Adapter adapter2 = activity.getElementAdapter();
        if (adapter2 == null) {
            Intrinsics.throwNpe();
        }
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        DesignActivity.showLoadError(this.activity, true);
    }
}
