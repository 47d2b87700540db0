/*
 * Abstract data-binding class for the system-busy layout; it exposes the root layout, the icon and
 * two text views as public final fields that the generated subclass fills in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SysBusyBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView busyText;

    public final ImageView busyIcon;

    public final TextView tipText;


    /**
     * The parameter order (root, icon, tip text, busy text) differs from the field declaration
     * order. Callers must pass the views in this order, or the casts and field assignments will be
     * mismatched.
     */
    protected SysBusyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        ConstraintLayout rootLayout,
                        ImageView busyIcon,
                        TextView tipText,
                        TextView busyText
                        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout=rootLayout;
        this.busyIcon=busyIcon;
        this.tipText=tipText;
        this.busyText=busyText;
    }

}
