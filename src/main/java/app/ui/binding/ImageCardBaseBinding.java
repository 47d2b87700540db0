/*
 * Holds final references to a card's root ConstraintLayout and its single ImageView, set once by
 * the protected constructor from a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBaseBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;

    protected ImageCardBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

}
