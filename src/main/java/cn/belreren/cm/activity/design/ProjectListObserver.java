/*
 * Receives one page of saved projects and stores it on the activity. On the first page, an empty
 * result shows the no-data layout and stops there. Otherwise it shows the list and compares the
 * page's size with the activity's page size to decide whether more pages may follow. It then asks
 * the activity to update its list.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.dialog.DialogErrorObserver;
import app.dialog.LoadingDialogConsumer;
import app.ui.adapter2.LoadMoreAdapter;
import cn.belreren.cm.bean.design.DesignProjectBeanV2;

import java.util.List;

/**
 * 项目列表监听器
 */
public final class ProjectListObserver extends DialogErrorObserver<List<DesignProjectBeanV2>> {
    final DesignSaveProjectListActivity activity;

    /**
     * 项目列表监听器
     * @param projectListActivity 项目列表页面
     * @param context Context
     * @param dialog LoadingDialogConsumer
     */
    ProjectListObserver(DesignSaveProjectListActivity projectListActivity, Context context, LoadingDialogConsumer dialog) {
        super(context, dialog);
        activity = projectListActivity;
    }

    /**
     * 下一步
     * @param data 数据
     */
    @Override
    public void onNext(List<DesignProjectBeanV2> data) {
        // Stored before any check, so even an empty page replaces the activity's current page.
        DesignSaveProjectListActivity.setProjectList(activity, data);
        //index == 1 为第一页
        if (DesignSaveProjectListActivity.getPageIndex(activity) == 1) {
            if (data.size() == 0) {
                ViewGroup rvDesignProject = activity.getBinding4().projectRv;
                rvDesignProject.setVisibility(View.GONE);
                LinearLayout llNoData = activity.getBinding4().llNoData;
                llNoData.setVisibility(View.VISIBLE);
                // Returning here skips updateProjectList, so an empty first page leaves the
                // adapter untouched.
                return;
            }
        }
        ViewGroup rvDesignProject = activity.getBinding4().projectRv;
        rvDesignProject.setVisibility(View.VISIBLE);
        LinearLayout llNoData = activity.getBinding4().llNoData;
        llNoData.setVisibility(View.GONE);
        // A short page is taken as the last one. With a page size of 10, a reply of 7 sets the
        // refreshing flag to false and the adapter to its no-more state. A reply of 10 sets the
        // flag to true so another page may load. A later page with 0 items also counts as short.
        if (data != null && data.size() < DesignSaveProjectListActivity.getPageSize(activity)) {
            DesignSaveProjectListActivity.setRefreshing(activity, false);
            if (DesignSaveProjectListActivity.getProjectAdapter(activity) != null) {
                DesignSaveProjectListActivity.getProjectAdapter(activity).setState(LoadMoreAdapter.Companion.getStateNoMore());
            }
        } else {
            DesignSaveProjectListActivity.setRefreshing(activity, true);
        }
        // Runs for every non-empty first page and for every later page, including empty ones.
        DesignSaveProjectListActivity.updateProjectList(activity);
        //更新项目列表
    }

    /**
     * 错误
     * @param throwable 可抛出的
     */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // An error puts the adapter in its error state if there is one, steps a failed later page
        // back so that the next scroll asks for it again, then sets the flag to true.
        if (DesignSaveProjectListActivity.getProjectAdapter(activity) != null) {
            DesignSaveProjectListActivity.getProjectAdapter(activity).setState(LoadMoreAdapter.Companion.getStateError());
        }
        // Index 1 is never stepped back, so a failed first page keeps its index at 1.
        if (DesignSaveProjectListActivity.getPageIndex(activity) > 1) {
            DesignSaveProjectListActivity.setPageIndex(activity, DesignSaveProjectListActivity.getPageIndex(activity) - 1);
        }
        //刷新
        DesignSaveProjectListActivity.setRefreshing(activity, true);
    }
}
