/*
 * Switches the design page into its saved state. It shows the activity's success layout and hides
 * the scroll view, subtitle and remake texts. It reads each view through the observer that created
 * it. A missing view throws NullPointerException, which leaves every view after it unchanged.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

/**
 * 保存成功后切换视图的显示状态
 */
 final class HideViewsRunnable implements Runnable {
    /**
     * The observer whose activity holds the four views changed in run.
     */
    final ImageSaveObserver owner;

    /**
     * 隐藏视图可运行
     * @param imageSaveObserver 图片保存监听器
     */
    HideViewsRunnable(ImageSaveObserver imageSaveObserver) {
        owner = imageSaveObserver;
    }

    /**
     * 跑
     */
    @Override
    public final void run() {
        View successLayout = DesignActivity.getSuccessLayout(owner.activity);
        if (successLayout != null) {
            successLayout.setVisibility(View.VISIBLE);
        } else {
            throw new NullPointerException();
        }
        if (DesignActivity.getScrollView(owner.activity) != null) {
            DesignActivity.getScrollView(owner.activity).setVisibility(View.GONE);
        } else {
            throw new NullPointerException();
        }
        if (DesignActivity.getSubtitleText(owner.activity) != null) {
            //副标题文本
            DesignActivity.getSubtitleText(owner.activity).setVisibility(View.GONE);
        } else {
            throw new NullPointerException();
        }
        if (DesignActivity.getRemakeText(owner.activity) != null) {
            DesignActivity.getRemakeText(owner.activity).setVisibility(View.GONE);
        } else {
            throw new NullPointerException();
        }
    }
}
