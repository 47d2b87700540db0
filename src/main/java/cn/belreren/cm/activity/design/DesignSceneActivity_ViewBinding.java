/*
 * Binds two views of the scene page, time_tv and close. Each gets its own listener class, built
 * from this binding and the page, and is kept in a field so unbind can remove that listener.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belreren.cm.R;

/**
 * DesignSceneActivity 的视图绑定
 */
public final class DesignSceneActivity_ViewBinding implements Unbinder {
    private DesignSceneActivity target;

    /**
     * Held only so unbind can clear the listener; the page gets no field for this view.
     */
    private View timeTvView;

    private View closeView;

    /**
     * 查找控件并绑定点击事件
     * @param target 目标页面
     * @param source 根视图
     */
    public DesignSceneActivity_ViewBinding(DesignSceneActivity target, View source) {
        this.target = target;

        View view;
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.time_tv, "method 'onClick'");
        timeTvView = view;
        view.setOnClickListener(new DesignSceneActivityBindingClick1(this, target));
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DesignSceneActivityBindingClick2(this, target));
    }

    /**
     * unbind may run once: target doubles as the bound flag, and a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        //移除控件

        timeTvView.setOnClickListener(null);
        timeTvView = null;
        //移除控件

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
