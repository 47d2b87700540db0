/*
 * Handles one page of the "more cases" list on the decoration detail screen. Page 1 replaces the
 * list, later pages append, and the activity's footer shows load complete once the server has
 * nothing more. The activity holds the page number, case list, adapter and footer; this observer
 * reads the page number but never advances it. Other codes toast the message.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CaseAdapter2;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.decorate.CaseListBean;

import java.util.Objects;

/**
 * 装修案例列表更多案例
 */
public final class DecorationCaseListObserver2 extends ErrorHandlingObserver<RespMsg<CaseListBean>> {
    final DecorationDetailActivityV2 activity;

    @Override
    public void onNext(RespMsg<CaseListBean> t) {
        super.onNext(t);
        if (t.getCode() == 200) {
            if (t.getData().getList() == null || t.getData().getList().isEmpty()) {
                // An empty page marks the cases as loaded; on page 1 the list is emptied so the
                // view shows no cases, on later pages only the footer changes.
                DecorationDetailActivityV2.setCaseLoaded(activity, true);
                if (DecorationDetailActivityV2.getPageNum(activity) == 1) {
                    DecorationDetailActivityV2.getCaseList(activity).clear();
                    RecyclerView.Adapter otherCaseAdapter = DecorationDetailActivityV2.getOtherCaseAdapter(activity);
                    Objects.requireNonNull(otherCaseAdapter);
                    otherCaseAdapter.notifyDataSetChanged();
                } else {
                    DecorationDetailActivityV2.getFooterView(activity).showLoadComplete();
                }
            } else {
                // Page 1 drops stale entries before the new ones are appended; from page 2 on, new
                // cases follow the old.
                if (DecorationDetailActivityV2.getPageNum(activity) == 1) {
                    DecorationDetailActivityV2.getCaseList(activity).clear();
                }
                CaseAdapter2 otherCaseAdapter2 = DecorationDetailActivityV2.getOtherCaseAdapter(activity);
                Objects.requireNonNull(otherCaseAdapter2);
                otherCaseAdapter2.getCases().addAll(t.getData().getList());
                RecyclerView.Adapter otherCaseAdapter3 = DecorationDetailActivityV2.getOtherCaseAdapter(activity);
                Objects.requireNonNull(otherCaseAdapter3);
                otherCaseAdapter3.notifyDataSetChanged();
                // When cases arrived but hasNextPage is false, the footer finishes now instead of
                // waiting for an empty page.
                if (!t.getData().isHasNextPage()) {
                    DecorationDetailActivityV2.getFooterView(activity).showLoadComplete();
                }
            }
        } else {
            activity.showToast(t.getMessage());
        }
    }

    DecorationCaseListObserver2(DecorationDetailActivityV2 decorationDetailActivityV2, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = decorationDetailActivityV2;
    }
}
