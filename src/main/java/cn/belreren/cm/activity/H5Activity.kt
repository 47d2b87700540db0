/*
 * Shows a web page whose URL comes from the intent's "url" extra inside a WebView, with a
 * full-screen loading dialog on top. PageLoadClient dismisses the dialog when the page finishes or
 * a load error is reported, and keeps every navigation inside the same WebView. TitleChromeClient
 * copies each page title into the toolbar. The back key and the back button step through web
 * history before leaving the screen.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.holder.DeviceUtils
import app.base2.ViewIds
import cn.belreren.base.activity.BaseActivity.LayoutMode
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R

@Suppress("DEPRECATION")
class H5Activity : BaseActivity() {

    /**
     * Shown in initDialog and dismissed by PageLoadClient, so it must be initialized before the
     * page reports finished or failed.
     */
    private lateinit var mDialog: CustomDialog
    private lateinit var mBack: ImageView

    private fun initDialog() {
        // Uses the loading_vr layout and is sized to the full screen width and height;
        // setCancelable(false) means the user cannot close it with back.
        mDialog = CustomDialog(mContext, R.layout.loading_vr, R.style.Dialog_FullScreen)
        mDialog.show()
        mDialog.setCancelable(false)
        mDialog.setWindowSize(DeviceUtils.getScreenWidth(), DeviceUtils.getScreenHeight())
    }

    private fun initBackButton() {
        mBack = findViewById<ImageView>(R.id.iv_back)
        mBack.setOnClickListener(H5BackClickListener(this))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        findViewById<WebView>(ViewIds.wv_h5).webViewClient = PageLoadClient()
        findViewById<WebView>(ViewIds.wv_h5).webChromeClient = TitleChromeClient()
        findViewById<WebView>(ViewIds.wv_h5).settings.apply {
            allowFileAccess = true //设置可以访问文件
            setSupportZoom(true) //支持缩放
            builtInZoomControls = true //设置支持放大缩小
            useWideViewPort = true //将图片调整到适合webview的大小
            setSupportMultipleWindows(false) // 多窗口
            setAppCacheEnabled(true) //设置H5的缓存打开
            setDomStorageEnabled(true) // 开启 DOM storage API 功能
            javaScriptEnabled = true //设置支持javascript脚本
            setGeolocationEnabled(true) //启用地理定位
        }
        findViewById<WebView>(ViewIds.wv_h5).webViewClient = PageLoadClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_h5, LayoutMode.DEFAULT)
        // A null extra reaches loadUrl unchecked.
        findViewById<WebView>(ViewIds.wv_h5).loadUrl(intent.getStringExtra("url"))
        initBackButton()
        initWebView()
        initDialog()
        setNavigationClickListener(H5NavigateBackListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the WebView and then detaches it from cl_main.
        findViewById<WebView>(ViewIds.wv_h5).destroy()
        findViewById<ConstraintLayout>(ViewIds.cl_main).removeView(findViewById<WebView>(ViewIds.wv_h5))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key first goes back in web history; only when there is no earlier page does the
        // activity's normal handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && findViewById<WebView>(ViewIds.wv_h5).canGoBack()) {
            findViewById<WebView>(ViewIds.wv_h5).goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    inner class PageLoadClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Dismisses the loading dialog once a page has finished loading.
            mDialog.dismiss()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Also dismisses the dialog on a reported error, so a failed page does not leave the
            // screen covered.
            mDialog.dismiss()
        }

        /**
         * Loads the URL in this WebView and returns true, so links never open in another app; this
         * form receives the URL as a string.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view!!.loadUrl(url)
            return true
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view!!.loadUrl(request!!.url.toString())
            return true
        }
    }

    inner class TitleChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Passes each page title the WebView reports to the toolbar; the title may be null.
            this@H5Activity.setToolbarTitle(title, true)
        }
    }

}
