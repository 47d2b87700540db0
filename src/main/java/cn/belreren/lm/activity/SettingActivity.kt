/*
 * Settings screen that routes taps on its entries: the order and address entries open their list
 * screens, and logout overwrites the stored token and opens the login screen.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.resources.LayoutIds
import app.resources.CartResIds
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.holder.PrefsUtils
import cn.belreren.cm.R
import cn.belreren.base.activity.BaseActivity

class SettingActivity : BaseActivity3(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses setContentLayout in DEFAULT mode; listeners are attached after it because
        // findViewById needs the inflated layout.
        setContentLayout(LayoutIds.activity_setting_lm, BaseActivity.LayoutMode.DEFAULT);
        setupListeners()
    }

    private fun setupListeners() {
        findViewById<TextView>(CartResIds.tv_help).setOnClickListener(this)
        findViewById<TextView>(CartResIds.tv_check_update).setOnClickListener(this)
        findViewById<TextView>(CartResIds.tv_logout).setOnClickListener(this)
        findViewById<TextView>(CartResIds.tv_address).setOnClickListener(this)
        findViewById<TextView>(CartResIds.tv_order).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // A fresh Intent is made for each tap, and each branch sets its own target class.
        val intent = Intent()
        when (v.id) {
            CartResIds.tv_help -> {
            }
            CartResIds.tv_check_update -> {
            }
            CartResIds.tv_order -> {
                intent.setClass(activity, OrderListActivity::class.java)
                startActivity(intent)
            }
            CartResIds.tv_address -> {
                intent.setClass(activity, AddressListActivity::class.java)
                startActivity(intent)
            }
            CartResIds.tv_logout -> {
                // Overwrites "token" in the "login" preferences before LoginActivity starts; this
                // activity is not finished, so it stays in the back stack.
                PrefsUtils.putStringAndCommit("login", "token", "")
                intent.setClass(activity, LoginActivity::class.java)
                startActivity(intent)
            }

        }
    }


}
