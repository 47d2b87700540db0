/*
 * Stand-in for ConvenientBanner (com.bigkoo:convenientbanner), which no registry here serves.
 * A banner that pages its items: a horizontal pager of pages built by the holder creator, a row
 * of dots for the current page, and turning to the next page at a fixed interval
 * (startTurning/stopTurning). It wraps round from the last page to the first when it can loop.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

/**
 * A paging banner: a snapping horizontal RecyclerView of pages, a row of dots marking the current
 * page, and a posted task that moves one page forward every turningMs. Unlike the library, which
 * stops turning while the banner is touched and starts again when the touch ends, this stub does
 * not watch touches, so turning goes on during a drag.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private static final long DEFAULT_TURNING_MS = 5000;

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout indicator;
    private CBViewHolderCreator creator;
    private List<T> data;
    private boolean canLoop = true;
    private boolean turning = false;
    private long turningMs = DEFAULT_TURNING_MS;
    private int current = 0;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            int count = data == null ? 0 : data.size();
            if (count > 1) {
                int next = current + 1;
                if (next >= count) {
                    next = canLoop ? 0 : current;
                }
                if (next != current) {
                    pager.smoothScrollToPosition(next);
                    setCurrent(next);
                }
            }
            postDelayed(this, turningMs);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int shown = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (shown != RecyclerView.NO_POSITION) {
                        setCurrent(shown);
                    }
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        int margin = dp(8);
        params.setMargins(margin, margin, margin, margin);
        addView(indicator, params);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        creator = holderCreator;
        data = datas;
        pager.setAdapter(new PageAdapter());
        notifyDataSetChanged();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.removeRule(ALIGN_PARENT_LEFT);
        params.removeRule(ALIGN_PARENT_RIGHT);
        params.removeRule(CENTER_HORIZONTAL);
        switch (align) {
            case ALIGN_PARENT_LEFT:
                params.addRule(ALIGN_PARENT_LEFT);
                break;
            case ALIGN_PARENT_RIGHT:
                params.addRule(ALIGN_PARENT_RIGHT);
                break;
            default:
                params.addRule(CENTER_HORIZONTAL);
        }
        indicator.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** Re-reads the item list after it changed: rebuilds the pages and dots. */
    public void notifyDataSetChanged() {
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
        int count = data == null ? 0 : data.size();
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(8), dp(8));
            dotParams.setMargins(dp(4), 0, dp(4), 0);
            indicator.addView(dot, dotParams);
        }
        setCurrent(count == 0 ? 0 : Math.min(current, count - 1));
    }

    public ConvenientBanner<T> startTurning() {
        return startTurning(turningMs);
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        stopTurning();
        turningMs = autoTurningTime;
        turning = true;
        postDelayed(turnTask, turningMs);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    public int getCurrentItem() {
        return current;
    }

    private void setCurrent(int position) {
        current = position;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : Color.argb(128, 255, 255, 255));
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return creator.createHolder(view);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.updateUI(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }
    }
}
