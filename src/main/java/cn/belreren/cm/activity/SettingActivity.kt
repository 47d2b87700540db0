/*
 * Presents a settings screen whose buttons open address and order lists, an about dialog, an
 * update check and a logout confirmation. On creation initView reads the stored login JSON into
 * loginData and builds the exit and about dialogs. Every button, including those inside the
 * dialogs, routes to the single onClick, which switches on the view id. Network calls go through
 * userService, and their results are handled by observer classes constructed with this activity.
 * The update dialog is built only in showVersionDialog, and its confirm button downloads from
 * version's URL, so version must be set by then.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import cn.belreren.base.image.ImageLoader
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.base.wedget.NotificationHelper
import cn.belreren.cm.R
import cn.belreren.cm.bean.Version
import cn.belreren.cm.bean.store.LoginData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.api.MainApi
import app.base.util.DeviceMac
import app.base.util.GsonInstance
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import app.ui.holder.PrefsUtils
import app.ui.holder.SpanUtils

/**
 * Acts as the click listener both for the layout's buttons and for child views of each dialog, so
 * ids from several layouts share one when block.
 */
class SettingActivity : BaseActivity(), View.OnClickListener {

    private lateinit var userService: MainApi
    var version: Version? = null
    private var versionDialog: CustomDialog? = null
    lateinit var exitDialog: CustomDialog
    private lateinit var aboutDialog: CustomDialog
    /**
     * Stays null when parsing yields no object; the about dialog then shows "null" for the store
     * and machine fields through its string templates.
     */
    private var loginData: LoginData? = null
    private var storeName: String = ""

    var storePwd: String = ""
    /**
     * Starts at 1 and is only ever increased, by taps on the version label in the about dialog;
     * closing the dialog does not reset it.
     */
    private var clickCount: Int = 1
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_setting, LayoutMode.DEFAULT)
        initView()
    }

    private fun initView() {
        userService = ServiceFactory().createService(MainApi::class.java)
        val userDataJson = PrefsUtils.getStringOrEmpty("login", "user_data")
        loginData = GsonInstance.instance.getGson()!!.fromJson(userDataJson, LoginData::class.java)
        // storeName and storePwd keep their empty defaults when loginData is null.
        loginData?.let {
            storeName = it.storeDto.storeName
            storePwd = it.storeDto.storePwd
        }
        exitDialog = CustomDialog(mContext, R.layout.dialog_logout_lm)
        aboutDialog = CustomDialog(mContext, R.layout.dialog_about)
        findViewById<TextView>(R.id.tv_help).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_check_update).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_logout).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_address).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_order).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val intent = Intent()
        when (v.id) {
            // versionDialog is set here because iv_close only gets this listener inside
            // showVersionDialog.
            R.id.iv_close -> {
                versionDialog!!.dismiss()
            }
            R.id.tv_address -> {
                intent.setClass(mContext, AddressListActivity::class.java)
                startActivity(intent)
            }
            R.id.tv_cancel -> {
                exitDialog.dismiss()
            }
            R.id.tv_check_update -> {
                checkUpdate()
            }
            R.id.tv_help -> {
                showAboutDialog()
            }
            R.id.tv_logout -> {
                showExitDialog()
            }
            R.id.tv_order -> {
                intent.setClass(mContext, OrderListActivity::class.java)
                startActivity(intent)
            }
            // The same notification helper shows download progress and is passed to both the
            // success and the error consumer.
            R.id.tv_sure -> {
                val helper = NotificationHelper(mContext)
                helper.setup("渠道宝", "正在下载", R.mipmap.logo_start)
                val apkDownloadClient = ServiceFactory().createDownloadService(MainApi::class.java, helper, "")
                // Requires version to be non-null. With only subscribeOn(io) and no observeOn,
                // both consumers are invoked on an io thread.
                apkDownloadClient.downloadFile(version!!.url)
                        .subscribeOn(Schedulers.io())
                        .subscribe(ApkDownloadConsumer3<Any>(this@SettingActivity, helper), LoadErrorConsumer<Any>(helper))
                versionDialog!!.dismiss()
            }
            R.id.tv_sure_logout -> {
                logout()
            }
            R.id.tv_dismiss -> {
                aboutDialog.dismiss()
            }
            R.id.tv_version_code -> {
                clickCount++
                when {
                    // The count starts at 1, so the first tap makes it 2 and the second makes it
                    // 3, and neither does anything. Taps bringing it to 4, 5 and 6 show 3, 2 and 1
                    // remaining, and from 7 on the API address label is made visible.
                    clickCount >= 7 -> aboutDialog.findViewById<TextView>(R.id.tv_machine_api)?.visibility = View.VISIBLE
                    clickCount in 4..6 -> showToast("再按${7 - clickCount}次进入开发模式")
                }
            }
        }
    }

    private fun showAboutDialog() {
        aboutDialog.show()
        // The labels are filled after show() on every opening, so they reflect loginData and the
        // device address at that moment.
        aboutDialog.findViewById<TextView>(R.id.tv_version_code)!!.text = "版本号：V1.25.0"
        aboutDialog.findViewById<TextView>(R.id.tv_store_name)!!.text = "店铺名称：${loginData?.storeDto?.storeName}"
        aboutDialog.findViewById<TextView>(R.id.tv_machine_name)!!.text = "渠道宝名称：${loginData?.machineName}"
        aboutDialog.findViewById<TextView>(R.id.tv_machine_remark)!!.text = "备注：${loginData?.machineRemark}"
        aboutDialog.findViewById<TextView>(R.id.tv_machine_mac)!!.text = "机器码：${DeviceMac.getMacAddress()}"
        aboutDialog.findViewById<TextView>(R.id.tv_machine_api)!!.text = "API地址：http://api.shop.example"
        // The size is 60% of each screen dimension; for example, a 1920 by 1080 screen gives 1152
        // by 648.
        aboutDialog.setWindowSize((DeviceUtils.getScreenWidth() * 0.6).toInt(), (DeviceUtils.getScreenHeight() * 0.6).toInt())
        aboutDialog.setChildClickListener(R.id.tv_dismiss, this)
        aboutDialog.setChildClickListener(R.id.tv_version_code, this)
    }

    private fun logout() {
        val balanceRequest = userService.signOut()
        // The loading dialog is shown on subscription and dismissed in doFinally, so it closes on
        // success, error or disposal. PasswordConfirmObserver receives the sign-out result on the
        // main thread.
        balanceRequest
                .doOnSubscribe(loadingDialog).doFinally { loadingDialog.dismiss() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PasswordConfirmObserver(this@SettingActivity, mContext))
    }

    // 检查更新
    private fun checkUpdate() {
        // The result is observed on the main thread by VersionObserver, which is given this
        // activity and its context.
        val versionRequest = userService.getVersion("https://app.shop.example/cm/cm_android.json")
        versionRequest
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VersionObserver(this@SettingActivity, mContext))

    }

    private fun showExitDialog() {
        exitDialog.show()
        // 更改退出对话框中文字内容
        val bindAccount = "您当前账号是" + storeName + "请输入密码后点击确认退出。"
        val tvExit = exitDialog.findViewById<TextView>(R.id.tv_title)!!
        // The span runs from just after the marker preceding storeName to the start of the text
        // after it, so only the store name is coloured; with storeName "Shop1" it covers those
        // five characters.
        tvExit.text = SpanUtils.createColorSpan(bindAccount, Color.parseColor("#FFD23232"), bindAccount.indexOf("账号是") + 3, bindAccount.indexOf("请输入"))
        // 让对话框中的密码输入框可以获取焦点并弹出键盘
        exitDialog.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        exitDialog.setWindowSize((DeviceUtils.getScreenWidth() * 0.6).toInt(), (DeviceUtils.getScreenHeight() * 0.6).toInt())

        // The cancel and confirm buttons feed back into onClick, which either dismisses the dialog
        // or calls logout.
        exitDialog.setChildClickListener(R.id.tv_cancel, this)
        exitDialog.setChildClickListener(R.id.tv_sure_logout, this)
    }

    fun showVersionDialog(versionDescription: String) {
        // Each call creates a new dialog and replaces the reference, so onClick's iv_close and
        // tv_sure branches dismiss whichever dialog is current.
        versionDialog = CustomDialog(mContext, R.layout.dialog_version_lm)
        versionDialog!!.setGravity(Gravity.CENTER)
        versionDialog!!.show()
        versionDialog!!.setWindowSize((DeviceUtils.getScreenWidth() * 0.5).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        versionDialog!!.findViewById<TextView>(R.id.tv_update_tip)!!.text = versionDescription
        ImageLoader.load(versionDialog!!.findViewById<ImageView>(R.id.iv_gif), R.drawable.gif_update)
        versionDialog!!.setChildClickListener(R.id.iv_close, this)
        versionDialog!!.setChildClickListener(R.id.tv_sure, this)
        // Made non-cancelable, so it closes only through the close or confirm buttons.
        versionDialog!!.setCancelable(false)
    }
}
