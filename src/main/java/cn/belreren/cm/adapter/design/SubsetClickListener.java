/*
 * Handles a tap on a subset in DesignTagGridAdapter so that only one subset is selected at a time.
 * A tap on an unchecked subset clears the checks on the adapter's subsets and passes the subset's
 * params map to onParamsAttached and its paramsOb map to onParamsDetached. It then unchecks the
 * previous selection, records this subset as selected and checked, and redraws the list.
 */
package cn.belreren.cm.adapter.design;

import android.view.View;

import cn.belreren.cm.bean.design.ClassifyBean;

import java.util.Map;

final class SubsetClickListener
    implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    // A tap on the subset that is already checked does nothing, so repeated taps do not apply its
    // params again.
    if(!subset.isCheck()){
      adapter.clearChecks(adapter.getSubsets());
      // A subset without a params map skips onParamsAttached; a subset without paramsOb likewise
      // skips onParamsDetached.
      if(subset.getParams() != null) {
        Map<String, Object> params = subset.getParams();
        if(params != null) {
          adapter.onParamsAttached(params);
        } else {
          throw new NullPointerException();
        }
      }

      if(subset.getParamsOb() != null) {
        Map<String, Object> paramsOb = subset.getParamsOb();
        if(paramsOb != null) {
          adapter.onParamsDetached(paramsOb);
        } else {
          throw new NullPointerException();
        }
      }

      // The previous selection is unchecked before it is replaced, which keeps at most one bean
      // marked through selectedBean.
      if(adapter.getSelectedBean() != null) {
        ClassifyBean.SubsetBean selected = adapter.getSelectedBean();
        if(selected != null) {
          selected.setCheck(false);
        } else {
          throw new NullPointerException();
        }
      }

      adapter.setSelectedBean(subset);
      subset.setCheck(true);
      // The whole data set is refreshed because both the old row and the new row change
      // appearance.
      adapter.notifyDataSetChanged();
    }
  }

  SubsetClickListener(DesignTagGridAdapter adapter, ClassifyBean.SubsetBean subset) {
    super();
    this.adapter = adapter;
    this.subset = subset;
  }

  final ClassifyBean.SubsetBean subset;
  final DesignTagGridAdapter adapter;
}
