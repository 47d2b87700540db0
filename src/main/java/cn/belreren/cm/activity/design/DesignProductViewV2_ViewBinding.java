/*
 * Binds a product view's layout. The delete icon is stored on the target's designTransformDel
 * field and given a click listener; the element and transform images are only stored on fields.
 * unbind removes the delete icon's listener, the only listener set here.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belreren.cm.R;

/**
 * DesignProductViewV2 的视图绑定
 */
public final class DesignProductViewV2_ViewBinding implements Unbinder {
    private DesignProductViewV2 target;

    /**
     * Kept so unbind can still reach the delete icon after target is cleared.
     */
    private View designTransformDelView;

    /**
     * 查找控件并绑定
     * @param target 目标视图
     * @param source 根视图
     */
    public DesignProductViewV2_ViewBinding(DesignProductViewV2 target, View source) {
        this.target = target;

        View view;
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.iv_design_transform_del, "field 'designTransformDel' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is stored on the target.
        target.designTransformDel = Utils.castView(view, R.id.iv_design_transform_del, "field 'designTransformDel'", ImageView.class);
        designTransformDelView = view;
        view.setOnClickListener(new DesignProductViewClickAction(this, target));
        //查找控件并绑定
        target.designTransformElement = Utils.findRequiredViewAsType(source, R.id.iv_design_transform_element, "field 'designTransformElement'", ImageView.class);
        //查找控件并绑定
        target.designTransform = Utils.findRequiredViewAsType(source, R.id.iv_design_transform, "field 'designTransform'", ImageView.class);
    }

    /**
     * 解除绑定
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null marks the binding cleared, so a repeated unbind throws at the
        // check above.
        target = null;
        //移除控件

        designTransformDelView.setOnClickListener(null);
        designTransformDelView = null;
    }
}
