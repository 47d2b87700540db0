package cn.belreren.cm.view.design;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.design.DesignProductDetailView;

/**
 * Product detail as a dialog: a title, a main area and the params / images / similar tabs, with a
 * close button. Clicks inside the detail view are passed on to the listener set here.
 */
public class DesignProductDetailDialog extends Dialog {
    TextView designDetailTitle;
    LinearLayout designDetailMain;
    TextView designDetailParams;
    TextView designDetailImages;
    TextView designDetailSame;
    ImageView designDetailClose;

    private DesignProductDetailView.OnViewClickListener clickListener;

    public DesignProductDetailDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_design_product_detail);
        new DesignProductDetailDialog_ViewBinding(this, getWindow().getDecorView());
        designDetailClose.setOnClickListener(v -> dismiss());
    }

    static DesignProductDetailView.OnViewClickListener getClickListener(DesignProductDetailDialog dialog) {
        return dialog.clickListener;
    }

    public void setClickListener(DesignProductDetailView.OnViewClickListener listener) {
        this.clickListener = listener;
    }
}
