/*
 * Login screen. It pre-fills saved credentials and jumps straight to HomeActivity when a token is
 * already stored. Otherwise it sends the account, an MD5 hash of the password and the device MAC
 * address to StoreApi.login. LoginObserver receives this activity, the raw password and the
 * account to handle the response. initViews, run from onCreate, also requests storage and
 * phone-state permissions.
 */
package cn.belreren.lm.activity

import app.api2.StoreApi as UserService
import app.http.ServiceFactory as RetrofitManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import app.ui.holder.Md5Utils as Md5Util
import app.ui.holder.PrefsUtils
import cn.belreren.cm.R
import app.api2.StoreApi
import app.base.util.DeviceMac
import cn.belreren.base.activity.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginActivity : IdleTimeoutActivity(), View.OnClickListener {

    /**
     * Created in initViews, before the submit button gets its click handler.
     */
    private lateinit var userService: UserService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_lm)
        initViews()
    }

    private fun initViews() {
        val name = findViewById<TextView>(R.id.tv_name)
        name.text = "登录"
        val tipName = findViewById<TextView>(R.id.tv_title_tip)
        tipName.text = "Login"
        val psw = PrefsUtils.getString("login", "user_psw")
        val account = PrefsUtils.getString("login", "user_account")
        // The account is filled in only when a password is stored. account!! throws if a password
        // is saved without an account.
        if (!TextUtils.isEmpty(psw)) {
            val pswView = findViewById<EditText>(R.id.edit_psw)
            pswView.setText(psw!!)
            val accountView = findViewById<EditText>(R.id.edit_account)
            accountView.setText(account!!)
        }
        userService = RetrofitManager().createService(UserService::class.java)
        val submit = findViewById<TextView>(R.id.tv_submit)
        submit.setOnClickListener(this)
        val token = PrefsUtils.getString("login", "token")
        // With a stored token, the screen opens Home and finishes, so pressing back does not
        // return to the login form.
        if (!TextUtils.isEmpty(token)) {
            val intent = Intent()
            intent.setClass(mContext, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }
        DeviceUtils.requestPermissions(this, mutableListOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE))
    }

    private fun submitLogin() {
        val accountView = findViewById<EditText>(R.id.edit_account)
        val account = accountView.text.toString()
        val pswView = findViewById<EditText>(R.id.edit_psw)
        val psw = pswView.text.toString()
        // The account is checked before the password. Each empty field stops submission with its
        // own toast.
        if (TextUtils.isEmpty(account)) {
            showToast("请输入账号！")
            return
        }
        if (TextUtils.isEmpty(psw)) {
            showToast("请输入密码！")
            return
        }
        val params = mutableMapOf<String, Any>()
        params["userName"] = account
        // The server receives the MD5 digest of the password, not the typed text.
        params["psw"] = Md5Util.md5(psw)
        params["machineCode"] = DeviceMac.getMacAddress()
        // loadingDialog is invoked when the request is subscribed, and the results are observed on
        // the main thread.
        val observable = userService
                .login(params)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        // The raw password and account go to LoginObserver, not the hashed value.
        observable.subscribe(LoginObserver(this, psw, account, mContext, loadingDialog))
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tv_submit) {
            submitLogin()
        }
    }

    companion object {
        /**
         * Gives outside code the activity's mContext, typed as BaseActivity.
         */
        fun getContext(loginActivity: LoginActivity): BaseActivity {
            return loginActivity.mContext
        }
    }
}
