/*
 * Binds seven TextView fields of a DesignProductParamsView to views found by resource id in the
 * given source. Every lookup is required: a missing id, or a view that is not a TextView, throws
 * with the field named in the message. unbind clears only the binding's own reference to the
 * target and leaves the view's fields set.
 */
package cn.belreren.cm.view.design;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belreren.cm.R;

public final class DesignProductParamsView_ViewBinding implements Unbinder {
  private DesignProductParamsView target;

  public DesignProductParamsView_ViewBinding(DesignProductParamsView target, View source) {
    this.target = target;

    // The assignments run in order, so if one lookup throws, the fields before it are already set
    // and the rest stay unset.
    target.designProductParamsBrand = Utils.findRequiredViewAsType(source, R.id.tv_design_product_params_brand, "field 'designProductParamsBrand'", TextView.class);
    target.designProductParamsType = Utils.findRequiredViewAsType(source, R.id.tv_design_product_params_type, "field 'designProductParamsType'", TextView.class);
    target.designProductParamsSpace = Utils.findRequiredViewAsType(source, R.id.tv_design_product_params_space, "field 'designProductParamsSpace'", TextView.class);
    target.designProductParamsStyle = Utils.findRequiredViewAsType(source, R.id.tv_design_product_params_style, "field 'designProductParamsStyle'", TextView.class);
    target.designProductParamsMade = Utils.findRequiredViewAsType(source, R.id.tv_design_product_params_made, "field 'designProductParamsMade'", TextView.class);
    target.designProductParamsLight = Utils.findRequiredViewAsType(source, R.id.tv_design_product_params_light, "field 'designProductParamsLight'", TextView.class);
    target.designProductParamsNum = Utils.findRequiredViewAsType(source, R.id.tv_design_product_params_num, "field 'designProductParamsNum'", TextView.class);
  }

    @Override
    public void unbind() {
        target = null;
    }
}
