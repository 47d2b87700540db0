/*
 * Fills four TextView fields of a DelectDialog from the given source view by resource id. Each
 * lookup throws if the id is missing or the view is not a TextView, so the layout must contain all
 * four. unbind only drops the binding's reference to the dialog; the dialog's fields keep their
 * views.
 */
package cn.belreren.cm.view.design;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belreren.cm.R;

public final class DelectDialog_ViewBinding implements Unbinder {
  private DelectDialog target;

  public DelectDialog_ViewBinding(DelectDialog target, View source) {
    this.target = target;

    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.tv_delectdialog_positive, "field 'positiveButton'", TextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.tv_delectdialog_negative, "field 'negativeButton'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.tv_delectdialog_detail, "field 'detailView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_delectdialog_title, "field 'titleView'", TextView.class);
  }

    @Override
    public void unbind() {
        target = null;
    }
}
