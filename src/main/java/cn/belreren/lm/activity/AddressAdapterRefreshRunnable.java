/*
 * Posted runnable that tells the address list's adapter to redraw after an address is deleted,
 * reaching the adapter through the observer's activity.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.RecyclerView;

final class AddressAdapterRefreshRunnable implements Runnable {
    AddressAdapterRefreshRunnable(AddressDeleteObserver observer) {
        this.holder = observer;
    }

    @Override
    public void run() {
        RecyclerView.Adapter addressAdapter = holder.activity.getAdapter();
        // A missing adapter is skipped quietly rather than thrown on.
        if (addressAdapter != null) {
            addressAdapter.notifyDataSetChanged();
        }
    }

    final AddressDeleteObserver holder;
}
