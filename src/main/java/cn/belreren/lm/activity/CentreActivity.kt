/*
 * Shows a system-centre screen with four entries: version check, system settings, volume
 * adjustment and password-confirmed logout. onCreate sets the layout and then calls initViews,
 * which reads the stored login JSON for the store name and password value, creates the API service
 * and the logout dialog, and routes the entry clicks to onClick. onClick dispatches by view id,
 * including child views of the version and logout dialogs, which register this activity as their
 * listener when shown. So showVersionDialog must run before iv_close or tv_sure clicks arrive, and
 * tv_sure also needs version set. A receiver registered in onResume and unregistered in onPause
 * keeps volumeBar in step with the system music volume.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.api2.StoreApi as UserService
import app.http.ServiceFactory as RetrofitManager
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import app.ui.holder.Md5Utils
import app.ui.holder.PrefsUtils
import app.ui.holder.SpanUtils
import app.ui.holder.ViewHolder
import cn.belreren.cm.R
import app.api2.StoreApi
import app.api.provider.GsonInstance
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.contract.DialogConvertListener
import cn.belreren.base.image.ImageLoader
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.base.wedget.NotificationHelper
import cn.belreren.base.wedget.dialog.BaseDialog
import cn.belreren.base.wedget.dialog.ConvertDialog
import cn.belreren.lm.bean.Version
import cn.belreren.lm.bean.store.LoginData

class CentreActivity : BaseActivity3(), View.OnClickListener {
    /**
     * Filled from the stored LoginData in initViews and shown highlighted in the logout prompt;
     * stays empty if nothing parses.
     */
    private var storeName = ""
    /**
     * Compared with Md5Utils.md5 of the typed password at logout, so equality needs it stored in
     * that same form.
     */
    private var storePwd = ""
    private lateinit var userService: UserService
    private lateinit var exitDialog: CustomDialog
    /**
     * Not assigned in this class; the tv_sure branch dereferences it with !! for the download URL.
     */
    var version: Version? = null
    /**
     * Null until showVersionDialog runs, which replaces it with a new dialog on every call.
     */
    private var versionDialog: CustomDialog? = null
    private lateinit var volumeDialog: ConvertDialog
    /**
     * Null until the volume dialog is first converted; the broadcast receiver uses a safe call so
     * earlier volume changes are ignored.
     */
    var volumeBar: SeekBar? = null
    private var volumeReceiver: VolumeChangeReceiver? = null

    private fun initViews() {
        val tvName = findViewById<TextView>(R.id.tv_name)
        tvName.text = "系统中心"

        val tvVersion = findViewById<TextView>(R.id.tv_version)
        tvVersion.text = "版本号:1.25.0"

        exitDialog = CustomDialog(mContext, R.layout.dialog_logout_lm)

        userService = ServiceFactory().createService(StoreApi::class.java)
        // An absent entry gives an empty string, which Gson parses to null, so the null check
        // below leaves both fields empty.
        val userDataStr = PrefsUtils.getStringOrEmpty("login", "user_data")

        val gson = GsonInstance.instance.gson
        val userData = gson.fromJson(userDataStr, LoginData::class.java)
        if (userData != null) {
            storeName = userData.storeDto.storeName
            storePwd = userData.storeDto.storePwd
        }
        // All four entries share this activity as listener, so onClick tells them apart by view
        // id.
        findViewById<ConstraintLayout>(R.id.cl_version).setOnClickListener(this)//版本更新
        findViewById<ConstraintLayout>(R.id.cl_setting).setOnClickListener(this)//系统设置
        findViewById<ConstraintLayout>(R.id.cl_voice).setOnClickListener(this)//音量调节
        findViewById<ConstraintLayout>(R.id.cl_logout).setOnClickListener(this)//退出登录
    }

    override fun onClick(v: View) {
        val intent = Intent()
        when (v.id) {
            //版本更新
            R.id.cl_version -> {
                // The version result is delivered on the main thread, where the observer may touch
                // views.
                userService.getVersion("https://updates.example/cm/cm_android.json")
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(VersionCheckObserver(this, mContext))
            }
            //系统设置
            R.id.cl_setting -> {
                startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
            }
            //音量调节
            R.id.cl_voice -> {
                showVolumeDialog()
            }
            //退出登录
            R.id.cl_logout -> {
                showLogoutDialog()
            }
            //关闭版本更新详情弹框
            R.id.iv_close -> {
                // Only reachable after showVersionDialog has set versionDialog and bound this
                // close button.
                versionDialog!!.dismiss()
            }
            //升级
            R.id.tv_sure -> {
                // The helper is passed to the download service and both consumers, so one
                // notification reports the whole download.
                val helper = NotificationHelper(mContext)
                helper.setup("渠道宝", "正在下载", R.mipmap.logo_start)
                val factory = RetrofitManager()
                val apiService =
                    factory.createDownloadService(UserService::class.java, helper, "")
                // Results are observed on an io thread, so the consumers run off the main thread;
                // version must be non-null here.
                apiService.downloadFile(version!!.url).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                        ApkDownloadConsumer(this, helper),
                        ApkDownloadErrorConsumer(helper)
                    )
                // The dialog closes right away; the download keeps running through the
                // subscription.
                versionDialog!!.dismiss()
            }
            R.id.tv_cancel -> {
                exitDialog.dismiss()
            }
            //确认退出
            R.id.tv_sure_logout -> {
                // Reads the password field of the logout dialog, which exists once
                // showLogoutDialog has shown it.
                val editPsw = exitDialog.findViewById<TextView>(R.id.edit_psw)!!
                val psw = editPsw.text.toString()
                // On a match the token is cleared, LoginActivity starts and finishAffinity closes
                // this activity and those below it in the task.
                if (storePwd == Md5Utils.md5(psw)) {
                    PrefsUtils.putStringAndCommit("login", "token", "")
                    startActivity(Intent(this, LoginActivity::class.java))
                    finishAffinity()
                } else {
                    showToast("密码错误")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_centre_lm, BaseActivity.LayoutMode.DEFAULT)
        initViews()
    }

    fun showVersionDialog(msg: String) {
        // A fresh dialog is built per call, so listeners and text are set again each time.
        versionDialog = CustomDialog(mContext, R.layout.dialog_version_lm)
        versionDialog!!.setGravity(Gravity.CENTER)
        versionDialog!!.show()
        // Half the screen width; -2 equals ViewGroup.LayoutParams.WRAP_CONTENT for the height.
        versionDialog!!.setWindowSize((DeviceUtils.getScreenWidth() * 0.5).toInt(), -2)

        val tvUpdateTip = versionDialog!!.findViewById<TextView>(R.id.tv_update_tip)!!
        tvUpdateTip.text = msg

        val ivGif = versionDialog!!.findViewById<ImageView>(R.id.iv_gif)
        ImageLoader.loadGif(ivGif, R.drawable.gif_update)

        // Both buttons call back into this activity's onClick, which handles the close and upgrade
        // ids.
        versionDialog!!.setChildClickListener(R.id.iv_close, this)//关闭解散弹框

        versionDialog!!.setChildClickListener(R.id.tv_sure, this)//升级
        // With cancel disabled, only the close or upgrade button dismisses it.
        versionDialog!!.setCancelable(false)
    }

    private fun showLogoutDialog() {
        exitDialog.show()
        // For storeName "A01" the title starts "您当前账号是A01请输入"; start is indexOf("账号是") 3 plus 3 =
        // 6, end is indexOf("请输入") = 9, so the red span covers exactly the store name.
        val title = "您当前账号是$storeName" + "请输入密码后点击确认退出。"
        val tvTitle = exitDialog.findViewById<TextView>(R.id.tv_title)!!
        tvTitle.text = SpanUtils.createColorSpan(
            title, Color.parseColor("#FFD23232"),
            title.indexOf("账号是") + 3, title.indexOf("请输入")
        )
        // Clearing these flags lets the dialog take focus so the soft keyboard can open for
        // password entry.
        exitDialog.window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        exitDialog.setWindowSize(
            (DeviceUtils.getScreenWidth() * 0.6).toInt(),
            (DeviceUtils.getScreenHeight() * 0.6).toInt()
        )
        exitDialog.setChildClickListener(R.id.tv_cancel, this)//关闭
        exitDialog.setChildClickListener(R.id.tv_sure_logout, this)//确认退出
    }

    private fun showVolumeDialog() {
        // A new dialog is created on every tap, and volumeDialog always points to the latest.
        val dialog = ConvertDialog.create()
        dialog.setLayoutResId(R.layout.dialog_volume_lm)
        volumeDialog = dialog
        volumeDialog.setConvertListener(object : DialogConvertListener(), View.OnClickListener {
            override fun convert(holer: ViewHolder, dialog: BaseDialog) {
                val audioManager =
                    getSystemService(Context.AUDIO_SERVICE) as AudioManager//获取音量管理实例对象，即系统service
                //获取当前streamType的最大音量值
                val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                volumeBar = holer.getItemView().findViewById(R.id.seekBar)
                volumeBar!!.max = max// 设置滚动条的最大值为音量系统的最大值
                // 获取当前streamType的音量值
                val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                volumeBar!!.progress = current// 设置滚动的当前值为当前系统音量值
                val listener = VolumeSeekBarListener(audioManager, current)
                volumeBar!!.setOnSeekBarChangeListener(listener)
            }

            @SuppressLint("ApplySharedPref")
            override fun onClick(v: View?) {
                when (v!!.id) {
                }
            }
        })
        // Sizing and gravity are applied after show on the shown dialog.
        volumeDialog.show(supportFragmentManager, "dialog")
        volumeDialog.setTopGravity(true)
        volumeDialog.setWidth((DeviceUtils.getScreenWidth() * 0.3).toInt())
        volumeDialog.setHeight((DeviceUtils.getScreenHeight() * 0.15).toInt())
        volumeDialog.setCancelable(true)
    }

    /**
     * 当音量改变时 会触发
     */
    private inner class VolumeChangeReceiver : BroadcastReceiver() {
        /**
         * Reads the music stream volume on each volume broadcast so the bar follows hardware key
         * changes too.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent!!.action.equals("android.media.VOLUME_CHANGED_ACTION")) {
                val audioManager =
                    context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager//获取音量管理实例对象，即系统service
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // 音量弹框未打开过时没有滚动条
                volumeBar?.progress = currentVolume
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver is only active while the screen
        // is in the foreground.
        unregisterReceiver(volumeReceiver)
    }

    override fun onResume() {
        super.onResume()
        // A new receiver is created on each resume, replacing the one unregistered in onPause.
        volumeReceiver = VolumeChangeReceiver()//实例化广播
        val filter = IntentFilter()
        filter.addAction("android.media.VOLUME_CHANGED_ACTION")
        registerReceiver(volumeReceiver, filter)
    }
}
