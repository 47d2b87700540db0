/*
 * Binds this device to a store under a name the user enters, through MainApi.bindMachine, and
 * first warns when the device is already bound elsewhere. initView creates the service, restores
 * LoginData from the JSON saved under "login"/"user_data", and builds the warning text. Tapping
 * tv_bind runs submitBind, which checks the name and subscribes BindAccountObserver, passing it
 * the entered values.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.http.ServiceFactory
import app.ui.holder.PrefsUtils
import app.ui.holder.SpanUtils
import app.api.MainApi
import app.base.util.GsonInstance
import cn.belreren.cm.R
import cn.belreren.cm.bean.store.LoginData
import io.reactivex.android.schedulers.AndroidSchedulers

class BindActivity : BaseActivity(), View.OnClickListener {
    private lateinit var userService: MainApi
    /**
     * Null when no user JSON is stored; it is set in initView and read by helpers through
     * getLoginData.
     */
    var loginData: LoginData? = null

    private fun submitBind() {
        val machineName = findViewById<EditText>(R.id.edit_name).text.toString()
        val remark2 = findViewById<EditText>(R.id.edit_remark).text.toString()
        // An empty remark is still sent, as an empty string, so the request map always carries
        // both keys.
        val remark = if (TextUtils.isEmpty(remark2)) "" else remark2
        // Only the name is required; when it is empty a toast is shown and no request is made.
        if (TextUtils.isEmpty(machineName)) {
            showToast("请输入渠道宝名")
            return
        }
        // LinkedHashMap keeps the insertion order: machineName first, then remark.
        val map = LinkedHashMap<String, Any>()
        map["machineName"] = machineName
        map["remark"] = remark
        userService.bindMachine(map)
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BindAccountObserver(this, machineName, remark, mContext, loadingDialog))
    }

    private fun initView() {
        userService = ServiceFactory().createService(MainApi::class.java)
        val userJson = PrefsUtils.getStringOrEmpty("login", "user_data")
        loginData = if (TextUtils.isEmpty(userJson)) null else GsonInstance.instance.getGson()!!.fromJson(userJson, LoginData::class.java)
        findViewById<TextView>(R.id.tv_bind).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_name).text = "登录"
        findViewById<TextView>(R.id.tv_title_tip).text = "Login"
        // The warning appears only when both the old and the new store names are non-empty;
        // otherwise the tip view is hidden.
        if (loginData != null && !TextUtils.isEmpty(loginData?.oldStoreName) && !TextUtils.isEmpty(loginData?.newStoreName)) {
            // Index arithmetic colours the old store name red and the new one green. With old "A"
            // and new "B", "绑定了" starts at 5, so red covers [8,9). "关联到" starts at 15, so green
            // covers [18,19) and stops before the trailing question mark at 19.
            val content = "该机器已经绑定了" + loginData?.oldStoreName + "您是否要重新关联到" + loginData?.newStoreName + "？"
            val bandNameColor = ForegroundColorSpan(Color.parseColor("#FF00DB39"))
            val spanContent = SpanUtils.createColorSpan(content, Color.RED,
                    content.indexOf("绑定了") + 3,
                    content.indexOf("您是否要"))
            spanContent.setSpan(bandNameColor, content.indexOf("关联到") + 3, content.length - 1, 34)
            findViewById<TextView>(R.id.tv_bind_tip).setText(spanContent)
            findViewById<TextView>(R.id.tv_bind_tip).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_bind_tip).visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_back -> {
                finish()
            }
            R.id.tv_bind -> {
                submitBind()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind)
        initView()
    }

    // Members that this screen's Java helpers call.
    companion object {
        /**
         * Returns the activity itself, typed as BaseActivity.
         */
        @JvmStatic fun getContext(a: BindActivity): BaseActivity = a
        @JvmStatic fun getLoginData(a: BindActivity) = a.loginData
    }
}
