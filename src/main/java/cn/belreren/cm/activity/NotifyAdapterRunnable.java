/*
 * Posted to the virtual list view by VirtualObserver; when run, it tells the activity's adapter to
 * redraw every item, throwing NullPointerException if the adapter is null at that time.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

final class NotifyAdapterRunnable implements Runnable {

	@Override
	public void run() {
		RecyclerView.Adapter adapter = VirtualActivity.getVirtualAdapter(
				this.owner.activity);
		if (adapter == null) {
			throw new NullPointerException();
		}

		adapter.notifyDataSetChanged();
	}

	NotifyAdapterRunnable(VirtualObserver owner) {
		this.owner = owner;
	}
	final VirtualObserver owner;
}
