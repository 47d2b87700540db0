/*
 * Passes a click from a bound view on the product design screen to the activity's onClick, once
 * the butterknife base class has filtered out rapid repeat clicks.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignProductClickAction6 extends DebouncingOnClickListener {
  final /* synthetic */ DesignProductActivity_ViewBinding binding;

  final /* synthetic */ DesignProductActivity activity;

  DesignProductClickAction6(DesignProductActivity_ViewBinding binding,
      DesignProductActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
