/*
 * Receives one page of decoration cases and merges it into DecorationActivity. A response code of
 * 200 is success: page 1 replaces the list while later pages append, and an empty page either
 * clears the list (page 1) or marks the end of loading. After a success with data it also passes
 * the data to showTotal. Any other code, and any error, hides the cl_loading view; a failure code
 * also shows the server message as a toast.
 */
package cn.belreren.cm.activity;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.CaseListAdapter;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.decorate.CaseListBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class DecorationListObserver extends ErrorHandlingObserver<RespMsg<CaseListBean>> {
    DecorationListObserver(DecorationActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<CaseListBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if(t.getCode() == 200) {
            boolean empty;
            // A null list and an empty list are treated the same.
            if(t.getData().getList() != null && !t.getData().getList().isEmpty()) {
                empty = false;
            } else {
                empty = true;
            }

            if(empty) {
                // With loading set to true, DecorationLoadMoreListener ignores further load-more
                // callbacks, since it only requests while isLoading is false.
                DecorationActivity.setLoading(activity, true);
                // On the first page an empty result means there are no cases at all, so the list
                // is cleared and the adapter redrawn; on a later page it means the previous page
                // was the last.
                if(DecorationActivity.getPageNum(activity) == 1) {
                    ConstraintLayout cl_loading = (ConstraintLayout)activity.findCachedViewById(ViewIds.cl_loading);
                    Intrinsics.checkExpressionValueIsNotNull(cl_loading, "cl_loading");
                    cl_loading.setVisibility(View.INVISIBLE);
                    DecorationActivity.getCases(activity).clear();
                    RecyclerView.Adapter adapter = DecorationActivity.getAdapter(activity);
                    if(adapter == null) {
                        Intrinsics.throwNpe();
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    DecorationActivity.showLoadingDone(activity);
                }
            } else {
                if(DecorationActivity.getPageNum(activity) == 1) {
                    // On page 1 the activity's listeners are set up and its case list cleared
                    // before the append below.
                    DecorationActivity.setListeners(activity);
                    DecorationActivity.getCases(activity).clear();
                }

                CaseListAdapter caseAdapter = DecorationActivity.getAdapter(activity);
                if(caseAdapter == null) {
                    Intrinsics.throwNpe();
                }

                List caseList = caseAdapter.getCases();
                List newItems = t.getData().getList();
                if(newItems == null) {
                    Intrinsics.throwNpe();
                }

                caseList.addAll(newItems);
                RecyclerView.Adapter adapter = DecorationActivity.getAdapter(activity);
                if(adapter == null) {
                    Intrinsics.throwNpe();
                }

                adapter.notifyDataSetChanged();
                ConstraintLayout clLoading = (ConstraintLayout)activity.findCachedViewById(ViewIds.cl_loading);
                Intrinsics.checkExpressionValueIsNotNull(clLoading, "cl_loading");
                clLoading.setVisibility(View.INVISIBLE);
                // Example: with a page size of 10, a response of 7 items ends loading, while 10
                // items leaves it open for another page.
                int pageSize = DecorationActivity.getPageSize(activity);
                List data = t.getData().getList();
                if(data == null) {
                    Intrinsics.throwNpe();
                }

                // fewer items than a page: nothing more to load
                if(pageSize > data.size()) {
                    DecorationActivity.showLoadingDone(activity);
                }
            }

            if(t.getData() != null) {
                DecorationActivity decorationActivity = activity;
                Object data1 = t.getData();
                Intrinsics.checkExpressionValueIsNotNull(data1, "t.data");
                DecorationActivity.showTotal(decorationActivity, (CaseListBean)data1);
            }
        } else {
            ConstraintLayout clLoading = (ConstraintLayout)activity.findCachedViewById(ViewIds.cl_loading);
            Intrinsics.checkExpressionValueIsNotNull(clLoading, "cl_loading");
            clLoading.setVisibility(View.INVISIBLE);
            activity.showToast(t.getMessage());
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        super.onError(e);
        // After the base handler runs, only the loading view is hidden; the list and the page
        // number are left as they were.
        ConstraintLayout cl_loading = (ConstraintLayout)activity.findCachedViewById(ViewIds.cl_loading);
        Intrinsics.checkExpressionValueIsNotNull(cl_loading, "cl_loading");
        cl_loading.setVisibility(View.INVISIBLE);
    }

    final DecorationActivity activity;
}
