/*
 * Image view that carries a DesignSubData item. The item starts as null, so getSubData returns
 * null until setSubData is called, and setSubData rejects null with an exception.
 */
package cn.belreren.cm.view.design;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import cn.belreren.cm.bean.design.DesignSubData;
import kotlin.jvm.internal.Intrinsics;

public final class DesignImageView extends AppCompatImageView {

    public final DesignSubData getSubData() {
        return this.subData;
    }

    public final void setSubData(DesignSubData subData) {
        Intrinsics.checkParameterIsNotNull(subData, "subData");
        this.subData = subData;
    }

    private DesignSubData subData;

    public DesignImageView(Context context) {
        super(context);
    }
}
