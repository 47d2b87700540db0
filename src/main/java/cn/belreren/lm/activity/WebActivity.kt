/*
 * Hosts a WebView that loads one fixed page. Settings are applied in two passes, a run block and
 * then an apply block. Where both passes set the same property, the later value is the one in
 * effect.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.resources.LayoutIds
import app.resources.CartResIds
import cn.belreren.base.activity.BaseActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import cn.belreren.cm.R

class WebActivity : BaseActivity3() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_web)

        val webView = findViewById<WebView>(CartResIds.web)
        // If the WebView returns no settings object, onCreate stops here and no page is loaded.
        val webSettings = webView.settings ?: return
        webSettings.run {
            javaScriptEnabled = true
            // 开启 DOM storage API 功能
            domStorageEnabled = true
            // 开启 database storage API 功能
            databaseEnabled = true
            // 支持自动加载图片
            loadsImagesAutomatically = true

            // LOAD_DEFAULT uses cached responses while they are valid and otherwise goes to the
            // network.
            cacheMode = WebSettings.LOAD_DEFAULT
            // 开启 Application Caches 功能
            setAppCacheEnabled(true)
            // The cache limit is 8 × 1024 × 1024 = 8,388,608 bytes.
            setAppCacheMaxSize(8 * 1024 * 1024)
            // 设置 Application Caches 缓存目录
            val appCacheDir = this@WebActivity.cacheDir.absolutePath
            // The application cache is kept under the app's own cache directory.
            setAppCachePath(appCacheDir)
            // 支持缩放
            setSupportZoom(true)
            // UA
            userAgentString = ""

            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        // 开启硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // This block runs after the one above, so its true values for allowFileAccessFromFileURLs
        // and allowUniversalAccessFromFileURLs replace the false ones set there; it also sets the
        // default text encoding to UTF-8.
        webSettings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = true
            defaultTextEncodingName = "UTF-8"
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            loadsImagesAutomatically = true
        }
        // The page is loaded only after both settings passes, so it starts with them in place.
        webView.loadUrl("https://yun.kujiale.com/design/3FO4HBEWNJC8/show?kpm=Nnw.38db6720a7f00f7a.7ff5ec0.1563528286547")

    }
}
