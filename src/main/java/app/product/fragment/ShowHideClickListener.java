/*
 * Switches product detail full-screen mode on each click. It enters full screen while the
 * fragment's dialog is hidden and exits while it is showing.
 */
package app.product.fragment;

import android.view.View;

/**
 * 点击时切换全屏对话框的显示与隐藏
 */
final class ShowHideClickListener implements View.OnClickListener {

    final ProductDetailFragment owner;

    @Override
    public final void onClick(View button) {
        // The dialog's showing state is the only thing that decides the branch, so the fragment's
        // full-screen dialog must exist before the first click.
        if (!owner.getFullScreenDialog().isShowing()) {
            owner.enterFullScreen();
        } else {
            owner.exitFullScreen();
        }
    }

    ShowHideClickListener(ProductDetailFragment owner) {
        this.owner = owner;
    }
}
