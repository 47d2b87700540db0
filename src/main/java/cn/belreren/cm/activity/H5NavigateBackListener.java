/*
 * Click handler that moves the H5 WebView one page back in its history when possible; with no
 * earlier page to return to, it finishes the H5 activity instead.
 */
package cn.belreren.cm.activity;

import android.view.View;
import android.webkit.WebView;

import app.base2.ViewIds;

/**
 * H5返回按钮
 */
final class H5NavigateBackListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (((WebView) activity.findCachedView(ViewIds.wv_h5)).canGoBack()) {
            ((WebView) activity.findCachedView(ViewIds.wv_h5)).goBack();
        } else {
            activity.finish();
        }
    }

    H5NavigateBackListener(H5Activity h5Activity) {
        this.activity = h5Activity;
    }

    final H5Activity activity;
}
