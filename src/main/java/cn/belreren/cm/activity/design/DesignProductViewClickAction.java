/*
 * Click listener that forwards each click to the product view's onViewClicked. ButterKnife's
 * debouncing base filters rapid repeat clicks, and the binding reference is held but not used in
 * doClick.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 设计品类视图点击动作
 */
class DesignProductViewClickAction extends DebouncingOnClickListener {
  final DesignProductViewV2_ViewBinding binding;
  final DesignProductViewV2 view;

  /**
   * 设计品类视图点击动作
   * @param viewBinding 视图绑定
   * @param productViewV2 商品视图
   */
  DesignProductViewClickAction(DesignProductViewV2_ViewBinding viewBinding, DesignProductViewV2 productViewV2) {
    binding = viewBinding;
    view = productViewV2;
  }

  /**
   * 执行点击
   * @param v 视图
   */
  @Override public void doClick(View v) {
    view.onViewClicked(v);
  }
}
