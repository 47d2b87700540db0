/*
 * Holds typed references to the 20 views of a delivery time layout: a title and tips text, a time
 * text, ten guidelines, two linear layouts, a grid, a relative layout, two recycler views and a
 * close image. All fields are final and assigned once by the protected constructor.
 * DeliveryTimeBinding fills them from slots 1 to 20 of its mapBindings array and passes slot 0,
 * the root, to none of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DeliveryTimeBaseBinding extends ViewDataBinding {

    // views
    public final TextView timeTv;

    /**
     * The parameter order is what DeliveryTimeBinding relies on. It passes slots in a fixed order,
     * for example slot 8 first as timeTv and slot 19 as productRv, so the field names do not
     * follow slot order or view ids, and reordering parameters silently swaps views.
     */
    protected DeliveryTimeBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView timeTv, Guideline guideStart, Guideline guideEnd, Guideline guideTop, Guideline guideBottom, Guideline guideCenter, Guideline guideInnerStart, Guideline guideInnerEnd, Guideline guideInnerTop, Guideline guideInnerBottom, Guideline guideMidLeft, LinearLayout llTop, LinearLayout llBottom, TextView tvTitle, GridView productGrid, RelativeLayout tagLayout, RecyclerView productRv, ImageView closeIcon, TextView loadTipsTv, RecyclerView typeRv) {
        // localFieldCount goes to ViewDataBinding as given; DeliveryTimeBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.timeTv = timeTv;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.guideTop = guideTop;
        this.guideBottom = guideBottom;
        this.guideCenter = guideCenter;
        this.guideInnerStart = guideInnerStart;
        this.guideInnerEnd = guideInnerEnd;
        this.guideInnerTop = guideInnerTop;
        this.guideInnerBottom = guideInnerBottom;
        this.guideMidLeft = guideMidLeft;
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.tvTitle = tvTitle;
        this.productGrid = productGrid;
        this.tagLayout = tagLayout;
        this.productRv = productRv;
        this.closeIcon = closeIcon;
        this.loadTipsTv = loadTipsTv;
        this.typeRv = typeRv;
    }

    /**
     * These fields are declared below the constructor, but as final fields each one must still be
     * assigned there.
     */
    public final Guideline guideStart;

    public final Guideline guideEnd;

    public final Guideline guideTop;

    public final Guideline guideBottom;

    public final Guideline guideCenter;

    public final Guideline guideInnerStart;

    public final Guideline guideInnerEnd;

    public final Guideline guideInnerTop;

    public final Guideline guideInnerBottom;

    public final Guideline guideMidLeft;

    public final LinearLayout llTop;

    public final LinearLayout llBottom;

    public final TextView tvTitle;

    public final GridView productGrid;

    public final RelativeLayout tagLayout;

    public final RecyclerView productRv;

    public final ImageView closeIcon;

    public final TextView loadTipsTv;

    public final RecyclerView typeRv;

}
