package start;

import android.webkit.WebView;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The device's web engine (robolectric.properties names it): each page asked for loads, so the web
 * view's clients hear it start and finish, and it joins the web view's history.
 */
@Implements(WebView.class)
public class WebPages extends ShadowWebView {
    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadUrl(url, additionalHttpHeaders);
        pushEntryToHistory(url);
    }
}
