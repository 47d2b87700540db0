/*
 * Appends a loaded set of addresses to the activity's list on code 200, then redraws the adapter
 * and calls refreshListeners. Other codes get no further handling in this class.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ErrorHandlingObserver;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.store.Address;

import java.util.List;

public final class AddressListObserver extends ErrorHandlingObserver<RespMsg<List<Address>>> {
    final AddressListActivity activity;

    AddressListObserver(AddressListActivity activity, BaseActivity baseActivity, LoadingDialogHelper dialogHelper) {
        super(baseActivity, dialogHelper);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<List<Address>> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            List list = AddressListActivity.getAddresses(activity);
            // Entries already in the list are kept, so each successful reply adds to it rather
            // than replacing it.
            list.addAll(t.getData());
            RecyclerView.Adapter adapter = AddressListActivity.getAdapter(activity);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            AddressListActivity.refreshListeners(activity);
        }
    }
}
