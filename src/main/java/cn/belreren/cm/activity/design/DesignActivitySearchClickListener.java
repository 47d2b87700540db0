package cn.belreren.cm.activity.design;

import android.view.View;

import app.base.util.ScreenUtil;

import kotlin.jvm.internal.Ref;

/**
 * On a click, opens DesignActivity's keyword search, passing 14sp converted to pixels, the
 * activity's design name, the keyword and the value 10.
 */
final class DesignActivitySearchClickListener implements View.OnClickListener {
    final DesignActivity activity;
    final Ref.ObjectRef keyword;

    @Override
    public final void onClick(View it) {
        // The keyword is read from the shared Ref when the click happens, so a value stored in it
        // after this listener was made is the one used.
        DesignActivity.showKeywordSearch(this.activity, (int) ScreenUtil.INSTANCE.spToPx(this.activity.getContext(), 14.0f), DesignActivity.getDesignName(this.activity), (String) this.keyword.element, 10);
    }

    DesignActivitySearchClickListener(DesignActivity designActivity, Ref.ObjectRef objectRef) {
        this.activity = designActivity;
        this.keyword = objectRef;
    }
}
