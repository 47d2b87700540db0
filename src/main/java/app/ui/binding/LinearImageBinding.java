/*
 * Abstract holder for a LinearLayout container and one ImageView, kept in public final fields.
 * QrCodeBinding is a subclass that finds both views and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearImageBinding extends ViewDataBinding {

    protected LinearImageBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
    }

    public final LinearLayout container;
    public final ImageView image;
}
