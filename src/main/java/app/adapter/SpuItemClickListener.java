/*
 * Turns a tap on an option into a single selection within its group. It clears every flag, sets
 * the tapped one, redraws the group, and then tells the dialog's spec listener.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import cn.belreren.cm.bean.product.SpuItem;
import cn.belreren.cm.widget.AddCartDialog;

import java.util.Iterator;

final class SpuItemClickListener implements View.OnClickListener {
   final SpuAdapter spuAdapter;
   final RecyclerView.ViewHolder holder;
   final SpuItemAdapter spuItemAdapter;

   @Override
   public final void onClick(View view) {
      // The tapped view's adapter position comes from the inner option list found in the outer
      // row's holder. NO_POSITION means the view is no longer tied to a row, so the click is
      // dropped.
      int position = ((RecyclerView) this.holder.itemView.findViewById(ViewIds.rv_spu_item)).getChildAdapterPosition(view);
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      Iterator<SpuItem> iterator = this.spuItemAdapter.getSpuItems().iterator();

      while (iterator.hasNext()) {
         iterator.next().setSelect(false);
      }

      this.spuItemAdapter.getSpuItems().get(position).setSelect(true);
      this.spuItemAdapter.notifyDataSetChanged();
      AddCartDialog.SpecChangeListener listener = this.spuAdapter.getSelectListener();
      if (listener != null) {
         listener.onSpecChanged();
      }

   }

   SpuItemClickListener(SpuAdapter spuAdapter, RecyclerView.ViewHolder holder, SpuItemAdapter spuItemAdapter) {
      this.spuAdapter = spuAdapter;
      this.holder = holder;
      this.spuItemAdapter = spuItemAdapter;
   }
}
