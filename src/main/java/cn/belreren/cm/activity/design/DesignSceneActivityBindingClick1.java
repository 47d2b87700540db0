/*
 * Forwards a debounced click on a view bound by DesignSceneActivity_ViewBinding to
 * DesignSceneActivity.onClick, passing the clicked view so that onClick can tell which bound view
 * was tapped.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignSceneActivityBindingClick1 extends DebouncingOnClickListener {
    final DesignSceneActivity_ViewBinding binding;
    final DesignSceneActivity target;

    DesignSceneActivityBindingClick1(DesignSceneActivity_ViewBinding viewBinding, DesignSceneActivity designSceneActivity) {
        this.binding = viewBinding;
        this.target = designSceneActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
