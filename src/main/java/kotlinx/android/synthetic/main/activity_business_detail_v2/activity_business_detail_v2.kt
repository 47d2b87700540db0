/*
 * Looks up the business detail screen's loading overlay, sort radio buttons and their group,
 * result list, and filter and search texts by id on an Activity. Every read runs findViewById
 * afresh over the current view tree. The result is cast to the declared type, so a view of another
 * class under that id throws ClassCastException when the property is read.
 */
package kotlinx.android.synthetic.main.activity_business_detail_v2

import android.app.Activity
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R

val Activity.cl_loading: ConstraintLayout get() = findViewById(R.id.cl_loading)
val Activity.loading: ProgressBar get() = findViewById(R.id.loading)
val Activity.loading_text: TextView get() = findViewById(R.id.loading_text)
val Activity.rb_order_default: RadioButton get() = findViewById(R.id.rb_order_default)
val Activity.rb_order_inventory: RadioButton get() = findViewById(R.id.rb_order_inventory)
val Activity.rb_order_price: RadioButton get() = findViewById(R.id.rb_order_price)
val Activity.rb_order_sales: RadioButton get() = findViewById(R.id.rb_order_sales)
val Activity.rg_order_business: RadioGroup get() = findViewById(R.id.rg_order_business)
val Activity.rv_content: RecyclerView get() = findViewById(R.id.rv_content)
val Activity.tv_business_filter: TextView get() = findViewById(R.id.tv_business_filter)
val Activity.tv_search_btn: TextView get() = findViewById(R.id.tv_search_btn)
