/*
 * Connects a DesignTextDialog to its layout and routes every clickable view to the dialog's
 * onClick through a separate debounced listener. It fills an EditText field, five TextView fields
 * and two Button fields, and also wires a newline view that has no dialog field. The eight
 * clickable views are kept in private fields so unbind can later remove their listeners.
 */
package cn.belreren.cm.view.design;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belreren.cm.R;

public final class DesignTextDialog_ViewBinding implements Unbinder {
    private DesignTextDialog target;

    private View text16View;

    private View text18View;

    private View text20View;

    private View text22View;

    private View text24View;

    private View sureView;

    private View cancelView;

    private View newlineView;

    public DesignTextDialog_ViewBinding(DesignTextDialog target, View source) {
        this.target = target;

        // The EditText gets no listener; it is only looked up and cast, and a missing id throws
        // with the field name in the message.
        target.designText = Utils.findRequiredViewAsType(source, R.id.edit_design_text, "field 'designText'", EditText.class);
        // Each clickable view goes through the same four steps: find it, cast it into the dialog
        // field, remember it for unbind, then attach its listener. The description string names
        // both the field and onClick for error messages.
        View view = Utils.findRequiredView(source, R.id.tv_design_text_16, "field 'designText16' and method 'onClick'");
        target.designText16 = Utils.castView(view, R.id.tv_design_text_16, "field 'designText16'", TextView.class);
        this.text16View = view;
        view.setOnClickListener((new DesignText16ClickListener(this, target)));
        view = Utils.findRequiredView(source, R.id.tv_design_text_18, "field 'designText18' and method 'onClick'");
        target.designText18 = Utils.castView(view, R.id.tv_design_text_18, "field 'designText18'", TextView.class);
        this.text18View = view;
        view.setOnClickListener((new DesignText18ClickListener(this, target)));
        view = Utils.findRequiredView(source, R.id.tv_design_text_20, "field 'designText20' and method 'onClick'");
        target.designText20 = Utils.castView(view, R.id.tv_design_text_20, "field 'designText20'", TextView.class);
        this.text20View = view;
        view.setOnClickListener((new DesignText20ClickListener(this, target)));
        view = Utils.findRequiredView(source, R.id.tv_design_text_22, "field 'designText22' and method 'onClick'");
        target.designText22 = Utils.castView(view, R.id.tv_design_text_22, "field 'designText22'", TextView.class);
        this.text22View = view;
        view.setOnClickListener((new DesignText22ClickListener(this, target)));
        view = Utils.findRequiredView(source, R.id.tv_design_text_24, "field 'designText24' and method 'onClick'");
        target.designText24 = Utils.castView(view, R.id.tv_design_text_24, "field 'designText24'", TextView.class);
        this.text24View = view;
        view.setOnClickListener((new DesignText24ClickListener(this, target)));
        view = Utils.findRequiredView(source, R.id.btn_design_text_sure, "field 'designTextSure' and method 'onClick'");
        target.designTextSure = Utils.castView(view, R.id.btn_design_text_sure, "field 'designTextSure'", Button.class);
        this.sureView = view;
        view.setOnClickListener((new DesignTextSureClickListener(this, target)));
        view = Utils.findRequiredView(source, R.id.btn_design_text_cancel, "field 'designTextCancel' and method 'onClick'");
        target.designTextCancel = Utils.castView(view, R.id.btn_design_text_cancel, "field 'designTextCancel'", Button.class);
        this.cancelView = view;
        view.setOnClickListener((new DesignTextCancelClickListener(this, target)));
        // This view is looked up without castView, since no dialog field receives it; only the
        // listener and the unbind reference are set.
        view = Utils.findRequiredView(source, R.id.tv_design_text_newline, "method 'onClick'");
        this.newlineView = view;
        view.setOnClickListener((new DesignTextNewlineClickListener(this, target)));
    }

    /**
     * Clearing the listeners relies on every view field having been set in the constructor. That
     * holds because any failed lookup there throws, so no binding is returned.
     */
    @Override
    public void unbind() {
        target = null;
        // After these calls, clicks on the eight views no longer reach the dialog, though the
        // dialog's own fields still point to the views.
        text16View.setOnClickListener(null);
        text18View.setOnClickListener(null);
        text20View.setOnClickListener(null);
        text22View.setOnClickListener(null);
        text24View.setOnClickListener(null);
        sureView.setOnClickListener(null);
        cancelView.setOnClickListener(null);
        newlineView.setOnClickListener(null);
    }
}
