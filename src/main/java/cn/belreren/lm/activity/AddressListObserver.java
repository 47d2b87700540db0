/*
 * Receives the address list reply on the main thread and copies it into the activity's shared
 * address list, which the adapter and the tap listeners read.
 */
package cn.belreren.lm.activity;

import java.util.List;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.store.Address;

/** Fills the address list and wires its row actions. */
final class AddressListObserver extends RequestSubscriber<RespMsg<List<Address>>> {
    final AddressListActivity activity;

    AddressListObserver(AddressListActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
        super(context, loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<List<Address>> resp) {
        super.onNext(resp);
        if (resp.getCode() == 200) {
            // Clearing first makes the reply replace the rows rather than add to them. Code 200
            // with null data leaves the list empty, while any other code leaves the old rows in
            // place.
            this.activity.getAddresses().clear();
            if (resp.getData() != null) {
                this.activity.getAddresses().addAll(resp.getData());
            }
            if (this.activity.getAdapter() != null) {
                this.activity.getAdapter().notifyDataSetChanged();
            }
            this.activity.setListeners();
        }
    }
}
