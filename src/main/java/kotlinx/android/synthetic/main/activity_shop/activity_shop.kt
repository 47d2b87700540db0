/*
 * Reads the shop screen's title texts, two mall tabs, search and filter buttons, sort group,
 * background, content list and loading overlay by id from an Activity. Each read is a fresh
 * findViewById. pb_loading and tv_loading_text share their ids with the CommonResIds constants of
 * the same names, as both come from cn.belreren.cm.R.
 */
package kotlinx.android.synthetic.main.activity_shop

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R

val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_title_tip: TextView get() = findViewById(R.id.tv_title_tip)
val Activity.tv_eds_mall: TextView get() = findViewById(R.id.tv_eds_mall)
val Activity.tv_sell_mall: TextView get() = findViewById(R.id.tv_sell_mall)
val Activity.tv_search_btn: TextView get() = findViewById(R.id.tv_search_btn)
val Activity.tv_filter: TextView get() = findViewById(R.id.tv_filter)
val Activity.rg_order: RadioGroup get() = findViewById(R.id.rg_order)
val Activity.iv_bg: ImageView get() = findViewById(R.id.iv_bg)
val Activity.rv_content: RecyclerView get() = findViewById(R.id.rv_content)
val Activity.cb_loading: ConstraintLayout get() = findViewById(R.id.cb_loading)
val Activity.pb_loading: ProgressBar get() = findViewById(R.id.pb_loading)
val Activity.tv_loading_text: TextView get() = findViewById(R.id.tv_loading_text)
