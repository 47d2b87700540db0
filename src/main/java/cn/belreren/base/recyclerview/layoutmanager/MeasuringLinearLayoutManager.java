/*
 * A GridLayoutManager subclass, built only through the XML-attribute constructor, that hands
 * measuring straight to the base class. It wraps the base layout pass so that an
 * IndexOutOfBoundsException is printed instead of propagating.
 */
package cn.belreren.base.recyclerview.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MeasuringLinearLayoutManager extends GridLayoutManager {

    public MeasuringLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // The computed spec is not used; the original height spec is passed on
        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.EXACTLY);
        super.onMeasure(recycler,state,widthSpec,heightSpec);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught here; any other exception from the base layout
        // pass still propagates to RecyclerView.
        try {
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }
}
