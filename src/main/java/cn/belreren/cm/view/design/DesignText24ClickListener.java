/*
 * Debounced handler bound to tv_design_text_24 that forwards the clicked view to
 * DesignTextDialog.onClick. It holds the binding and dialog it was created with.
 */
package cn.belreren.cm.view.design;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DesignText24ClickListener extends DebouncingOnClickListener {
    DesignText24ClickListener(DesignTextDialog_ViewBinding binding, DesignTextDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClick(view);
    }

    final DesignTextDialog_ViewBinding binding;
    final DesignTextDialog dialog;
}
