/*
 * Holds the view references of a design-project layout for its concrete binding. The subclass
 * resolves 31 views from the inflated layout and passes them to the constructor, which stores each
 * one in a public final field once the ViewDataBinding base is set up. Callers reach the views
 * through these fields. The class has no binding logic of its own, so dirty tracking and rebinding
 * live in the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so an instance exists only through a subclass that knows which inflated view goes into
 * which parameter.
 */
public abstract class DesignProjectBaseBinding2 extends ViewDataBinding {

    /**
     * Parameters are matched by position only. Each argument is stored in the field of the same
     * name, so a view passed in the wrong slot is kept under the wrong field with no check beyond
     * the parameter's type. localFieldCount goes straight to ViewDataBinding and sets how many
     * observable local fields it tracks.
     */
    protected DesignProjectBaseBinding2(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ConstraintLayout cardLayout
        , ConstraintLayout iconLayout
        , ConstraintLayout toolbarLayout
        , Guideline guideline1
        , Guideline guideline2
        , Guideline guideline3
        , Guideline guideline4
        , Guideline guideline5
        , Guideline guideline6
        , Guideline guideline7
        , Guideline guideline8
        , Guideline guideline9
        , Guideline guideline10
        , Guideline guideline11
        , Guideline guideline12
        , Guideline guideline13
        , Guideline guideline14
        , Guideline guideline15
        , Guideline guideline16
        , Guideline guideline17
        , Guideline guideline18
        , Guideline guideline19
        , ImageView iconImage1
        , ImageView iconImage2
        , ImageView iconImage3
        , ImageView iconImage4
        , ImageView saveImage
        , RecyclerView designList
        , TextView infoText
        , TextView remarkText
    ) {
        // The base constructor runs first, as Java requires, so the fields below are assigned only
        // after ViewDataBinding holds its root and component.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.iconLayout = iconLayout;
        this.toolbarLayout = toolbarLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.guideline10 = guideline10;
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.guideline13 = guideline13;
        this.guideline14 = guideline14;
        this.guideline15 = guideline15;
        this.guideline16 = guideline16;
        this.guideline17 = guideline17;
        this.guideline18 = guideline18;
        this.guideline19 = guideline19;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.saveImage = saveImage;
        this.designList = designList;
        this.infoText = infoText;
        this.remarkText = remarkText;
    }

    /**
     * Each field is final and set once in the constructor, so it keeps the same view for the
     * binding's whole life; a null passed in stays null.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout iconLayout;
    public final ConstraintLayout toolbarLayout;
    /**
     * There are nineteen Guideline fields. Which layout guideline each one holds is decided by the
     * subclass's argument order, not by the number in the field name.
     */
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final Guideline guideline6;
    public final Guideline guideline7;
    public final Guideline guideline8;
    public final Guideline guideline9;
    public final Guideline guideline10;
    public final Guideline guideline11;
    public final Guideline guideline12;
    public final Guideline guideline13;
    public final Guideline guideline14;
    public final Guideline guideline15;
    public final Guideline guideline16;
    public final Guideline guideline17;
    public final Guideline guideline18;
    public final Guideline guideline19;
    public final ImageView iconImage1;
    public final ImageView iconImage2;
    public final ImageView iconImage3;
    public final ImageView iconImage4;
    public final ImageView saveImage;
    /**
     * This class sets no adapter or layout manager on the list; it only stores the reference.
     */
    public final RecyclerView designList;
    public final TextView infoText;
    public final TextView remarkText;
}
