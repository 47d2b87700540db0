/*
 * Adapter that shows each string of its list as the text of letter_tv in an item_design_letter
 * row.
 */
package cn.belreren.cm.adapter.design;

import cn.belreren.cm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DesignLetterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DesignLetterAdapter(List<String> data) {
        // The list reaches the superclass before the null check, because the super call must come
        // first.
        super(R.layout.item_design_letter,data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper == null) {
            Intrinsics.throwNpe();
        }
        helper.setText(R.id.letter_tv, item);
    }
}
