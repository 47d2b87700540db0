package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

final class AddressRefreshTask implements Runnable {
    final AddressDeleteObserver observer;

    @Override
    public final void run() {
        RecyclerView.a_2 adapter = AddressListActivity.getAdapter(observer.activity);
        if (adapter != null) {
            adapter.c();
        }
    }

    AddressRefreshTask(AddressDeleteObserver observer) {
        this.observer = observer;
    }
}
