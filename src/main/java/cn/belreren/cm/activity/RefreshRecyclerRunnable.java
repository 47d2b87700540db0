/*
 * Redraws the space list of DecorationDetailActivityV2, reached through the click listener's
 * holder. DecorationSpaceClickListener posts it, and it does nothing when getPagerAdapter returns
 * null.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

/** 刷新空间列表  */
final class RefreshRecyclerRunnable implements Runnable {
  /** 外部类实例  */
  final DecorationSpaceClickListener listener;

  @Override
  public final void run() {
    RecyclerView.Adapter spaceAdapter = DecorationDetailActivityV2.getPagerAdapter(listener.holder.activity);
    if (spaceAdapter != null) {
      spaceAdapter.notifyDataSetChanged();
    }
  }

  RefreshRecyclerRunnable(DecorationSpaceClickListener receiver) {
    listener = receiver;
  }
}
