/*
 * Toggles the detail panel between full screen and normal on each click. Whether the fragment's
 * full-screen dialog is showing is taken as the current state.
 */
package app.product.detail;

import android.view.View;

final class PanelToggleClickListener implements View.OnClickListener {
    final ProductDetailFragment outer;

    @Override
    public final void onClick(View view) {
        if (this.outer.getMFullScreenDialog().isShowing()) {
            this.outer.exitFullScreen();
        } else {
            this.outer.enterFullScreen();
        }

    }

    PanelToggleClickListener(ProductDetailFragment fragment) {
        this.outer = fragment;
    }
}
