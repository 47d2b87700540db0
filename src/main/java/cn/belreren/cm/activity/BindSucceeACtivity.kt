/*
 * Confirmation screen after binding: it highlights the store name passed in the storeName extra,
 * shows the current device time, and its go button moves on to HomeActivity.
 */
package cn.belreren.cm.activity

import cn.belreren.base.activity.BaseActivity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.holder.SpanUtils
import cn.belreren.cm.R
import java.text.SimpleDateFormat
import java.util.Date

class BindSucceeACtivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_succeed)
        findViewById<TextView>(R.id.tv_name).text = "登录"
        findViewById<TextView>(R.id.tv_title_tip).text = "Login"
        val bandInfo = "渠道宝已成功绑定到您的店铺“" + intent.getStringExtra("storeName") + "”"
        // Colours the text between the opening quote and the final closing quote; a missing extra
        // is concatenated as "null".
        findViewById<TextView>(R.id.tv_band_info).text = SpanUtils.createColorSpan(bandInfo, Color.parseColor("#FF00DB39"), bandInfo.indexOf("“") + 1, bandInfo.length - 1)
        findViewById<TextView>(R.id.tv_go).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_bind_succ_time).text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Finishes after starting HomeActivity, so Back does not return to this screen.
            R.id.tv_go -> startActivity(Intent(mContext, HomeActivity::class.java)).also { finish() }
        }
    }
}
