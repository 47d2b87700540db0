/*
 * Sends the tapped address back to the caller when the list was opened with request code 100. It
 * looks up the entry by its adapter position, puts it in an Intent extra named "address" and
 * finishes the activity. With any other request code, a tap does nothing.
 */
package cn.belreren.cm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.AddressAdapter;

import cn.belreren.cm.bean.store.Address;

import java.util.List;

final class AddressItemClickListener implements View.OnClickListener {
    final AddressListActivity activity;

    @Override
    public final void onClick(View view) {
        // The row's adapter position is used directly as the index into the adapter's address
        // list.
        int position = ((RecyclerView) activity.findView(ViewIds.rv_address)).getChildAdapterPosition(view);
        if (AddressListActivity.getRequestCode(activity) == 100) {
            Intent intent = new Intent(AddressListActivity.getContext(activity), CartActivity.class);
            AddressAdapter adapter = AddressListActivity.getAdapter(activity);
            List<Address> addresses;
            Address address;
            if (adapter != null && (addresses = adapter.getAddresses()) != null) {
                address = addresses.get(position);
            } else {
                address = null;
            }
            // If the adapter or its list is null, the extra is put with a null address.
            intent.putExtra("address", address);
            // The request code value, 100, is passed as the result code.
            activity.setResult(AddressListActivity.getRequestCode(activity), intent);
            activity.finish();
        }
    }

    AddressItemClickListener(AddressListActivity activity) {
        this.activity = activity;
    }
}
