/*
 * Toggles the product detail panel on click: it exits full screen while the fragment's full-screen
 * dialog is showing and enters it otherwise.
 */
package app.product.detail;

import android.view.View;

final class PanelToggleListener implements View.OnClickListener {
    final ProductDetailFragment outer;

    @Override
    public final void onClick(View view) {
        if (this.outer.getMFullScreenDialog().isShowing()) {
            this.outer.exitFullScreen();
        } else {
            this.outer.enterFullScreen();
        }

    }

    PanelToggleListener(ProductDetailFragment fragment) {
        this.outer = fragment;
    }
}
