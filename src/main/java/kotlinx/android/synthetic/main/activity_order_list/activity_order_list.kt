/*
 * Reads the order list screen's title texts, two mall tabs, status radio group and order list by
 * id from an Activity. Every read is a new findViewById; nothing is cached.
 */
package kotlinx.android.synthetic.main.activity_order_list

import android.app.Activity
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R

val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_title_tip: TextView get() = findViewById(R.id.tv_title_tip)
val Activity.tv_eds_mall: TextView get() = findViewById(R.id.tv_eds_mall)
val Activity.tv_self_mall: TextView get() = findViewById(R.id.tv_self_mall)
val Activity.rg_order_status: RadioGroup get() = findViewById(R.id.rg_order_status)
val Activity.rv_order_list: RecyclerView get() = findViewById(R.id.rv_order_list)
