/*
 * Full-screen product detail dialog. When back is pressed, it first takes the owning fragment out
 * of full-screen mode and then lets the dialog's default back handling run.
 */
package app.product.fragment;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 商品详情全屏的对话框
 */
public final class ProductDialog extends Dialog {
    final ProductDetailFragment owner;

    ProductDialog(ProductDetailFragment owner, @NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.owner = owner;
    }

    @Override
    public void onBackPressed() {
        // The fragment's full-screen mode is left before super runs. Without this, the dialog
        // would be dismissed while the fragment still counts as full screen.
        if (owner.isFullScreen()) {
            owner.exitFullScreen();
        }
        super.onBackPressed();
    }
}
