/*
 * Runnable that the delete observer posts to the address RecyclerView. It calls
 * notifyDataSetChanged on that view's message queue, which runs after the removal loop has
 * finished.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

final class AddressRefreshTask implements Runnable {
    final AddressDeleteObserver observer;

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = AddressListActivity.getAdapter(observer.activity);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    AddressRefreshTask(AddressDeleteObserver observer) {
        this.observer = observer;
    }
}
