/*
 * Relays clicks from a view bound in DesignSceneActivity_ViewBinding to
 * DesignSceneActivity.onClick with the view, once DebouncingOnClickListener has let the click
 * through to doClick.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignSceneActivityBindingClick2 extends DebouncingOnClickListener {
    final DesignSceneActivity_ViewBinding binding;
    final DesignSceneActivity target;

    DesignSceneActivityBindingClick2(DesignSceneActivity_ViewBinding viewBinding, DesignSceneActivity designSceneActivity) {
        this.binding = viewBinding;
        this.target = designSceneActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
