/*
 * Stand-in for the mapper that the data binding compiler would generate for this app (layout ->
 * binding class); the compiler and its runtime (androidx.databinding) are not served here. The
 * table names each layout that is inflated through DataBindingUtil and the binding class kept in
 * the tree for it. A layout that is not listed gets no binding (null), as in the real mapper.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

final class DataBinderMapperImpl {
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("activity_design", "app.ui.binding.DesignLayoutBindingImpl");
        BINDINGS.put("activity_design_classify", "app.ui.binding.ProductSearchBinding");
        BINDINGS.put("activity_design_scene", "app.ui.binding.DeliveryTimeBinding");
        BINDINGS.put("activity_list_project_save_design", "app.ui.binding.DesignProjectBinding");
        BINDINGS.put("item_project_save_design", "app.ui.binding.DesignProjectBinding2");
        BINDINGS.put("item_design_save_project_product_chlid", "app.ui.binding.ProductDetailBinding");
        BINDINGS.put("item_design_save_type", "app.ui.binding.NameItemBinding");
        BINDINGS.put("layout_base_load_more", "app.databinding.LoadingBindingImpl");
    }

    private DataBinderMapperImpl() {
    }

    /** Builds the binding of the layout named layoutName over its inflated root view. */
    static ViewDataBinding getDataBinder(DataBindingComponent component, View root, String layoutName) {
        String className = BINDINGS.get(layoutName);
        if (className == null) {
            return null;
        }
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("binding " + className + " of layout " + layoutName, e);
        }
    }
}
