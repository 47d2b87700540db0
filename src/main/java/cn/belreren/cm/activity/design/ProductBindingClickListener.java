/*
 * Debounced click listener used by the product screen's view binding. Each click it accepts is
 * passed straight to DesignProductActivity.onClick with the clicked view.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductBindingClickListener extends DebouncingOnClickListener {
    final DesignProductActivity_ViewBinding binding;

    final DesignProductActivity activity;

    ProductBindingClickListener(DesignProductActivity_ViewBinding binding, DesignProductActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
