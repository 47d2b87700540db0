/*
 * Personal-center screen that sets its title and sends taps on five icons to the cart, address
 * list, settings, role selection and order list screens.
 */
package cn.belreren.cm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.belreren.base.activity.BaseActivity
import cn.belreren.cm.R
import kotlinx.android.synthetic.main.activity_personal_center.*

class PersonalCenterActivity : BaseActivity(), View.OnClickListener {

    // One listener serves all five icons: the view id picks the target class, then a single
    // startActivity call launches it.
    override fun onClick(view: View) {
        var intent: Intent = Intent()
        when (view.id) {
            R.id.iv_cart -> intent.setClass(mContext, CartActivity::class.java)
            R.id.iv_address -> intent.setClass(mContext, AddressListActivity::class.java)
            R.id.iv_system -> intent.setClass(mContext, SettingActivity::class.java)
            R.id.iv_switch -> intent.setClass(mContext, SelectRoleActivity::class.java)
            R.id.iv_order -> intent.setClass(mContext, OrderListActivity::class.java)
        }
        startActivity(intent);
    }

    private fun initTitle() {
        tv_name.text = "个人中心"
        tv_title_tip.text = "Personal Center"
    }

    // Registers this activity for each icon, so every tap reaches onClick.
    private fun initClickListeners() {

        iv_cart.setOnClickListener(this)
        iv_order.setOnClickListener(this)
        iv_address.setOnClickListener(this)
        iv_system.setOnClickListener(this)
        iv_switch.setOnClickListener(this)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_personal_center, BaseActivity.LayoutMode.DEFAULT)
        initClickListeners()
        initTitle()

    }
}
