/*
 * Holds typed references to the 32 views of a design project screen. These are a search button and
 * edit field, a button to go to design, a root ConstraintLayout, a title text, thirteen
 * guidelines, three icon images with their texts and linear layouts, a search row, a recycler view
 * and a no-data layout. All fields are final and set once by the protected constructor.
 * DesignProjectBinding resolves slots 0 to 31 through mapBindings and passes each one here.
 * Callers use the fields directly instead of searching by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DesignProjectBaseBinding extends ViewDataBinding {

    // views
    public final Button searchButton;
    public final Button goToDesignButton;
    public final ConstraintLayout rootLayout;
    public final TextView designTitleTv;
    public final EditText searchEdit;
    /**
     * Thirteen guideline references, filled from slots 1, 17 to 21, 25, 26, 3, 30, 31, 6 and 2 in
     * declaration order.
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
    public final Guideline guideMidRight;
    public final Guideline guideMidTop;
    public final Guideline guideMidBottom;
    /**
     * The icon, row layout and text view triples for time, space and style line up by name.
     * DesignProjectBinding fills time from slots 9, 8 and 10, space from 12, 11 and 13, and style
     * from 15, 14 and 16.
     */
    public final ImageView iconTime;
    public final ImageView iconSpace;
    public final ImageView iconStyle;
    public final LinearLayout llTop;
    public final LinearLayout llTime;
    public final LinearLayout llSpace;
    public final LinearLayout llStyle;
    public final LinearLayout llSearch;
    public final RecyclerView projectRv;
    /**
     * Filled from slot 28 (ll_no_data), next to projectRv from slot 27.
     */
    public final LinearLayout llNoData;
    public final TextView tvTime;
    public final TextView tvSpace;
    public final TextView tvStyle;
    public final TextView tvTitle;

    /**
     * There are 32 view parameters, one for each slot from 0 to 31 of DesignProjectBinding's
     * array, and their order is the contract with that call. For example, the first parameter
     * receives slot 24 (btn_search), and tvTitle, the last, receives slot 5 (tv1). Reordering
     * parameters without the call moves views into the wrong fields, or throws ClassCastException
     * where the types differ.
     */
    protected DesignProjectBaseBinding(Object bindingComponent, View root, int localFieldCount, Button searchButton, Button goToDesignButton, ConstraintLayout rootLayout, TextView designTitleTv, EditText searchEdit, Guideline guideStart, Guideline guideEnd, Guideline guideTop, Guideline guideBottom, Guideline guideCenter, Guideline guideInnerStart, Guideline guideInnerEnd, Guideline guideInnerTop, Guideline guideInnerBottom, Guideline guideMidLeft, Guideline guideMidRight, Guideline guideMidTop, Guideline guideMidBottom, ImageView iconTime, ImageView iconSpace, ImageView iconStyle, LinearLayout llTop, LinearLayout llTime, LinearLayout llSpace, LinearLayout llStyle, LinearLayout llSearch, RecyclerView projectRv, LinearLayout llNoData, TextView tvTime, TextView tvSpace, TextView tvStyle, TextView tvTitle) {
        // localFieldCount goes to ViewDataBinding unchanged; DesignProjectBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.searchButton = searchButton;
        this.goToDesignButton = goToDesignButton;
        this.rootLayout = rootLayout;
        this.designTitleTv = designTitleTv;
        this.searchEdit = searchEdit;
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
        this.guideMidRight = guideMidRight;
        this.guideMidTop = guideMidTop;
        this.guideMidBottom = guideMidBottom;
        this.iconTime = iconTime;
        this.iconSpace = iconSpace;
        this.iconStyle = iconStyle;
        this.llTop = llTop;
        this.llTime = llTime;
        this.llSpace = llSpace;
        this.llStyle = llStyle;
        this.llSearch = llSearch;
        this.projectRv = projectRv;
        this.llNoData = llNoData;
        this.tvTime = tvTime;
        this.tvSpace = tvSpace;
        this.tvStyle = tvStyle;
        this.tvTitle = tvTitle;
    }

}
