package cn.belreren.cm.activity.design;

import android.view.View;

/**
 * Answers a click with a fixed toast from DesignActivity.showToast, whatever view carries this
 * listener.
 */
final class DesignActivityComingSoonListener implements View.OnClickListener {
    final DesignActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.showToast("暂未开放");
    }

    DesignActivityComingSoonListener(DesignActivity designActivity) {
        this.activity = designActivity;
    }
}
