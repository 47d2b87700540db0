/*
 * Clears the current design when its view is clicked. It empties the selected-product list and
 * refreshes that adapter, then empties the scene list and clears the design model. Last, it resets
 * the main layout to hold only the preview image and closes the dialog. Each list is cleared only
 * when its adapter and list exist, so an activity that has not yet built them is tolerated.
 */
package cn.belreren.cm.activity.design;

import android.app.AlertDialog;
import android.view.View;

/**
 * 清空设计内容的点击监听器
 */
final class ClearDesignClickListener implements View.OnClickListener {
    final DesignActivity activity;
    final AlertDialog dialog;

    /**
     * 清除设计点击监听器
     * @param designActivity 设计页面
     * @param alertDialog 对话框
     */
    ClearDesignClickListener(DesignActivity designActivity, AlertDialog alertDialog) {
        activity = designActivity;
        dialog = alertDialog;
    }

    /**
     * 单击
     * @param view 视图
     */
    @Override
    public final void onClick(View view) {
        if (DesignActivity.getSelectProductAdapter(activity) != null) {
            if (DesignActivity.getSelectProductAdapter(activity).getProductList() != null) {
                DesignActivity.getSelectProductAdapter(activity).getProductList().clear();
                DesignActivity.getSelectProductAdapter(activity).notifyDataSetChanged();
            }
        }
        if (DesignActivity.getDesignAdapter2(activity) != null) {
            if (DesignActivity.getDesignAdapter2(activity).getSceneList() != null) {
                DesignActivity.getDesignAdapter2(activity).getSceneList().clear();
            }
        }
        if (DesignActivity.getDesignData(activity).getDesignModel() != null) {
            //设计数据
            DesignActivity.getDesignData(activity).getDesignModel().clear();
        }
        // removeAllViews drops every placed product view; re-adding the preview at index 0 leaves
        // it as the single child.
        activity.getBinding2().llDesignMain.removeAllViews();
        activity.getBinding2().llDesignMain.addView(DesignActivity.getPreviewImage(activity), 0);
        dialog.dismiss();
    }
}
