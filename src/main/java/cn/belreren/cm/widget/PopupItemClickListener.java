/*
 * Handles a click on a row of the BanePopupWindow's RecyclerView. It maps the clicked view to its
 * adapter position and reports that item's name and index to the window's listener. It then marks
 * only that item as checked and refreshes the adapter.
 */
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
        RecyclerView rv = owner.getRvPopup();
        if (rv != null) {
            // The value from rv.getChildAdapterPosition(v) indexes items directly. The listener is called before the
            // checked flags change.
            int selection = rv.getChildAdapterPosition(v);
            // NO_POSITION (-1) comes back for a view with no adapter position, such as one being
            // removed; the click is then ignored.
            if (selection == RecyclerView.NO_POSITION) {
                return;
            }
            String name = owner.getItems().get(selection).getName();
            owner.getListener().onBaneSelected(name, selection);
            // Every item is cleared first so that exactly one entry stays checked: clicking index
            // 2 after index 0 leaves only index 2 checked.
            for (PopupBane bane : owner.getItems()) {
                bane.setChecked(false);
            }
            owner.getItems().get(selection).setChecked(true);
            if (owner.getAdapter() != null) {
                RecyclerView.Adapter adapter = owner.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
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
