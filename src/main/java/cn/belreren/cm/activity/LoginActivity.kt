/*
 * Login screen that fills in the saved account and password and jumps straight to HomeActivity
 * when a saved token exists. It also asks for storage and phone-state permissions. On submit it
 * sends the account, a hashed password and the device MAC to the login service. Each onResume
 * fetches version info through LoginVersionObserver, and the version field decides whether a
 * special empty-account entry opens the server-address confirm dialog. The dialogs are wired to
 * listener classes that take this activity, which is why confirmDialog, urlAdapter and
 * showUrlDialog are reachable from outside.
 */
package cn.belreren.cm.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import app.ui.holder.Md5Utils
import app.ui.holder.PrefsUtils
import app.base2.ViewIds
import app.adapter.AreaAdapter
import app.api.MainApi
import app.base.util.DeviceMac
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.cm.bean.Version
import cn.belreren.cm.bean.store.Area
import cn.belreren.cm.sys.ServerUrls
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 登陆界面
 */
class LoginActivity : BaseActivity(), View.OnClickListener {
    //用于选择服务器地址
    private lateinit var urlDialog: CustomDialog
    /**
     * Created in initViews; the private setter means only this class replaces it.
     */
    lateinit var confirmDialog: CustomDialog
        private set
    lateinit var urlAdapter: AreaAdapter
        private set
    private lateinit var manager: LinearLayoutManager
    lateinit var userService: MainApi

    /**
     * Read by submitLogin; while it is null, the special entry never opens the confirm dialog.
     */
    var version: Version? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(TAG, "LoginActivity onCreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, after initViews has created userService in onCreate.
        checkVersion()
    }

    private fun initViews() {
        val title = findViewById<TextView>(ViewIds.tv_name)
        title.text = "登录"
        val titleTip = findViewById<TextView>(ViewIds.tv_title_tip)
        titleTip.text = "Login"
        urlDialog = CustomDialog(activity, R.layout.dialog_url_choice)
        confirmDialog = CustomDialog(activity, R.layout.dialog_inp_confirm)
        val psw = PrefsUtils.getStringOrEmpty("login", "user_psw")
        val user = PrefsUtils.getStringOrEmpty("login", "user_account")
        // Both fields are filled only when a password was saved; a saved account alone is not
        // shown.
        if (!TextUtils.isEmpty(psw)) {
            val pswTxt = findViewById<EditText>(ViewIds.edit_psw)
            pswTxt.setText(psw!!)
            val accountTxt = findViewById<EditText>(ViewIds.edit_account)
            accountTxt.setText(user!!)
        }
        // Must exist before checkVersion runs in onResume and before any submit.
        userService = ServiceFactory().createService(MainApi::class.java)
        findViewById<View>(ViewIds.tv_submit).setOnClickListener(this)

        //判断是否已经登录
        val token = PrefsUtils.getStringOrEmpty("login", "token")
        // A saved token makes the screen forward to HomeActivity and close. The rest of initViews,
        // including the permission request, still runs, because finish does not return early.
        if (!TextUtils.isEmpty(token)) {
            val intent = Intent()
            intent.setClass(activity, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }

        //申请权限
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_PHONE_STATE)
        DeviceUtils.requestPermissions(this, permissions)
    }

    /**
     * 显示修改服务器地址确认dialog
     */
    private fun showConfirmDialog() {
        confirmDialog.show()
        val screenWidth = DeviceUtils.getScreenWidth()
        val screenHeight = DeviceUtils.getScreenHeight()
        // The dialog is shown first, then sized to 60% of the screen each way; for example, 1080
        // by 1920 gives 648 by 1152.
        confirmDialog.setWindowSize((screenWidth * 0.6).toInt(), (screenHeight * 0.6).toInt())
        val tvTip = confirmDialog.findViewById<TextView>(R.id.tv_tip)
        tvTip?.text = "如造成任何损失，请自行负责"
        // Both listeners are set again on every call.
        confirmDialog.setChildClickListener(R.id.tv_cancel, LoginDismissListener(this))
        confirmDialog.setChildClickListener(R.id.tv_confirm,
                LoginPasswordClickListener(this))
    }

    /**
     * 显示修改服务器地址dialog
     */
    fun showUrlDialog() {
        urlDialog.show()
        // The adapter doubles as a built-once flag. Size, list and listener are set only on the
        // first call; later calls just show the dialog.
        if (!::urlAdapter.isInitialized) {
            val screenWidth = DeviceUtils.getScreenWidth()
            val screenHeight = DeviceUtils.getScreenHeight()
            urlDialog.setWindowSize((screenWidth * 0.6).toInt(), (screenHeight * 0.6).toInt())

            val urlList = mutableListOf<Area>()
            // Each server address becomes an Area whose name is the address, so AreaAdapter can
            // list it.
            for (url in ServerUrls.instance.urls) {
                val area = Area()
                area.name = url
                urlList.add(area)
            }

            urlAdapter = AreaAdapter(activity, urlList)
            manager = LinearLayoutManager(activity)
            // Throws if the dialog layout has no rv_url.
            val urlRecyclerView = urlDialog.findViewById<RecyclerView>(R.id.rv_url)!!
            urlRecyclerView.layoutManager = manager
            urlRecyclerView.adapter = urlAdapter
            urlAdapter.setOnItemClickListener(AreaClickListener(this, urlRecyclerView))
        }
    }

    /**
     * 提交登录
     */
    private fun submitLogin() {
        var user = findViewById<EditText>(ViewIds.edit_account).text.toString()
        val psw = findViewById<EditText>(ViewIds.edit_psw).text.toString()
        // An empty account with this particular password opens the confirm dialog, but only when
        // version info is present with canDev set. The empty-account check below still runs, so
        // the toast appears and no login is sent.
        if (TextUtils.isEmpty(user) && psw == "vendor.example") {
            if (version != null) {
                if (version!!.canDev) {
                    //显示修改
                    showConfirmDialog()
                }
            }
        }
        if (TextUtils.isEmpty(user)) {
            showToast("请输入账号！")
            return
        }
        if (TextUtils.isEmpty(psw)) {
            showToast("请输入密码！")
            return
        }
        // Insertion order userName, psw, machineCode is kept. The password is sent as the
        // Md5Utils.md5 value, not the typed text.
        val params = LinkedHashMap<String, Any>()
        params["userName"] = user
        val pswMd5 = Md5Utils.md5(psw)
        params["psw"] = pswMd5
        params["machineCode"] = DeviceMac.getMacAddress()

        // The loading dialog is handed to doOnSubscribe, so it acts when the request is
        // subscribed; both subscription and results use the main thread.
        val loginRequest = userService.login(params).doOnSubscribe(loadingDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        // LoginObserver receives the plain password and account together with the request result.
        loginRequest.subscribe(LoginObserver(this, psw, user, activity, loadingDialog))
    }

    private fun checkVersion() {
        //检查版本
        val versionRequest = userService.getVersion("https://app.vendor.example/cm/cm_android.json")
            .observeOn(AndroidSchedulers.mainThread())
        versionRequest.subscribe(LoginVersionObserver(this, activity))
    }

    public override fun onClick(v: View) {
        if (v.id == R.id.tv_submit) {
            submitLogin()
        }
    }

    // Members that this screen's Java helpers call.
    companion object {
        /**
         * Returns the same activity, typed as BaseActivity.
         */
        @JvmStatic fun getContext(a: LoginActivity): BaseActivity = a
    }
}
