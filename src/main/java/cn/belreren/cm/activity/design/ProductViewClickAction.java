/*
 * Debounced click action from the DesignProductActivity binding. It hands each accepted click,
 * with its view, to the activity's onClick.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductViewClickAction extends DebouncingOnClickListener {
    final DesignProductActivity_ViewBinding binding;
    final DesignProductActivity activity;

    ProductViewClickAction(DesignProductActivity_ViewBinding designProductActivity_ViewBinding, DesignProductActivity designProductActivity) {
        binding = designProductActivity_ViewBinding;
        activity = designProductActivity;
    }
    @Override
    public void doClick(View view) {
        // Like the other three actions, it does nothing besides forwarding. Any click logic
        // belongs in the activity's onClick.
        this.activity.onClick(view);
    }
    
}
