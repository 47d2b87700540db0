/*
 * Connects a DesignSizeDialog to its layout: one EditText field plus five clickable views (three
 * TextViews and two Buttons). Each clickable view is stored in a dialog field and given its own
 * debounced listener that forwards to the dialog's onClick. The binding also keeps each clickable
 * view in a private field. Every lookup is required and throws, naming the field, when the id is
 * absent or the type differs.
 */
package cn.belreren.cm.view.design;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belreren.cm.R;

public final class DesignSizeDialog_ViewBinding implements Unbinder {
    private DesignSizeDialog target;

    private View mmView;

    private View cmView;

    private View mView;

    private View sureView;

    private View cancelView;

    /**
     * The constructor runs once per dialog instance, and each listener created below keeps
     * references to this binding and to target.
     */
    public DesignSizeDialog_ViewBinding(DesignSizeDialog target, View source) {
        this.target = target;

        target.designSize = Utils.findRequiredViewAsType(source, R.id.edit_design_size, "field 'designSize'", EditText.class);
        // The view is fetched once with findRequiredView and then cast, so the same object both
        // fills the dialog field and receives the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_design_size_mm, "field 'designSizeMm' and method 'onClick'");
        target.designSizeMm = Utils.castView(view, R.id.tv_design_size_mm, "field 'designSizeMm'", TextView.class);
        mmView = view;
        view.setOnClickListener((new DesignSizeMmClickListener(this, target)));
        view = Utils.findRequiredView(source, R.id.tv_design_size_cm, "field 'designSizeCm' and method 'onClick'");
        target.designSizeCm = Utils.castView(view, R.id.tv_design_size_cm, "field 'designSizeCm'", TextView.class);
        cmView = view;
        view.setOnClickListener((new DesignSizeCmClickListener(this, target)));
        view = Utils.findRequiredView(source, R.id.tv_design_size_m, "field 'designSizeM' and method 'onClick'");
        target.designSizeM = Utils.castView(view, R.id.tv_design_size_m, "field 'designSizeM'", TextView.class);
        mView = view;
        view.setOnClickListener((new DesignSizeMClickListener(this, target)));
        view = Utils.findRequiredView(source, R.id.btn_design_size_sure, "field 'designSizeSure' and method 'onClick'");
        target.designSizeSure = Utils.castView(view, R.id.btn_design_size_sure, "field 'designSizeSure'", Button.class);
        sureView = view;
        view.setOnClickListener((new DesignSizeSureClickListener(this, target)));
        view = Utils.findRequiredView(source, R.id.btn_design_size_cancel, "field 'designSizeCancel' and method 'onClick'");
        target.designSizeCancel = Utils.castView(view, R.id.btn_design_size_cancel, "field 'designSizeCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener((new DesignSizeCancelClickListener(this, target)));
    }

    @Override
    public void unbind() {
        target = null;
    }
}
