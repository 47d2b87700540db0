package cn.belreren.cm.activity.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each click scrolls the RecyclerView horizontally by minus size pixels through scrollBy. A size
 * of 200 moves the content 200 pixels toward items on the left.
 */
final class ScrollLeftClickListener2 implements View.OnClickListener {
    final RecyclerView list;
    final int size;

    ScrollLeftClickListener2(RecyclerView recyclerView, int i) {
        this.list = recyclerView;
        this.size = i;
    }

    @Override
    public final void onClick(View it) {
        this.list.scrollBy(-this.size, 0);
    }
}
