/*
 * Reads the product detail screen's views by id from an Activity, one findViewById per read with
 * nothing cached.
 */
package kotlinx.android.synthetic.main.activity_product_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R

val Activity.tv_params: TextView get() = findViewById(R.id.tv_params)
val Activity.tv_add_cart: TextView get() = findViewById(R.id.tv_add_cart)
val Activity.iv_cart: ImageView get() = findViewById(R.id.iv_cart)
/**
 * iv_close and include are declared as plain View, so their reads accept any view class under the
 * id; every other property is cast to its declared widget class.
 */
val Activity.iv_close: View get() = findViewById(R.id.iv_close)
val Activity.iv_pic: ImageView get() = findViewById(R.id.iv_pic)
val Activity.rv_pics: RecyclerView get() = findViewById(R.id.rv_pics)
val Activity.include: View get() = findViewById(R.id.include)
val Activity.tv_product_name: TextView get() = findViewById(R.id.tv_product_name)
val Activity.tv_price: TextView get() = findViewById(R.id.tv_price)
val Activity.tv_delivery_time: TextView get() = findViewById(R.id.tv_delivery_time)
val Activity.tv_stock: TextView get() = findViewById(R.id.tv_stock)
