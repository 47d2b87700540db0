/*
 * Holds typed references to the 19 views of an action dialog layout: two buttons, a root
 * ConstraintLayout, fifteen guidelines and one text view. Every field is final and set once by the
 * protected constructor, which a concrete binding such as ActionDialogBinding calls after it has
 * resolved the views. Callers reach the views through these public fields instead of looking them
 * up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ActionDialogBaseBinding extends ViewDataBinding {

    // views
    public final Button leftButton;
    public final Button rightButton;
    public final ConstraintLayout rootLayout;
    public final TextView tipsTv;

    /**
     * The order of the parameters is the contract with the subclass, not the view ids.
     * ActionDialogBinding fills them from its slot array, for example slot 15 into leftButton and
     * slot 8 into tipsTv, so moving a parameter without changing that call puts views in the wrong
     * fields.
     */
    protected ActionDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, Button leftButton, Button rightButton, ConstraintLayout rootLayout, Guideline guideStart, Guideline guideEnd, Guideline guideTop, Guideline guideBottom, Guideline guideCenter, Guideline guideInnerStart, Guideline guideInnerEnd, Guideline guideInnerTop, Guideline guideInnerBottom, Guideline guideMidLeft, Guideline guideMidRight, Guideline guideMidTop, Guideline guideMidBottom, Guideline guideExtra, Guideline guideExtraEnd, TextView tipsTv) {
        // localFieldCount goes to ViewDataBinding unchanged; ActionDialogBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.rootLayout = rootLayout;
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
        this.guideExtra = guideExtra;
        this.guideExtraEnd = guideExtraEnd;
        this.tipsTv = tipsTv;
    }

    /**
     * The guideline fields are declared after the constructor, but as final fields they must still
     * be assigned there, and they are.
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
    public final Guideline guideExtra;
    public final Guideline guideExtraEnd;

}
