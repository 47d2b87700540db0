/*
 * Runs the launch screen's startup flow. onCreate reads a version description from a fixed URL and
 * keeps the result in updateVersion; either outcome then triggers a second version request handled
 * by VersionCheckObserver. That observer either offers the update dialog, waits briefly and routes
 * to login or the machine screen, or starts the separate app (downloading it if it cannot be
 * launched). Downloads write their body through writeResponseBodyToDisk, which drives the progress
 * bar of the shared channelDialog. The companion object lets Java helpers reach the private
 * members.
 */
package cn.belreren.cm.activity

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.image.ImageLoader
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.base.wedget.NotificationHelper
import cn.belreren.cm.BuildConfig
import cn.belreren.cm.R
import cn.belreren.cm.bean.Version
import cn.belreren.cm.bean.store.LoginData
import app.api.MainApi
import app.base.util.GsonInstance
import app.http.ServiceFactory
import app.base.util.NetworkUtil
import app.dialog.DialogErrorObserver
import app.ui.holder.DeviceUtils
import app.ui.holder.PrefsUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import retrofit2.Response
import org.greenrobot.eventbus.EventBus

class MainActivity : IdleCartActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before checkUpdate, so every request below can use it.
     */
    private lateinit var userService: MainApi
    /**
     * Kept so onDestroy can cancel a pending navigation timer.
     */
    private var timerDisposable3: Disposable? = null
    /**
     * Stays null when no "user_data" is saved; startTimer then sends the user to login.
     */
    private var loginData: LoginData? = null
    /**
     * Null until the first version request succeeds; when null, no update dialog is offered.
     */
    private var updateVersion: Version? = null
    /**
     * Starts as an empty Version and is replaced when the second request reports appUseType "4";
     * openQdbApp downloads from its url.
     */
    private var fallbackVersion: Version? = Version()
    private var versionDialog: CustomDialog? = null
    /**
     * Shared by the update and fallback downloads; writeResponseBodyToDisk reads its progress bar,
     * so it must be shown before a download writes.
     */
    private var channelDialog: CustomDialog? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_main, BaseActivity.LayoutMode.DEFAULT)
        userService = ServiceFactory().createService(MainApi::class.java)
        // The version callbacks are delivered through the main-thread scheduler, so they run after
        // onCreate returns, when loginData is already loaded by checkUpdate.
        checkUpdate()
    }

    /**
     * Second request of the startup chain; called only after the first version request finishes or
     * fails.
     */
    private fun loadUserInfo() {
        userService.getQdbVersion().observeOn(AndroidSchedulers.mainThread())
            .subscribe(VersionCheckObserver())
    }

    private inner class VersionCheckObserver : DialogErrorObserver<Version>(this@MainActivity) {
        public override fun onNext(data: Version) {
            // Any appUseType other than "3" or "4" does nothing, leaving the screen open.
            if (TextUtils.equals("3", data.appUseType)) {
                val storeJson: String? = GsonInstance.instance.getGson()!!.toJson(data)
                PrefsUtils.putString("login", "qdb_version", storeJson)
                // An update is offered only when the fetched versionCode exceeds this build's
                // code, e.g. 12 against 11; equal codes fall through to normal startup.
                if (updateVersion != null && (updateVersion!!.versionCode > BuildConfig.VERSION_CODE)) {
                    showVersionDialog(updateVersion!!.newVersionTip)
                } else {
                    if (NetworkUtil.isNetworkAvailable(mContext!!)) {
                        EventBus.getDefault().post(QdbMessage(null, Config.Receive.PAY_OWL))
                        // Navigation happens only after the 2.5 s timer, not immediately.
                        startTimer()
                    } else {
                        showToast(getString(R.string.str_no_net_tips))
                    }
                }
            } else if (TextUtils.equals("4", data.appUseType)) {
                fallbackVersion = data
                openQdbApp()
            }
        }

        public override fun onError(e: Throwable) {
            Log.e("MainActivity", "getQdbVersion error", e)
            // On failure the update dialog still takes priority; otherwise the separate app is
            // tried with whatever fallbackVersion holds.
            if (updateVersion != null && (updateVersion!!.versionCode > BuildConfig.VERSION_CODE)) {
                showVersionDialog(updateVersion!!.newVersionTip)
            } else {
                openQdbApp()
            }
        }
    }

    // Opens the standalone app; if it cannot be started, downloads it instead.
    fun openQdbApp() {
        // Targets an explicit component in another package, so launching throws when that app is
        // not installed, which sends control to the catch branch.
        val intent = Intent()
        intent.setComponent(
            ComponentName(
                "cn.channelmachine.cm",
                "cn.channelmachine.cm.activity.MainActivity"
            )
        )
        intent.setData(Uri.parse("cn.channelmachine.cm.activity.MainActivity"))
        try {
            startActivityForResult(intent, -1)
            // This screen closes only when the launch succeeded.
            finish()
        } catch (e: Exception) {
            showChannelDialog()
            val notificationHelper = NotificationHelper(mContext)
            notificationHelper.setup("渠道宝3.0", "正在下载", R.drawable.logo_start_v3)
            val downloadService = ServiceFactory().createDownloadService(
                MainApi::class.java,
                notificationHelper, ""
            )
            // Runs on the IO scheduler; DownloadApkObserver writes the file and starts the
            // installer, and the error consumer receives the notification helper.
            downloadService.downloadFile(fallbackVersion!!.url)
                .subscribeOn(Schedulers.io())
                .subscribe(DownloadApkObserver(), DismissOnErrorConsumer<Any>(notificationHelper))
        }
    }

    private fun checkUpdate() {
        // The first request of the chain; both outcomes of VersionUpdateObserver call
        // loadUserInfo.
        userService.getVersion("https://app.example/cm/cm_android.json").observeOn(AndroidSchedulers.mainThread())
            .subscribe(VersionUpdateObserver())
        // Saved login data is parsed here; an empty string leaves loginData null.
        val result = PrefsUtils.getStringOrEmpty("login", "user_data")
        if (!TextUtils.isEmpty(result)) {
            loginData = GsonInstance.instance.getGson()!!.fromJson(
                result,
                LoginData::class.java
            )
        }
    }

    private inner class VersionUpdateObserver : DialogErrorObserver<Version>(mContext) {
        public override fun onNext(version: Version) {
            // Stored before loadUserInfo so VersionCheckObserver can compare it with the build's
            // version code.
            updateVersion = version
            Log.d("MainActivity", "checkUpdate: $updateVersion")
            loadUserInfo()
        }

        public override fun onError(e: Throwable) {
            // A failed check still continues startup with updateVersion left unchanged.
            loadUserInfo()
            Log.e("MainActivity", "getVersion error", e)
        }
    }

    /**
     * Handles the fallback download: saves the body as cm.apk in the external cache directory and
     * opens the installer only when the write returned true.
     */
    private inner class DownloadApkObserver : Consumer<Response<ResponseBody>> {
        override fun accept(body: Response<ResponseBody>) {
            var file: File? = null
            try {
                file = File(FilePathUtil.getExternalCacheDir(mContext), "cm.apk")
            } catch (e: Exception) {
                Log.e("Download", "onCreate: ", e)
            }
            if (writeResponseBodyToDisk(body.body(), file!!)) {
                startActivity(
                    IntentUtil.getInstallApkIntent2(
                        file.absolutePath,
                        mContext
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer prevents navigation and finish after the screen is destroyed.
        if (timerDisposable3 != null) {
            timerDisposable3!!.dispose()
        }
    }

    private fun showVersionDialog(describe: String) {
        versionDialog = CustomDialog(mContext, R.layout.dialog_version)
        versionDialog!!.setGravity(Gravity.CENTER)
        versionDialog!!.show()
        val metrics = DeviceUtils.getScreenWidth()
        // The dialog spans half the screen width, e.g. 540 px on a 1080 px screen.
        versionDialog!!.setWindowSize((metrics * 0.5).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        val updateTxtV = versionDialog!!.findViewById<TextView>(R.id.tv_update_tip)!!
        updateTxtV.text = describe
        ImageLoader.load(
            versionDialog!!.findViewById<ImageView>(R.id.iv_gif),
            R.drawable.gif_update
        )
        // Both buttons route to onClick below through this activity.
        versionDialog!!.setChildClickListener(R.id.iv_close, this)
        versionDialog!!.setChildClickListener(R.id.tv_sure, this)
        // Not cancelable, so the user must choose one of the two buttons.
        versionDialog!!.setCancelable(false)
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.tv_sure -> {
                // The channel dialog is shown first because the download writes its progress into
                // it.
                showChannelDialog()
                val notificationHelper = NotificationHelper(mContext)
                notificationHelper.setup("渠道宝", "正在下载", R.mipmap.logo_start)
                val downloadService = ServiceFactory().createDownloadService(
                    MainApi::class.java,
                    notificationHelper, ""
                )
                // The URL comes from the first version request; ApkDownloadConsumer2 receives this
                // activity and handles the finished download.
                downloadService.downloadFile(updateVersion!!.url)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        ApkDownloadConsumer2<Any>(this, notificationHelper),
                        ErrorConsumer<Any>(notificationHelper)
                    )

                versionDialog!!.dismiss()
            }
            R.id.iv_close -> {
                versionDialog!!.dismiss()
                // Closing the dialog skips the update and resumes normal startup navigation.
                startTimer()
            }
        }
    }

    private fun showChannelDialog() {
        channelDialog = CustomDialog(mContext, R.layout.channe_dialog)
        channelDialog!!.setGravity(Gravity.CENTER)
        channelDialog!!.show()
        val metrics = DeviceUtils.getScreenWidth()
        // 80% of the screen width, e.g. 864 px on a 1080 px screen.
        channelDialog!!.setWindowSize((metrics * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        channelDialog!!.setChildClickListener(R.id.channe_dialog_out_tv, this)
        // Stays up until writeResponseBodyToDisk dismisses it when the download completes or
        // fails.
        channelDialog!!.setCancelable(false)
    }

    private fun startTimer() {
        // Emits once after 2500 ms and delivers on the main thread so activity navigation runs
        // there; errors are ignored.
        timerDisposable3 = Observable.timer(2500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Login data with a non-empty username opens the machine screen; missing data
                    // or an empty username opens login.
                    if (loginData != null) {
                        if (TextUtils.isEmpty(loginData!!.username)) {
                            gotoActivity(Config.Activity.LOGIN)
                        } else {
                            gotoActivity(Config.Activity.MACHINE_CONTAINER)
                        }
                    } else {
                        gotoActivity(Config.Activity.LOGIN)
                    }
                    // Closing this screen removes it from the back stack after either route.
                    finish()
                }, {}
            )
    }

    // Writes the body to the file and updates the progress bar of the channel dialog.
    fun writeResponseBodyToDisk(body: ResponseBody?, file: File): Boolean {
        try {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                // Copies in 4096-byte chunks; a 10,000-byte body is read as 4096, 4096 and 1808
                // bytes, with progress 4096, 8192 and 10000.
                val fileReader = ByteArray(4096)
                val fileSize = body?.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = body?.byteStream()
                outputStream = FileOutputStream(file)
                while (true) {
                    val read: Int = inputStream!!.read(fileReader)
                    // read returns -1 at end of stream, which ends the copy.
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read
                    Log.d("ToDisk", "file download: $fileSizeDownloaded of $fileSize")
                    val progressBar =
                        channelDialog!!.findViewById<ProgressBar>(R.id.channe_dialog_pb)
                    // The bar counts bytes, so its max is set to the content length on each pass.
                    progressBar?.progress = fileSizeDownloaded.toInt()
                    val progressBar2 =
                        channelDialog!!.findViewById<ProgressBar>(R.id.channe_dialog_pb)
                    progressBar2?.max = fileSize!!.toInt()
                    if (fileSize != null) {
                        // When the running total equals the content length, e.g. 10000 of 10000,
                        // the dialog is dismissed.
                        if (fileSizeDownloaded == fileSize) {
                            channelDialog?.dismiss()
                        }
                    }
                }
                outputStream.flush()
                // Returns true only after every chunk is written and flushed.
                return true
            } catch (e: IOException) {
                Log.e("ToDisk", "writeResponseBodyToDisk: ", e)
                // A read or write failure closes the progress dialog and reports false.
                channelDialog!!.dismiss()
                return false
            } finally {
                // Streams are closed whether the copy succeeded or failed.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            Log.e("ToDisk", "writeResponseBodyToDisk: ", e)
            return false
        }
    }

    // Members that this screen's Java helpers call.
    companion object {
        /**
         * Static accessors let Java helpers read and write the private version fields and call the
         * private steps of the startup flow.
         */
        @JvmStatic fun getActivityContext(a: MainActivity): android.app.Activity = a
        @JvmStatic fun getUpdateVersion(a: MainActivity) = a.updateVersion
        @JvmStatic fun setUpdateVersion(a: MainActivity, version: Version?) { a.updateVersion = version }
        @JvmStatic fun setFallbackVersion(a: MainActivity, version: Version?) { a.fallbackVersion = version }
        @JvmStatic fun callLoadUserInfo(a: MainActivity) = a.loadUserInfo()
        @JvmStatic fun callShowVersionDialog(a: MainActivity, describe: String) = a.showVersionDialog(describe)
        @JvmStatic fun callStartTimer(a: MainActivity) = a.startTimer()
    }
}
