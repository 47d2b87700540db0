/*
 * Click listener whose only action is dismissing the AlertDialog given to its constructor; the
 * clicked view is ignored.
 */
package cn.belreren.cm.activity.design;

import android.app.AlertDialog;
import android.view.View;

/**
 * 解散对话框的点击监听器
 */
final class DismissDialogListener implements View.OnClickListener {
    final AlertDialog dialog;

    /**
     * 解散对话框监听器
     * @param alertDialog 对话框
     */
    DismissDialogListener(AlertDialog alertDialog) {
        dialog = alertDialog;
    }

    /**
     * 单击
     * @param view 视图
     */
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
