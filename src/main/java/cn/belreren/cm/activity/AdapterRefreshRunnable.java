/*
 * Tells the cart activity's adapter to redraw all rows, and does nothing if the activity has no
 * adapter yet.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

final class AdapterRefreshRunnable implements Runnable {
  final SelectAllListener holder;

  @Override
  public final void run() {
    // The adapter is looked up each time the runnable runs rather than when it is built, so a
    // newer adapter set on the activity is the one refreshed.
    RecyclerView.Adapter adapter = holder.getActivity().getCartAdapter();
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  AdapterRefreshRunnable(SelectAllListener holder) {
    this.holder = holder;
  }
}
