/*
 * Debounced handler set on the tv_design_size_cm view. It hands the clicked view to
 * DesignSizeDialog.onClick, so quick repeated taps are filtered by the base class first.
 */
package cn.belreren.cm.view.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignSizeCmClickListener extends DebouncingOnClickListener {
    DesignSizeCmClickListener(DesignSizeDialog_ViewBinding binding, DesignSizeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClick(view);
    }

    final DesignSizeDialog_ViewBinding binding;
    final DesignSizeDialog dialog;
}
