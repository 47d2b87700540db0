/*
 * Applies the choice from the size dialog to a text element on the design. With no text view it
 * adds a new text element, and only when the dialog reports its confirm code; with a text view it
 * edits that element in place, whatever the code. Either way it closes the text dialog if one
 * exists.
 */
package cn.belreren.cm.activity.design;

import cn.belreren.cm.bean.design.DesignSubData;
import cn.belreren.cm.view.design.DesignSizeDialog;
import cn.belreren.cm.view.design.DesignTextDialog;
import cn.belreren.cm.view.design.EmojiTextView;

import kotlin.jvm.internal.Intrinsics;

public final class DesignSizeSelectedListener implements DesignSizeDialog.OnSizeSelectedListener {
    final /* synthetic */ DesignActivity activity;
    final /* synthetic */ EmojiTextView textView;

    DesignSizeSelectedListener(DesignActivity activity, EmojiTextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onSizeSelected(int code, String sizeText, int size) {
        Intrinsics.checkParameterIsNotNull(sizeText, "sizeText");
        if (this.textView == null) {
            if (code == DesignSizeDialog.Companion.getSureCode()) {
                DesignActivity.addTextView(this.activity, size, DesignActivity.getDesignName(this.activity), sizeText, 0);
            }
        } else {
            // The data object is updated before the view, so the stored text and size match what
            // is drawn; a missing data object throws NullPointerException.
            DesignSubData sub = this.textView.getSubData();
            if (sub == null) {
                Intrinsics.throwNpe();
            }
            sub.setText(sizeText);
            sub = this.textView.getSubData();
            if (sub == null) {
                Intrinsics.throwNpe();
            }
            sub.setTextSize(size);
            this.textView.setTextSize(size);
            this.textView.setText(sizeText);
        }
        DesignTextDialog dialog = DesignActivity.getTextDialog(this.activity);
        if (dialog != null) {
            dialog.dismissIfShowing();
        }
    }
}
