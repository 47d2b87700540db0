/*
 * Click listener that hands each debounced click on its bound view to the design activity's single
 * shared onClick handler.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignActivityClick1 extends DebouncingOnClickListener {
    final DesignActivity_ViewBinding binding;
    final DesignActivity activity;

    DesignActivityClick1(DesignActivity_ViewBinding binding, DesignActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passing the view through lets the shared handler tell which control fired.
        this.activity.onClick(view);
    }
}
