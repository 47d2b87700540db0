/*
 * Click listener that closes the AddAddressActivity's area dialog, fetched through the static
 * getAreaDialog accessor, whatever view was tapped.
 */
package cn.belreren.lm.activity;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    DismissDialogClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddAddressActivity.getAreaDialog(activity).dismiss();
    }

    final AddAddressActivity activity;
}
