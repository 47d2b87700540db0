/*
 * Maps a tapped row view to its index in the activity's address list, then hands that Address back
 * as the "address" result extra and finishes.
 */
package cn.belreren.lm.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;

/** When the list was opened to pick an address (request code 100), a tap returns that address. */
final class AddressItemClickListener implements View.OnClickListener {
    final AddressListActivity activity;

    AddressItemClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = ((RecyclerView) this.activity.findView(R.id.rv_address)).getChildAdapterPosition(view);
        // getChildAdapterPosition gives -1 for a view that has no adapter position, and the range
        // check keeps such taps out. The result code passed on is the request code, 100.
        if (this.activity.getRequestCode() == 100 && position >= 0 && position < this.activity.getAddresses().size()) {
            Intent intent = new Intent();
            intent.putExtra("address", this.activity.getAddresses().get(position));
            this.activity.setResult(this.activity.getRequestCode(), intent);
            this.activity.finish();
        }
    }
}
