/*
 * Submit handler for the scheme name. It trims the text input, and if both parameter beans are
 * chosen and the trimmed text is not blank, it starts the permission check and save. Otherwise it
 * shows the choice_style_space toast and stops.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.EditText;

import cn.belreren.cm.R;

import kotlin.jvm.internal.Intrinsics;
import app.base.util.StringUtils;

final class SearchSubmitClickListener implements View.OnClickListener {
    final DesignActivity activity;

    @Override
    public final void onClick(View it) {
        String paramMode = null;
        EditText textInput = DesignActivity.getTextInput(this.activity);
        if (textInput == null) Intrinsics.throwNpe();
        String str = textInput.getText().toString();
        // trim leading and trailing whitespace
        int i = str.length() - 1;
        int start = 0;
        boolean startFlag = false;
        while (start <= i) {
            boolean result = (str.charAt(startFlag ? i : start) <= ' ');
            if (startFlag) {
                if (!result) break;
                else i--;
            } else {
                if (!result) startFlag = true;
                else start++;
            }
        }
        paramMode = str.subSequence(start, i + 1).toString();
        if (DesignActivity.getFirstParams(this.activity) == null || DesignActivity.getSecondParams(this.activity) == null || StringUtils.INSTANCE.isBlank(paramMode)) {
            DesignActivity designActivity = this.activity;
            paramMode = designActivity.getString(R.string.choice_style_space);
            Intrinsics.checkExpressionValueIsNotNull(paramMode, "getString(R.string.choice_style_space)");
            designActivity.showToast(paramMode);
            return;
        }
        // The arguments 0 and 1 are passed unchanged to checkPermissionsThenSave.
        DesignActivity.checkPermissionsThenSave(this.activity, 0, 1);
    }

    SearchSubmitClickListener(DesignActivity activity) {
        this.activity = activity;
    }
}
