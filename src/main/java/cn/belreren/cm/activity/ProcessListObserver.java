/*
 * Merges one page of the process list response into ProcessActivity, with the same paging rules as
 * the decoration case list. A 200 code with no data or an empty list clears the list on page 1 or
 * ends loading on later pages; a non-empty page is appended, with page 1 first clearing old
 * entries and binding the load listeners. Any other code shows the server message as a toast
 * without hiding cl_loading.
 */
package cn.belreren.cm.activity;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.DecorationAdapter;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.process.ProcessBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ProcessListObserver extends ErrorHandlingObserver<RespMsg<ProcessBean>> {
    ProcessListObserver(ProcessActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<ProcessBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if(t.getCode() == 200) {
            boolean empty;
            // Unlike the decoration observer, a null data object is checked here and counts as
            // empty.
            if(t.getData() != null && t.getData().getList() != null && !t.getData().getList().isEmpty()) {
                empty = false;
            } else {
                empty = true;
            }

            if(empty) {
                // With loading set to true, ProcessLoadMoreListener stops requesting pages.
                ProcessActivity.setLoading(activity, true);
                if(ProcessActivity.getPageNum(activity) == 1) {
                    ConstraintLayout cl_loading = (ConstraintLayout)activity.findCachedViewById(ViewIds.cl_loading);
                    Intrinsics.checkExpressionValueIsNotNull(cl_loading, "cl_loading");
                    cl_loading.setVisibility(View.INVISIBLE);
                    ProcessActivity.getProcessList(activity).clear();
                    RecyclerView.Adapter adapter = ProcessActivity.getAdapter(activity);
                    if(adapter == null) {
                        Intrinsics.throwNpe();
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    ProcessActivity.showLoadingDone(activity);
                }
            } else {
                if(ProcessActivity.getPageNum(activity) == 1) {
                    // Listeners are bound only when the first page has content.
                    ProcessActivity.callBindLoadListeners(activity);
                    ProcessActivity.getProcessList(activity).clear();
                }

                DecorationAdapter processAdapter = ProcessActivity.getAdapter(activity);
                if(processAdapter == null) {
                    Intrinsics.throwNpe();
                }

                // New items are appended to the adapter's own list, so earlier pages stay in front
                // of later ones.
                List caseList = processAdapter.getList();
                List newItems = t.getData().getList();
                if(newItems == null) {
                    Intrinsics.throwNpe();
                }

                caseList.addAll(newItems);
                RecyclerView.Adapter adapter = ProcessActivity.getAdapter(activity);
                if(adapter == null) {
                    Intrinsics.throwNpe();
                }

                adapter.notifyDataSetChanged();
                ConstraintLayout clLoading = (ConstraintLayout)activity.findCachedViewById(ViewIds.cl_loading);
                Intrinsics.checkExpressionValueIsNotNull(clLoading, "cl_loading");
                clLoading.setVisibility(View.INVISIBLE);
                // Example: a page size of 20 with 20 items returned keeps loading open; 12 items
                // ends it.
                int pageSize = ProcessActivity.getPageSize(activity);
                List list = t.getData().getList();
                if(list == null) {
                    Intrinsics.throwNpe();
                }

                // fewer items than a page: nothing more to load
                if(pageSize > list.size()) {
                    ProcessActivity.showLoadingDone(activity);
                }
            }

            // callShowTotal runs after both the empty and non-empty branches whenever data is
            // present.
            if(t.getData() != null) {
                ProcessActivity.callShowTotal(activity, t.getData());
            }
        } else {
            // The list, adapter and page number are left untouched on a non-200 code.
            activity.showToast(t.getMessage());
        }

    }

    final ProcessActivity activity;
}
