package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 设计活动动作点击J
 */
class DesignActivityClickActionJ extends DebouncingOnClickListener {
  final DesignActivity_ViewBinding binding;
  final DesignActivity activity;

  /**
   * 设计活动动作点击J
   * @param viewBinding 设计活动视图捆绑
   * @param designActivity 设计活动
   */
  DesignActivityClickActionJ(DesignActivity_ViewBinding viewBinding, DesignActivity designActivity) {
    binding = viewBinding;
    activity = designActivity;
  }

  /**
   * 执行点击
   * @param v 视图
   */
  @Override public void doClick(View v) {
    // Forwards to the activity's shared onClick. The handler must tell views apart by v's id;
    // debouncing is inherited.
    activity.onClick(v);
  }
}
