package app.product.detail;

import android.view.View;

final class PanelToggleListener implements View.OnClickListener {
    final ProductDetailFragment outer;

    /**
     * Toggles full-screen mode, using whether the full-screen dialog is showing as the current
     * state.
     */
    @Override
    public final void onClick(View view) {
        if (ProductDetailFragment.getFullScreenDialog(this.outer).isShowing()) {
            ProductDetailFragment.exitFullScreen(this.outer);
        } else {
            ProductDetailFragment.enterFullScreen(this.outer);
        }

    }

    PanelToggleListener(ProductDetailFragment fragment) {
        this.outer = fragment;
    }
}
