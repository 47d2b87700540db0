/*
 * Abstract holder for a RelativeLayout root and one TextView, stored in final fields once the
 * ViewDataBinding base is built. NameItemBinding is a subclass that supplies both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeTextBinding extends ViewDataBinding {

    protected RelativeTextBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , TextView label
    ) {
        // localFieldCount is forwarded unchanged to the base; NameItemBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.label = label;
    }

    public final RelativeLayout rootLayout;
    public final TextView label;
}
