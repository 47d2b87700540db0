/*
 * Click handler that dismisses the CustomDialog it was built with; the clicked view is not used.
 */
package cn.belreren.cm.activity;

import android.view.View;

import cn.belreren.base.wedget.CustomDialog;

final class DismissClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}

	DismissClickListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	final CustomDialog dialog;
}
