package cn.belreren.cm.view.design;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.base.util.ScreenUtil;
import cn.belreren.cm.R;

/**
 * Confirmation before deleting: a title, a detail line and two buttons. The window is the given
 * share of the screen width. Both buttons report through OnConfirmListener, confirm with
 * getKind() and cancel with getMode().
 */
public class DelectDialog extends Dialog {
    public static final int KIND_CONFIRM = 1;
    public static final int MODE_CANCEL = 0;

    TextView positiveButton;
    TextView negativeButton;
    TextView detailView;
    TextView titleView;

    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(int code);
    }

    public DelectDialog(Context context, float widthRatio) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_delect);
        new DelectDialog_ViewBinding(this, getWindow().getDecorView());
        Window window = getWindow();
        if (window != null) {
            window.setLayout((int) (ScreenUtil.INSTANCE.getScreenWidth(context) * widthRatio),
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        positiveButton.setOnClickListener(new DelectConfirmClickListener(this));
        negativeButton.setOnClickListener(new DelectCancelClickListener(this));
    }

    static OnConfirmListener getListener(DelectDialog dialog) {
        return dialog.listener;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setTexts(String title, String detail) {
        titleView.setText(title);
        detailView.setText(detail);
    }

    public int getKind() {
        return KIND_CONFIRM;
    }

    public int getMode() {
        return MODE_CANCEL;
    }
}
