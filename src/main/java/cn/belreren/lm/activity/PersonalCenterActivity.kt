package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import cn.belreren.cm.R
import cn.belreren.base.activity.BaseActivity

class PersonalCenterActivity : BaseActivity3(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_personal_center_lm, BaseActivity.LayoutMode.DEFAULT)
        findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_order).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_address).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_system).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_switch).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // startActivity runs for every click. A view id that has no branch here leaves this Intent
        // without a target, so each newly registered icon needs its own branch.
        var intent = Intent()
        when (v.id) {
            R.id.iv_cart -> intent.setClass(mContext, CartActivity::class.java)
            R.id.iv_order -> intent.setClass(mContext, OrderListActivity::class.java)
            R.id.iv_address -> intent.setClass(mContext, AddressListActivity::class.java)
            R.id.iv_system -> intent.setClass(mContext, CentreActivity::class.java)
            R.id.iv_switch -> {
                val uri = Uri.parse("activity://select/role?jsonData=123")
                intent = Intent(Intent.ACTION_VIEW, uri)
            }
        }
        startActivity(intent)
    }
}
