/*
 * Scrolls a RecyclerView right by a fixed pixel offset on each click; a negative offset would
 * scroll it left instead.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class ScrollRightClickListener implements View.OnClickListener {
    final RecyclerView view;
    final int offset;

    @Override
    public final void onClick(View clicked) {
        this.view.scrollBy(this.offset, 0);
    }

    ScrollRightClickListener(RecyclerView view, int offset) {
        this.view = view;
        this.offset = offset;
    }
}
