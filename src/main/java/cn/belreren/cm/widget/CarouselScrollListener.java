/*
 * Tracks which page a VpRecyView carousel shows. On each scroll-state change it reads the first
 * visible item from a LinearLayoutManager and stores it as the carousel's selected position. It
 * then passes that position, with the new scroll state, to the carousel's OnPagerChangeListener if
 * one is set.
 */
package cn.belreren.cm.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 轮播滚动监听器
 */
public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The carousel whose selected position and pager listener are read and written on every state
     * change.
     */
    final VpRecyView carousel;

    CarouselScrollListener(VpRecyView vpRecyView) {
        carousel = vpRecyView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Layout managers that do not extend LinearLayoutManager leave the selection untouched,
        // because findFirstVisibleItemPosition is only reachable through that type.
        if (layoutManager instanceof LinearLayoutManager) {
            int selected = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // The selection is stored and the listener notified only when the value from findFirstVisibleItemPosition()
            // differs from the stored position. Repeated state changes on the same page notify
            // nothing.
            if (carousel.getSelectedPosition() != selected) {
                carousel.setSelectedPosition(selected);
                if (carousel.getPagerChangeListener() != null) {
                    VpRecyView.OnPagerChangeListener listener = carousel.getPagerChangeListener();
                    if (listener != null) {
                        // The position is read back from the carousel after it is stored, so the
                        // listener gets the value just set; scrolling from page 2 to page 3 calls
                        // onPageChanged(3, newState).
                        listener.onPageChanged(carousel.getSelectedPosition(), newState);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
        }
    }
}
