/*
 * Handles each product delivered by the stream by appending it to the DesignActivity's product
 * list. It then rebuilds the horizontal product strip with a fresh SelectProductAdapter over that
 * list and wires tap and delete handlers to it. The handlers keep a reference to this subscriber
 * and use its activity field, so they work on the same product list the adapter shows.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.adapter.design.SelectProductAdapter;
import cn.belreren.cm.bean.buy.ProductBeanV4;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.ProgressErrorObserver;

import java.util.List;

public final class ElementListSubscriber extends ProgressErrorObserver<ProductBeanV4> {
    final DesignActivity activity;

    ElementListSubscriber(DesignActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(ProductBeanV4 productBean) {
        Intrinsics.checkParameterIsNotNull(productBean, "productBean");
        // The product list must already exist on the activity. It is appended to, not replaced, so
        // earlier products stay in the strip.
        List classify = DesignActivity.getProducts(this.activity);
        if (classify == null) Intrinsics.throwNpe();

        classify.add(productBean);
        Context context = this.activity.getContext();
        // Orientation 0 is horizontal and reverseLayout is false, so items run left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 0, false);
        RecyclerView rvDesignElement = this.activity.getBinding2().rvDesignElement;
        Intrinsics.checkExpressionValueIsNotNull(rvDesignElement, "binding.rvDesignElement");
        rvDesignElement.setLayoutManager(linearLayoutManager);
        DesignActivity designActivity = this.activity;
        Context context1 = this.activity.getContext();
        List classify2 = DesignActivity.getProducts(this.activity);
        if (classify2 == null) Intrinsics.throwNpe();

        // A new adapter and layout manager are set for every emitted product, so the strip is
        // rebuilt from the whole list each time rather than notified of a single insert.
        DesignActivity.setSelectProductAdapter(designActivity,new SelectProductAdapter(context1, classify2));
        RecyclerView rvDesignElement1 = this.activity.getBinding2().rvDesignElement;
        Intrinsics.checkExpressionValueIsNotNull(rvDesignElement1, "binding.rvDesignElement");
        rvDesignElement1.setAdapter(DesignActivity.getSelectProductAdapter(this.activity));
        SelectProductAdapter adapter = DesignActivity.getSelectProductAdapter(this.activity);
        if (adapter == null) Intrinsics.throwNpe();

        adapter.setItemClickListener(new ElementItemClickHandler(this));
        adapter = DesignActivity.getSelectProductAdapter(this.activity);
        if (adapter == null) Intrinsics.throwNpe();

        adapter.setDeleteClickListener(new ElementRemoveHandler(this));
    }
}
