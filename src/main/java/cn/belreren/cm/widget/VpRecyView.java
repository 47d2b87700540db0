package cn.belreren.cm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that pages like a ViewPager: each fling or drag settles on one item, and the
 * page listener hears of each new page once the list settles on it.
 */
public class VpRecyView extends RecyclerView {
    private int selectedPosition = 0;
    private OnPagerChangeListener pagerChangeListener;

    public VpRecyView(Context context) {
        this(context, null);
    }

    public VpRecyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VpRecyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new CarouselScrollListener(this));
    }

    public void setonPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public OnPagerChangeListener getPagerChangeListener() {
        return pagerChangeListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** Scrolls smoothly to the page; the listener hears of it when the scroll settles. */
    public void scrollToPage(int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        smoothScrollToPosition(position);
    }

    public interface OnPagerChangeListener {
        /** position: the page now shown; state: the scroll state that reported it. */
        default void onPageChanged(int position, int state) {
            onPagerChanged(position, state);
        }

        /** The same event, for listeners that take it under this name. */
        default void onPagerChanged(int position, int state) {
        }
    }
}
