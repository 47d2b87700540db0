/*
 * Confirms a successful binding. It shows the store name from the "storeName" extra inside a
 * colored message and stamps the current device time. Tapping tv_go opens HomeActivity and
 * finishes this screen.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.resources.LayoutIds
import app.resources.CartResIds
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

class BindSucceeACtivity : BaseActivity3(), View.OnClickListener {
    override fun onClick(v: View) {
        when (v.id) {
            CartResIds.tv_go -> {
                startActivity(Intent(mContext, HomeActivity::class.java))
                // finish removes this confirmation screen from the back stack, so pressing Back in
                // HomeActivity does not return here.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_bind_succeed_lm)
        findViewById<TextView>(CartResIds.tv_name).text = "登录"
        findViewById<TextView>(CartResIds.tv_title_tip).text = "Login"
        // getStringExtra gives null when the extra is missing, and the string template below would
        // then show the text "null".
        val storeName = intent.getStringExtra("storeName")
        val tip = "渠道宝已成功绑定到您的店铺“$storeName”"
        // The span starts just after the opening quote and ends at length-1, so only the store
        // name is colored and the closing quote is not.
        findViewById<TextView>(CartResIds.tv_band_info).text = SpanUtils.createColorSpan(
                tip,
                Color.parseColor("#FF00DB39"),
                tip.indexOf("“") + 1,
                tip.length - 1
        )
        findViewById<TextView>(CartResIds.tv_go).setOnClickListener(this)

        // Uses the device's default locale and time zone. The time shown is when this screen was
        // created, not a value from the server.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val now: Date = Date()
        findViewById<TextView>(CartResIds.tv_bind_succ_time).text = format.format(now)
    }
}
