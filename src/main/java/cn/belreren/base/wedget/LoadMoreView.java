/*
 * A RelativeLayout that inflates LayoutRes.layout_loading_more into itself and keeps its progress
 * bar and text view. showTip and showLoadComplete both hide the progress bar and set the text, the
 * latter to the load_complete string; nothing here makes the bar visible again. The Intrinsics
 * calls are Kotlin-style checks that throw on a null argument or a missing child view.
 */
package cn.belreren.base.wedget;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.module.base.CommonResIds;
import common.module.base.LayoutRes;
import common.module.base.StringRes;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreView extends RelativeLayout {
    private Context mContext;
    private ProgressBar pb_loading;
    private TextView tv_loading_text;

    public LoadMoreView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        mContext = context;
        View.inflate(mContext, LayoutRes.layout_loading_more,this);
        View findViewById = this.findViewById(CommonResIds.pb_loading);
        // Throws at once, with a message naming the lookup, if the inflated layout has no
        // pb_loading view, instead of leaving the field null.
        Intrinsics.checkExpressionValueIsNotNull((Object)findViewById, "findViewById(R.id.pb_loading)");
        pb_loading = (ProgressBar)findViewById;
        findViewById = this.findViewById(CommonResIds.tv_loading_text);
        Intrinsics.checkExpressionValueIsNotNull((Object)findViewById, "findViewById(R.id.tv_loading_text)");
        tv_loading_text = (TextView)findViewById;
    }

    public final void showTip(String tip) {
        Intrinsics.checkParameterIsNotNull(tip, "tip");
        pb_loading.setVisibility(View.GONE);
        tv_loading_text.setText(tip);
    }

    public final Context getMContext() {
        return mContext;
    }

    public final ProgressBar getPb_loading() {
        return pb_loading;
    }

    public final TextView getTv_loading_text() {
        return tv_loading_text;
    }

    public final void setMContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        mContext = context;
    }

    /**
     * Swapping the progress bar or text view only changes which views showTip and showLoadComplete
     * touch. The new view is not added to this layout.
     */
    public final void setPb_loading(ProgressBar progressBar) {
        Intrinsics.checkParameterIsNotNull(progressBar, "<set-?>");
        pb_loading = progressBar;
    }

    public final void setTv_loading_text(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        tv_loading_text = textView;
    }
    public final void showLoadComplete() {
        this.pb_loading.setVisibility(View.GONE);
        this.tv_loading_text.setText(this.mContext.getString(StringRes.load_complete));
    }
}
