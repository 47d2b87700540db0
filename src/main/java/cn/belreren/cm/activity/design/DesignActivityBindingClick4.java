/*
 * Sends clicks on a view wired up by DesignActivity_ViewBinding to DesignActivity.onClick with the
 * clicked view, after DebouncingOnClickListener has filtered them before doClick.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignActivityBindingClick4 extends DebouncingOnClickListener {
    final DesignActivity_ViewBinding binding;
    final DesignActivity target;

    DesignActivityBindingClick4(DesignActivity_ViewBinding viewBinding, DesignActivity designActivity) {
        this.binding = viewBinding;
        this.target = designActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
