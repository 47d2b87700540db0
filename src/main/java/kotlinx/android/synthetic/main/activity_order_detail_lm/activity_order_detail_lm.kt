/*
 * Finds line3 as a plain View and order_content_tv as a TextView by id, on every read.
 */
package kotlinx.android.synthetic.main.activity_order_detail_lm

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.belreren.cm.R

val Activity.line3: View get() = findViewById(R.id.line3)
val Activity.order_content_tv: TextView get() = findViewById(R.id.order_content_tv)
