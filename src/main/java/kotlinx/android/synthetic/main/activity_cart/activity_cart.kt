/*
 * Reads the cart screen's title, address, item list, select-all box, delete, total count, coupon,
 * total price and pay views by id from an Activity. No view is cached: each property read is a new
 * findViewById over the current view tree.
 */
package kotlinx.android.synthetic.main.activity_cart

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R

val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_title_tip: TextView get() = findViewById(R.id.tv_title_tip)
val Activity.tv_address: TextView get() = findViewById(R.id.tv_address)
val Activity.rv_cart: RecyclerView get() = findViewById(R.id.rv_cart)
val Activity.cb_select_all: CheckBox get() = findViewById(R.id.cb_select_all)
val Activity.tv_del: TextView get() = findViewById(R.id.tv_del)
val Activity.tv_cart_sum_num: TextView get() = findViewById(R.id.tv_cart_sum_num)
val Activity.tv_coupons: TextView get() = findViewById(R.id.tv_coupons)
val Activity.tv_sum_price: TextView get() = findViewById(R.id.tv_sum_price)
val Activity.tv_pay: TextView get() = findViewById(R.id.tv_pay)
