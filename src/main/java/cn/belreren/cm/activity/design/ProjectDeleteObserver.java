/*
 * Handles the server reply to deleting one saved project. It shows the reply message, removes the
 * item at the stored position from the adapter's data, refreshes the adapter, then picks the list
 * or the empty view by the remaining count. When two or fewer items remain, the load-more footer
 * is hidden.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogErrorObserver;
import app.dialog.LoadingDialogConsumer;
import cn.belreren.cm.bean.design.DesignProjectBeanV2;
import cn.belreren.cm.bean.design.DesignProjectDeleteMessage;

import java.util.List;

/**
 * 项目删除监听器
 */
public final class ProjectDeleteObserver extends DialogErrorObserver<DesignProjectDeleteMessage> {
    final DesignSaveProjectListActivity activity;
    /**
     * Index into the adapter's data list, captured when the delete was requested. The list must
     * still hold that index when the reply arrives, or remove throws IndexOutOfBoundsException.
     */
    final int position;

    /**
     * 项目删除监听器
     *
     * @param projectListActivity 项目列表页面
     * @param itemPosition 被删除项目的位置
     * @param context Context
     * @param dialog LoadingDialogConsumer
     */
    ProjectDeleteObserver(DesignSaveProjectListActivity projectListActivity, int itemPosition, Context context, LoadingDialogConsumer dialog) {
        super(context, dialog);
        activity = projectListActivity;
        position = itemPosition;
    }

    /**
     * 下一步
     * @param data 数据
     */
    @Override
    public void onNext(DesignProjectDeleteMessage data) {
        this.activity.showToast(data.getMessage());
        if (DesignSaveProjectListActivity.getProjectAdapter(this.activity) != null) {
            List<DesignProjectBeanV2> data1 = DesignSaveProjectListActivity.getProjectAdapter(this.activity).getData();
            if (data1 != null) {
                // Removing by index shifts later items down one place; notifyDataSetChanged below
                // then redraws the whole list.
                DesignProjectBeanV2 removed = data1.remove(position);

            }
        }
        if (DesignSaveProjectListActivity.getProjectAdapter(this.activity) != null) {
            RecyclerView.Adapter adapter = DesignSaveProjectListActivity.getProjectAdapter(this.activity);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (DesignSaveProjectListActivity.getProjectAdapter(activity) != null) {
            // The size is read after the removal, so deleting the only remaining project makes it
            // 0 and shows the no-data layout.
            if (DesignSaveProjectListActivity.getProjectAdapter(activity).getData().size() == 0) {
                ViewGroup rvDesignProject = this.activity.getBinding4().projectRv;
                rvDesignProject.setVisibility(View.GONE);
                LinearLayout llNoData = this.activity.getBinding4().llNoData;
                llNoData.setVisibility(View.VISIBLE);
            } else {
                // With 3 projects, one deletion leaves 2, so hideLoadMore runs; with 4, three
                // remain and the footer stays.
                if (DesignSaveProjectListActivity.getProjectAdapter(activity).getData().size() <= 2) {
                    DesignSaveProjectListActivity.getProjectAdapter(this.activity).hideLoadMore();
                }
                ViewGroup group = this.activity.getBinding4().projectRv;
                group.setVisibility(View.VISIBLE);
                LinearLayout llNoData = this.activity.getBinding4().llNoData;
                llNoData.setVisibility(View.GONE);
            }
        } else {
            // Reached only when the activity has no project adapter, after the message was already
            // shown.
            throw new NullPointerException();
        }
    }
}
