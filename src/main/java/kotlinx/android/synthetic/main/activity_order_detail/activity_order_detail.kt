/*
 * Reads the order detail screen's pay and cancel buttons, product list, status, code, creation
 * time, consignee, address, count, price and discount type texts by id from an Activity. The
 * getters keep nothing; every read searches the current view tree.
 */
package kotlinx.android.synthetic.main.activity_order_detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R

val Activity.tv_pay: TextView get() = findViewById(R.id.tv_pay)
val Activity.tv_cancel: TextView get() = findViewById(R.id.tv_cancel)
val Activity.rv_order_product: RecyclerView get() = findViewById(R.id.rv_order_product)
val Activity.tv_order_status: TextView get() = findViewById(R.id.tv_order_status)
val Activity.tv_order_code: TextView get() = findViewById(R.id.tv_order_code)
val Activity.tv_order_create_time: TextView get() = findViewById(R.id.tv_order_create_time)
val Activity.tv_consignee: TextView get() = findViewById(R.id.tv_consignee)
val Activity.tv_address: TextView get() = findViewById(R.id.tv_address)
val Activity.tv_order_num: TextView get() = findViewById(R.id.tv_order_num)
val Activity.tv_order_price: TextView get() = findViewById(R.id.tv_order_price)
val Activity.tv_favorable_type: TextView get() = findViewById(R.id.tv_favorable_type)
/**
 * line3 is declared as plain View, so only View methods are available on it without a further
 * cast.
 */
val Activity.line3: View get() = findViewById(R.id.line3)
