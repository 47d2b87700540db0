/*
 * Merges a page of halls into VirtualDetailActivity's item list; responses with a code other than
 * 200 are ignored without a message. An empty page 1 hides rv_other_vr. A non-empty page 1 appends
 * its entries, checks the first item and redraws; if vrId is still empty, it takes the first
 * entry's id and calls refreshDetail. On later pages, an empty page sets loading and shows the
 * load-complete footer, while a non-empty page appends and redraws.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.virtual.VirtualBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import android.view.View;

/**
 * 获取展厅列表的监听
 */
public final class VirtualListObserver extends ErrorHandlingObserver<RespMsg<VirtualBean>> {
  /** 外部类实例  */
  final VirtualDetailActivity activity;

  public VirtualListObserver(VirtualDetailActivity receiver,
                      BaseActivity activity,
                      LoadingDialogHelper helper) {
    super(activity, helper);
    this.activity = receiver;
  }

  @Override public void onNext(RespMsg<VirtualBean> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    // A failed code changes nothing here and shows no toast, unlike the detail observer.
    if (t.getCode() == 200) {
      if (VirtualDetailActivity.getPageNum(activity) == 1) {
        List<VirtualBean.ListBean> list = t.getData().getList();
        if (list == null) {
          Intrinsics.throwNpe();
        }
        if (list.isEmpty()) {
          RecyclerView rv_other_vr = (RecyclerView) activity.findCachedView(ViewIds.rv_other_vr);
          Intrinsics.checkExpressionValueIsNotNull((Object) rv_other_vr, "rv_other_vr");
          // An empty first page hides the list.
          rv_other_vr.setVisibility(View.GONE);
        } else {
          List items = VirtualDetailActivity.getItems(activity);
          List<VirtualBean.ListBean> list1 = t.getData().getList();
          if (list1 == null) {
            Intrinsics.throwNpe();
          }
          items.addAll(list1);
          // Item 0 of the whole list is checked, so one row is highlighted once page 1 arrives.
          VirtualBean.ListBean listBean = (VirtualBean.ListBean) VirtualDetailActivity.getItems(activity)
              .get(0);
          listBean.setChecked(true);
          RecyclerView.Adapter adapter = VirtualDetailActivity.getAdapter(activity);
          if (adapter == null) {
            Intrinsics.throwNpe();
          }
          adapter.notifyDataSetChanged();
          List<VirtualBean.ListBean> list2 = t.getData().getList();
          // This branch only runs for a non-empty list, so size is above 0 and the test comes down
          // to whether vrId is empty.
          Integer size = list2 != null ? list2.size() : null;
          if (size == null) {
            Intrinsics.throwNpe();
          }
          // The first entry's id becomes vrId, and its detail is requested only when the page has
          // entries and no hall was given.
          if (size.intValue() > 0 && VirtualDetailActivity.getVrId(activity).isEmpty()) {
            VirtualDetailActivity activity = this.activity;
            List<VirtualBean.ListBean> list3 = t.getData().getList();
            if (list3 == null) {
              Intrinsics.throwNpe();
            }
            VirtualDetailActivity.setVrId(activity, list3.get(0).getId());
            VirtualDetailActivity.refreshDetail(VirtualListObserver.this.activity);
          }
        }
      } else {
        List<VirtualBean.ListBean> list = t.getData().getList();
        if (list == null) {
          Intrinsics.throwNpe();
        }
        if (list.isEmpty()) {
          // Setting loading to true ends paging, because VirtualDetailLoadMoreListener returns
          // early while isLoading reports true.
          VirtualDetailActivity.setLoading(activity, true);
          VirtualDetailActivity.getFooterView(activity).showLoadComplete();
        } else {
          List items = VirtualDetailActivity.getItems(activity);
          List<VirtualBean.ListBean> list1 = t.getData().getList();
          if (list1 == null) {
            Intrinsics.throwNpe();
          }
          items.addAll(list1);
          RecyclerView.Adapter adapter = VirtualDetailActivity.getAdapter(activity);
          if (adapter == null) {
            Intrinsics.throwNpe();
          }
          // Later pages are appended at the end and leave the checked item as it was.
          adapter.notifyDataSetChanged();
        }
      }
    }
  }
}
