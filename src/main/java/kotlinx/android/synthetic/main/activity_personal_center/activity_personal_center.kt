/*
 * Reads the personal centre's two title texts and five link icons by id from an Activity; each
 * read is a fresh findViewById, so the views are never cached.
 */
package kotlinx.android.synthetic.main.activity_personal_center

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import cn.belreren.cm.R

val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_title_tip: TextView get() = findViewById(R.id.tv_title_tip)
val Activity.iv_cart: ImageView get() = findViewById(R.id.iv_cart)
val Activity.iv_order: ImageView get() = findViewById(R.id.iv_order)
val Activity.iv_address: ImageView get() = findViewById(R.id.iv_address)
val Activity.iv_system: ImageView get() = findViewById(R.id.iv_system)
val Activity.iv_switch: ImageView get() = findViewById(R.id.iv_switch)
