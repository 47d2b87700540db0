/*
 * Stand-in for the AndroidX data binding runtime (androidx.databinding), which no registry here
 * serves. Only the members this app calls: inflate a layout (or set it as an activity's content)
 * and build its binding, and find the binding of a view again.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // inflate returned the parent: the layout's root is the first child it added.
            view = parent.getChildAt(startChildren);
        }
        return bind(view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** The binding already made for this view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object tag = view.getTag();
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    /**
     * The binding of a layout's root view: the one already made, or a new one for the layout
     * named by the root's tag "layout/NAME_0" (the tag the data binding compiler gives a bound
     * layout's root).
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String name = (String) tag;
        name = name.substring("layout/".length(), name.lastIndexOf('_'));
        return make(root, name);
    }

    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        return make(root, root.getResources().getResourceEntryName(layoutId));
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T make(View root, String layoutName) {
        return (T) DataBinderMapperImpl.getDataBinder(sDefaultComponent, root, layoutName);
    }
}
