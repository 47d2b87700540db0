package cn.belreren.cm.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.bean.PopupBane;

import kotlin.jvm.internal.Intrinsics;

/**
 * 气泡弹窗点击监听器
 */
final class PopupItemClickListener implements View.OnClickListener {
    final BanePopupWindow owner;

    PopupItemClickListener(BanePopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // A null popup RecyclerView throws instead of ignoring the click.
        RecyclerView rv = BanePopupWindow.getRvPopup(owner);
        if (rv != null) {
            // The value from rv.f(v) indexes items directly. The listener is called before the
            // checked flags change.
            int selection = rv.f(v);
            String name = BanePopupWindow.getItems(owner).get(selection).getName();
            BanePopupWindow.getListener(owner).onItemSelected(name, selection);
            // Every item is cleared first, so exactly one item ends up checked.
            for (PopupBane bane : BanePopupWindow.getItems(owner)) {
                bane.setChecked(false);
            }
            BanePopupWindow.getItems(owner).get(selection).setChecked(true);
            if (BanePopupWindow.getAdapter(owner) != null) {
                RecyclerView.Adapter adapter = BanePopupWindow.getAdapter(owner);
                if (adapter != null) {
                    adapter.c();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
