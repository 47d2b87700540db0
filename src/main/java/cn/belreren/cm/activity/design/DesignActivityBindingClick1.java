/*
 * Forwards a bound view's click to DesignActivity.onClick, which gets the clicked view so it can
 * tell the bound views apart. DebouncingOnClickListener decides whether a click reaches doClick at
 * all.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignActivityBindingClick1 extends DebouncingOnClickListener {
    final DesignActivity_ViewBinding binding;
    final DesignActivity target;

    DesignActivityBindingClick1(DesignActivity_ViewBinding viewBinding, DesignActivity designActivity) {
        this.binding = viewBinding;
        this.target = designActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
