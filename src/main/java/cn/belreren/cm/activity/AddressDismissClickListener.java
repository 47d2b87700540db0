/*
 * Click handler that dismisses the area dialog held by the add-address activity, whichever view
 * was clicked.
 */
package cn.belreren.cm.activity;

import android.view.View;

/**
 * 关闭地区弹窗
 */
final class AddressDismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AddAddressActivity.getAreaDialog(activity).dismiss();
    }

    AddressDismissClickListener(AddAddressActivity addAddressActivity) {
        this.activity = addAddressActivity;
    }

    final AddAddressActivity activity;
}
