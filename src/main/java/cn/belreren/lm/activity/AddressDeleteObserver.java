/*
 * Handles the server's reply to deleting one address. On code 200 it removes the matching entries
 * from the address adapter's list, posts an AddressAdapterRefreshRunnable onto the address
 * RecyclerView to redraw it, and toasts the server message. Any other code only toasts the
 * message. The base subscriber's onNext runs first in both cases.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.shop.adapter.AddressAdapter;
import app.request.RequestSubscriber;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.store.Address;

import java.util.Iterator;
import java.util.Objects;

public final class AddressDeleteObserver extends RequestSubscriber<RespMsg<String>> {
    AddressDeleteObserver(AddressListActivity activity, String deleteId, BaseActivity baseActivity, LoadingDialogHelper loadingDialog) {
        super(baseActivity, loadingDialog);
        this.activity = activity;
        this.deleteId = deleteId;
    }

    @Override
    public void onNext(RespMsg<String> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            AddressAdapter addressAdapter = this.activity.getAdapter();
            Iterator it = addressAdapter != null ? addressAdapter.getList().iterator() : null;
            // Scans the whole list and removes every address whose deladdr id equals deleteId, not
            // only the first. With no adapter the iterator is null, and a NullPointerException
            // follows.
            search:
            while (true) {
                if (it == null) {
                    throw new NullPointerException();
                }
                do {
                    if (!it.hasNext()) {
                        break search;
                    }
                } while (!Objects.equals(((Address) it.next()).getDeladdrId(), this.deleteId));
                it.remove();
            }
            ((RecyclerView) this.activity.findCachedView(CartResIds.rv_address)).post(new AddressAdapterRefreshRunnable(this));
            this.activity.showToast(t.getMessage());
            return;
        }
        this.activity.showToast(t.getMessage());
    }

    final String deleteId;
    final AddressListActivity activity;
}
