/*
 * Handles clicks for a SelectSceneAdapter row. It reads the holder's adapter position when the
 * click happens and passes the row's itemView and that position to the adapter's
 * DeleteClickListener.
 */
package cn.belreren.cm.adapter.design;

import android.view.View;

final class HolderClickListener
    implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    // The position is read at click time, not bind time, so it reflects rows that have moved or
    // been removed since binding.
    int position = this.holder.getAdapterPosition();
    SelectSceneAdapter.DeleteClickListener listener = SelectSceneAdapter.getDeleteClickListener(
        this.adapter);
    if (listener != null) {
      View itemView = this.holder.itemView;
      listener.onDeleteClick(itemView, position);
      return;
    }

    // If no delete listener is registered on the adapter, a click throws NullPointerException.
    throw new NullPointerException();
  }

  HolderClickListener(SelectSceneAdapter adapter, SelectSceneAdapter.SceneSelectViewHolder holder) {
    super();
    this.adapter = adapter;
    this.holder = holder;
  }

  final SelectSceneAdapter adapter;
  final SelectSceneAdapter.SceneSelectViewHolder holder;
}
