/*
 * Shows the cart count from a server response in the activity's shopping number text view.
 */
package cn.belreren.cm.activity.design;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.TextView;

import app.base2.ViewIds;
import app.dialog.DialogErrorObserver;
import cn.belreren.base.bean.RespMsg;

    public final class ShoppingCountCallback extends DialogErrorObserver<RespMsg<String>> {

        final DesignActivity activity;

        ShoppingCountCallback(DesignActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void onNext(RespMsg<String> t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            // Only code 200 updates the text, and any other code leaves the old count on screen; a
            // null data value would throw on toString.
            if (t.getCode() == 200) {
                TextView textView = (TextView) activity.findCachedView(ViewIds.shopping_num_tv);
                Intrinsics.checkExpressionValueIsNotNull(textView, "shopping_num_tv");
                textView.setText(t.getData().toString());
            }
        }
    }
