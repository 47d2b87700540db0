/*
 * Handles a click on one option of a Spu row: it finds the option's position in the row's inner
 * list, makes it the only selected option, redraws the inner list, then tells the SpuAdapter's
 * listener, if any, that a parameter changed.
 */
package app.shop.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import cn.belreren.lm.bean.product.SpuItem;
import cn.belreren.lm.widget.ProductSkuDialog;

import java.util.Iterator;

final class SpuItemClickListener implements View.OnClickListener {
    final SpuAdapter parentAdapter;
    final RecyclerView.ViewHolder holder;
    final SpuItemAdapter spuItemAdapter;

    SpuItemClickListener(SpuAdapter parentAdapter, RecyclerView.ViewHolder holder, SpuItemAdapter spuItemAdapter) {
        this.parentAdapter = parentAdapter;
        this.holder = holder;
        this.spuItemAdapter = spuItemAdapter;
    }

    @Override
    public final void onClick(View view) {
        View itemView = this.holder.itemView;
        int selectPosition = ((RecyclerView) itemView.findViewById(CartResIds.rv_spu_item)).getChildAdapterPosition(view);
        // NO_POSITION comes back when the view has no current adapter position, for example during
        // a pending layout; nothing changes then.
        if (selectPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // Single selection: clear every item, then mark the clicked one
        Iterator<SpuItem> iterator = this.spuItemAdapter.getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().setSelect(false);
        }
        // Example: with three options and the second clicked, selectPosition is 1, leaving items 0
        // and 2 false and item 1 true.
        this.spuItemAdapter.getItems().get(selectPosition).setSelect(true);
        this.spuItemAdapter.notifyDataSetChanged();
        ProductSkuDialog.ParamChangeListener listener = this.parentAdapter.getListener();
        if (listener != null) {
            listener.onParamChanged();
        }

    }
}
