package cn.belreren.cm.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 轮播滚动监听器
 */
public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
    final VpRecyView carousel;

    CarouselScrollListener(VpRecyView vpRecyView) {
        carousel = vpRecyView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager is handled. Any other layout manager leaves the selection
        // unchanged.
        if (layoutManager instanceof LinearLayoutManager) {
            int selected = ((LinearLayoutManager) layoutManager).H();
            // The selection is stored and the listener notified only when the value from H()
            // differs from the stored position. Repeated state changes on the same page notify
            // nothing.
            if (VpRecyView.getSelectedPosition(carousel) != selected) {
                VpRecyView.setSelected(carousel, selected);
                // Having no page listener is allowed. The listener also receives the new scroll
                // state.
                if (VpRecyView.getPagerChangeListener(carousel) != null) {
                    VpRecyView.OnPagerChangeListener listener = VpRecyView.getPagerChangeListener(carousel);
                    if (listener != null) {
                        listener.onPageChanged(VpRecyView.getSelectedPosition(carousel), newState);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
        }
    }
}
