/*
 * Reads the pay screen's title, payment icon, order code, consignee, address, total and cancel
 * time views by id from an Activity. Each read runs findViewById again over the current view tree,
 * and nothing is stored.
 */
package kotlinx.android.synthetic.main.activity_pay

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import cn.belreren.cm.R

val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_title_tip: TextView get() = findViewById(R.id.tv_title_tip)
val Activity.iv_ali_pay: ImageView get() = findViewById(R.id.iv_ali_pay)
val Activity.tv_order_code: TextView get() = findViewById(R.id.tv_order_code)
val Activity.tv_consignee: TextView get() = findViewById(R.id.tv_consignee)
val Activity.tv_address: TextView get() = findViewById(R.id.tv_address)
val Activity.tv_sum_price: TextView get() = findViewById(R.id.tv_sum_price)
val Activity.tv_cancel_time: TextView get() = findViewById(R.id.tv_cancel_time)
