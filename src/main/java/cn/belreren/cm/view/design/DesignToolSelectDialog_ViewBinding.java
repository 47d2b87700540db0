/*
 * Fills four ImageView fields of a DesignToolSelectDialog from the source view by resource id,
 * throwing with the field name if any id is missing or the view is not an ImageView. No click
 * listeners are set here, and unbind only forgets the dialog reference.
 */
package cn.belreren.cm.view.design;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belreren.cm.R;

public final class DesignToolSelectDialog_ViewBinding implements Unbinder {
  private DesignToolSelectDialog target;

  public DesignToolSelectDialog_ViewBinding(DesignToolSelectDialog target, View source) {
    this.target = target;

    target.designTool1 = Utils.findRequiredViewAsType(source, R.id.iv_design_tool_1, "field 'designTool1'", ImageView.class);
    target.designTool2 = Utils.findRequiredViewAsType(source, R.id.iv_design_tool_2, "field 'designTool2'", ImageView.class);
    target.designTool3 = Utils.findRequiredViewAsType(source, R.id.iv_design_tool_3, "field 'designTool3'", ImageView.class);
    target.designTool4 = Utils.findRequiredViewAsType(source, R.id.iv_design_tool_4, "field 'designTool4'", ImageView.class);
  }

    @Override
    public void unbind() {
        target = null;
    }
}
