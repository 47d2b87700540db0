/*
 * Passes clicks from a view bound in DesignActivity_ViewBinding to DesignActivity.onClick along
 * with the view. Clicks first go through DebouncingOnClickListener, which decides whether doClick
 * runs.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignActivityBindingClick2 extends DebouncingOnClickListener {
    final DesignActivity_ViewBinding binding;
    final DesignActivity target;

    DesignActivityBindingClick2(DesignActivity_ViewBinding viewBinding, DesignActivity designActivity) {
        this.binding = viewBinding;
        this.target = designActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
