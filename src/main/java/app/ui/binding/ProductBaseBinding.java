/*
 * Holds the ten view references of a product layout for a concrete subclass that locates them and
 * passes them in: a root, a guideline, a divider, two images and five texts. Each is stored once
 * in a public final field right after the ViewDataBinding base constructor runs. The class has no
 * binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProductBaseBinding extends ViewDataBinding {

    /**
     * Arguments are matched by position only, so a subclass that passes two TextViews in swapped
     * order gets no error.
     */
    protected ProductBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , Guideline guideline
        , View divider
        , ImageView mainImage
        , ImageView sideImage
        , TextView titleText
        , TextView originPriceText
        , TextView priceText
        , TextView specText
        , TextView actionPriceText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.divider = divider;
        this.mainImage = mainImage;
        this.sideImage = sideImage;
        this.titleText = titleText;
        this.originPriceText = originPriceText;
        this.priceText = priceText;
        this.specText = specText;
        this.actionPriceText = actionPriceText;
    }

    public final ConstraintLayout rootLayout;
    public final Guideline guideline;
    /**
     * Typed as plain View, so a view of any type can be passed here.
     */
    public final View divider;
    public final ImageView mainImage;
    public final ImageView sideImage;
    public final TextView titleText;
    public final TextView originPriceText;
    public final TextView priceText;
    public final TextView specText;
    public final TextView actionPriceText;
}
