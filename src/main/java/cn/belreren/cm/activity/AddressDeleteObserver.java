/*
 * Handles the server reply to deleting one saved address. On code 200 it removes every entry whose
 * delete id matches from the adapter's list, posts a redraw to the address RecyclerView and shows
 * the server message. On any other code it only shows the message.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.AddressAdapter;
import app.dialog.ErrorHandlingObserver;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.store.Address;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AddressDeleteObserver extends ErrorHandlingObserver<RespMsg<String>> {
    final AddressListActivity activity;
    /**
     * Id sent with the delete request. It is compared against getDeladdrId of each entry in the
     * adapter's list.
     */
    final String deleteId;

    AddressDeleteObserver(AddressListActivity activity, String deleteId, BaseActivity baseActivity, LoadingDialogHelper dialogHelper) {
        super(baseActivity, dialogHelper);
        this.activity = activity;
        this.deleteId = deleteId;
    }

    @Override
    public void onNext(RespMsg<String> t) {
        // The base observer's onNext runs first, before the response code is checked.
        super.onNext(t);
        if (t.getCode() == 200) {
            AddressAdapter adapter = AddressListActivity.getAdapter(activity);
            List<Address> addresses = adapter != null ? adapter.getAddresses() : null;
            Iterator<Address> iterator = addresses.iterator();
            // Removal goes through the iterator, so the list can be edited while it is being
            // walked. Every matching entry is removed, not just the first.
            while (iterator.hasNext()) {
                if (Objects.equals((Object) iterator.next().getDeladdrId(), (Object) deleteId)) {
                    iterator.remove();
                }
            }
            ((RecyclerView) activity.findView(ViewIds.rv_address)).post(new AddressRefreshTask(this));
            activity.showToast(t.getMessage());
        } else {
            activity.showToast(t.getMessage());
        }
    }
}
