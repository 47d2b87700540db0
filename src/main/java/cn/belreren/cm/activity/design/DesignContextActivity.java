package cn.belreren.cm.activity.design;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The context the design screens hand to their dialogs, adapters and requests: the screen itself
 * unless a screen sets another one.
 */
public abstract class DesignContextActivity extends AppCompatActivity {
    private Context designContext;
    private int designPopupHeight;
    private int designPopupOffset;
    private int designPopupWidth;

    public Context getContext() {
        return designContext != null ? designContext : this;
    }

    public void setContext(Context context) {
        designContext = context;
    }

    public Context getContextM() {
        return getContext();
    }

    public void setContextM(Context context) {
        setContext(context);
    }

    /** Size and offset of the popup a design screen shows last. */
    public int getPopupHeight() {
        return designPopupHeight;
    }

    public void setPopupHeight(int height) {
        designPopupHeight = height;
    }

    public int getPopupOffset() {
        return designPopupOffset;
    }

    public void setPopupOffset(int offset) {
        designPopupOffset = offset;
    }

    public int getPopupWidth() {
        return designPopupWidth;
    }

    public void setPopupWidth(int width) {
        designPopupWidth = width;
    }
}
