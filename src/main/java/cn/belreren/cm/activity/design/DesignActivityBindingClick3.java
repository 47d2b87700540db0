/*
 * Relays a debounced click on one of DesignActivity's bound views to its onClick method, passing
 * the view on unchanged so that onClick can branch on which view was tapped.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignActivityBindingClick3 extends DebouncingOnClickListener {
    final DesignActivity_ViewBinding binding;
    final DesignActivity target;

    DesignActivityBindingClick3(DesignActivity_ViewBinding viewBinding, DesignActivity designActivity) {
        this.binding = viewBinding;
        this.target = designActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
