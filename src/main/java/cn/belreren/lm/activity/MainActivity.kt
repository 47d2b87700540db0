/*
 * Splash screen that first asks the update service for version data and later moves on to either
 * the login or the home screen. onCreate creates the service and calls checkVersion, and the reply
 * goes to VersionObserver together with this activity. showUpdateDialog shows a dialog that cannot
 * be cancelled. Both of its buttons dismiss it and start the 2.5 second splash timer, and the
 * confirm button also starts a download that reports to a notification. openNextScreen chooses the
 * next screen from the stored token and then finishes this activity.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.api2.StoreApi as UserService
import app.http.ServiceFactory as RetrofitManager
import app.resources.LayoutIds
import app.resources.CartResIds
import cn.belreren.base.activity.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import app.ui.holder.PrefsUtils
import cn.belreren.cm.R
import app.resources.DrawableIds
import app.resources.MiscResourceIds
import app.api2.StoreApi
import cn.belreren.base.image.ImageLoader
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.base.wedget.NotificationHelper
import cn.belreren.lm.bean.Version
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 开屏启动页
 */
class MainActivity : BaseActivity3(), View.OnClickListener {

    /**
     * Assigned only in showUpdateDialog. onClick dereferences it with !!, so the button handlers
     * assume the dialog has already been shown.
     */
    private var versionDialog: CustomDialog? = null
    /**
     * This class never assigns it, yet the confirm button reads version!!.url, so it must be
     * non-null before that button is tapped.
     */
    var version: Version? = null
    private lateinit var userService: UserService
    /**
     * Kept so that onDestroy can dispose a pending delay, which stops the tick consumer from
     * running after the activity is gone.
     */
    private var splashTimer: Disposable? = null


    /**
     * TextUtils.isEmpty treats both null and "" as no token, which sends the user to login.
     * finish() removes the splash screen from the back stack.
     */
    fun openNextScreen() {
        if (TextUtils.isEmpty(PrefsUtils.getStringOrEmpty("login", "token"))) {
            startActivity(Intent(mContext, LoginActivity::class.java))
        } else {
            startActivity(Intent(mContext, HomeActivity::class.java))
        }
        finish()
    }

    /**
     * Results are observed on the main thread, so any view work VersionObserver does with this
     * activity runs on the UI thread.
     */
    private fun checkVersion() {
        userService.getVersion("https://update.example/cm/cm_android.json")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VersionObserver(this, mContext))
    }

    /**
     * Emits once after 2500 ms. The wait runs on the io scheduler and the tick is delivered on the
     * main thread to TimerTickConsumer, while errors go to ErrorDismissConsumer.
     */
    fun startSplashTimer() {
        splashTimer = io.reactivex.Observable.timer(2500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimerTickConsumer(this),
                        ErrorDismissConsumer(this))
    }

    /**
     * Both buttons end by dismissing the dialog and restarting the splash timer, so the app moves
     * on whichever one is chosen.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == CartResIds.iv_close) {
            versionDialog!!.dismiss()
            startSplashTimer()
        } else if (id == CartResIds.tv_sure) {
            // The helper is given its title, text and icon before it is passed to the download
            // service.
            val helper = NotificationHelper(mContext)
            helper.setup("渠道宝", "正在下载", MiscResourceIds.logo_start)
            val userService =
                    RetrofitManager().createDownloadService(UserService::class.java, helper, "")
            // Observed on io, so ApkDownloadConsumer2 handles the downloaded body off the main
            // thread. Failures go to LoadingErrorConsumer with the same helper.
            userService.downloadFile(version!!.url)
                    .observeOn(Schedulers.io())
                    .subscribe(
                            ApkDownloadConsumer2(this, helper),
                            LoadingErrorConsumer(helper))
            versionDialog!!.dismiss()
            startSplashTimer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_main_lm)
        // Must run before checkVersion because userService is lateinit.
        userService = ServiceFactory().createService(StoreApi::class.java)
        checkVersion()
    }

    override fun onDestroy() {
        splashTimer?.dispose()
        super.onDestroy()
    }

    /**
     * Dialog width is half the screen width; for example, 1080 px gives 540. setCancelable(false)
     * means only iv_close or tv_sure can close it, and both are handled in onClick.
     */
    fun showUpdateDialog(note: String) {
        versionDialog = CustomDialog(mContext, LayoutIds.dialog_version_lm)
        versionDialog!!.setGravity(Gravity.CENTER)
        versionDialog!!.show()
        versionDialog!!.setWindowSize((DeviceUtils.getScreenWidth() * 0.5).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT)
        (versionDialog!!.findViewById<View>(CartResIds.tv_update_tip)!! as TextView).text = note

        val gifImageView = versionDialog!!.findViewById<ImageView>(CartResIds.iv_gif)
        ImageLoader.loadGif(gifImageView, DrawableIds.gif_update)

        versionDialog!!.setChildClickListener(CartResIds.iv_close, this)
        versionDialog!!.setChildClickListener(CartResIds.tv_sure, this)
        versionDialog!!.setCancelable(false)
    }

}
