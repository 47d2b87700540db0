/*
 * Lets the user bind this machine under a typed name and an optional remark, and sends both to
 * StoreApi.bindMachine. initView creates the service and restores saved LoginData from preferences
 * with Gson. When that data holds both an old and a new store name, it shows a tip with each name
 * in a different color. Tapping bind checks the name and submits the request, and the response
 * goes to BindObserver, which receives this activity.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.resources.LayoutIds
import app.resources.CartResIds
import cn.belreren.base.activity.BaseActivity
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.http.ServiceFactory
import app.ui.holder.PrefsUtils
import app.ui.holder.SpanUtils
import cn.belreren.cm.R
import app.api2.StoreApi
import app.api.provider.GsonInstance
import cn.belreren.lm.bean.store.LoginData
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.LinkedHashMap

class BindActivity : BaseActivity3(), View.OnClickListener {

    private lateinit var userService: StoreApi
    /**
     * Stays null when no saved login string exists, and the binding tip is then hidden.
     */
    var loginData: LoginData? = null

    /**
     * 提交绑定请求
     */
    private fun submitBind() {
        val name: String = findViewById<EditText>(CartResIds.edit_name).text.toString()
        val remark: String = findViewById<EditText>(CartResIds.edit_remark).text.toString()
        // An empty name stops here with a toast and sends no request.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入渠道宝名")
            return
        }
        // LinkedHashMap keeps the keys in insertion order, machineName and then remark.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["machineName"] = name
        // An empty remark is sent as an empty string rather than left out of the map.
        map["remark"] = if (TextUtils.isEmpty(remark)) "" else remark
        val bindResult = userService.bindMachine(map)

        bindResult.doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        BindObserver(this, mContext, loadingDialog)
                )
    }

    private fun initView() {
        userService = ServiceFactory().createService(StoreApi::class.java)
        val loginData1 = PrefsUtils.getStringOrEmpty("login", "user_data")
        if (!TextUtils.isEmpty(loginData1)) loginData = GsonInstance.instance.gson.fromJson(loginData1, LoginData::class.java)
        findViewById<TextView>(CartResIds.tv_bind).setOnClickListener(this)
        findViewById<TextView>(CartResIds.tv_back).setOnClickListener(this)
        findViewById<TextView>(CartResIds.tv_name).text = "登录"
        findViewById<TextView>(CartResIds.tv_title_tip).text = "Login"
        if (loginData != null) {
            // The tip needs both names. If either name is empty, or loginData is null, tv_bind_tip
            // is set to GONE.
            if (!TextUtils.isEmpty(loginData!!.oldStoreName) && !TextUtils.isEmpty(loginData!!.newStoreName)) {
                val tip =
                        "该机器已经绑定了" + loginData!!.oldStoreName + "您是否要重新关联到" + loginData!!.newStoreName + "？"
                val span = ForegroundColorSpan(Color.parseColor("#FF00DB39"))
                // Worked example with old name "A" and new name "B": "绑定了" starts at index 5, so
                // the red span runs from 8 up to index 9, where "您是否要" starts, and covers exactly
                // "A".
                val spannableString = SpanUtils.createColorSpan(
                        tip,
                        Color.RED,
                        tip.indexOf("绑定了") + 3, tip.indexOf("您是否要") //所要改变的内容开头及结尾
                ) //返回改变了颜色的SpannableString
                // Continuing the example, "关联到" starts at index 15, so this span runs from 18 to
                // the length 20 minus 1. It covers "B" and leaves the final question mark
                // uncolored.
                spannableString.setSpan(
                        span,
                        tip.indexOf("关联到") + 3,
                        tip.length - 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                ) //开头不包含，结尾包含

                findViewById<TextView>(CartResIds.tv_bind_tip).text = spannableString
                findViewById<TextView>(CartResIds.tv_bind_tip).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(CartResIds.tv_bind_tip).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(CartResIds.tv_bind_tip).visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            CartResIds.tv_bind -> submitBind()
            CartResIds.tv_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_bind_lm)
        initView()
    }
}
