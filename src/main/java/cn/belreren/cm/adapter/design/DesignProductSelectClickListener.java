/*
 * Handles a tap on a same-product row: it reports the row's current position to the adapter's item
 * click listener, then shows or hides the product_select_iv mark inside the clicked view according
 * to the product's select flag.
 */
package cn.belreren.cm.adapter.design;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.buy.ProductBeanV4;

import kotlin.jvm.internal.Intrinsics;

final class DesignProductSelectClickListener implements View.OnClickListener {
    final /* synthetic */ SameProductAdapter adapter;
    final /* synthetic */ BaseViewHolder holder;
    final /* synthetic */ ProductBeanV4 product;

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        SameProductAdapter.ItemClickListener itemClickListener = SameProductAdapter.getItemClickListener(this.adapter);
        if (itemClickListener == null) {
            Intrinsics.throwNpe();
        }
        View itemView = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        itemClickListener.onItemClick(itemView, position);
        // isSelect is read after the callback, so a flag the listener flips is already reflected.
        // The product was captured at bind time, while the position is read at tap time.
        if (this.product.isSelect()) {
            View view = v.findViewById(R.id.product_select_iv);
            Intrinsics.checkExpressionValueIsNotNull(view, "v.findViewById<View>(R.id.product_select_iv)");
            view.setVisibility(View.VISIBLE);
        } else {
            View view = v.findViewById(R.id.product_select_iv);
            Intrinsics.checkExpressionValueIsNotNull(view, "v.findViewById<View>(R.id.product_select_iv)");
            view.setVisibility(View.GONE);
        }
    }

    DesignProductSelectClickListener(SameProductAdapter adapter, BaseViewHolder holder, ProductBeanV4 product) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }
}
