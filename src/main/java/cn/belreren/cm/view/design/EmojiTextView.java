/*
 * Text view that carries a DesignSubData item. getText returns the stored text passed through
 * EmojiMapUtil.replaceUnicodeEmojis, so callers see the converted string while the text held by
 * the view stays as it was set.
 */
package cn.belreren.cm.view.design;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.util.EmojiMapUtil;
import cn.belreren.cm.bean.design.DesignSubData;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiTextView extends AppCompatTextView {

    public final DesignSubData getSubData() {
        return this.subData;
    }

    @Override
    public CharSequence getText() {
        // super.getText() is turned into a String first, so any styling spans are absent from the
        // returned value.
        String replaced = EmojiMapUtil.replaceUnicodeEmojis(super.getText().toString());
        Intrinsics.checkExpressionValueIsNotNull((Object) replaced, "EmojiMapUtil.replaceUnicodeEmojis(text.toString())");
        return replaced;
    }

    public final void setSubData(DesignSubData subData) {
        Intrinsics.checkParameterIsNotNull(subData, "subData");
        this.subData = subData;
    }

    private DesignSubData subData;

    public EmojiTextView(Context context) {
        super(context);

    }
}
