/*
 * Binds six views of a DesignProductDetailDialog by resource id: four TextViews, one LinearLayout
 * and one ImageView. Each lookup fails with an exception naming the field if the view is absent or
 * of another type, so construction needs the full layout. No click listeners are attached here,
 * and unbind only clears the binding's reference to the dialog.
 */
package cn.belreren.cm.view.design;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belreren.cm.R;

public final class DesignProductDetailDialog_ViewBinding implements Unbinder {
  private DesignProductDetailDialog target;

  public DesignProductDetailDialog_ViewBinding(DesignProductDetailDialog target, View source) {
    this.target = target;

    target.designDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_design_detail_title, "field 'designDetailTitle'", TextView.class);
    target.designDetailMain = Utils.findRequiredViewAsType(source, R.id.ll_design_detail_main, "field 'designDetailMain'", LinearLayout.class);
    target.designDetailParams = Utils.findRequiredViewAsType(source, R.id.tv_design_detail_params, "field 'designDetailParams'", TextView.class);
    target.designDetailImages = Utils.findRequiredViewAsType(source, R.id.tv_design_detail_images, "field 'designDetailImages'", TextView.class);
    target.designDetailSame = Utils.findRequiredViewAsType(source, R.id.tv_design_detail_same, "field 'designDetailSame'", TextView.class);
    target.designDetailClose = Utils.findRequiredViewAsType(source, R.id.iv_design_detail_close, "field 'designDetailClose'", ImageView.class);
  }

    @Override
    public void unbind() {
        target = null;
    }
}
