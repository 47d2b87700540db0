/*
 * A dialog that holds ProductDetailFragment's full-screen panel. On back it first leaves full
 * screen if the fragment reports it, then lets Dialog handle back as usual.
 */
package app.product.detail;

import android.app.Dialog;
import android.content.Context;

public final class PanelDialog extends Dialog {
    final ProductDetailFragment outer;

    PanelDialog(ProductDetailFragment fragment, Context context, int themeResId) {
        super(context, themeResId);
        this.outer = fragment;
    }

    @Override
    public void onBackPressed() {
        if (this.outer.getFullScreen()) {
            this.outer.exitFullScreen();
        }

        // Dialog's default back handling cancels the dialog when it is cancelable.
        super.onBackPressed();
    }
}
