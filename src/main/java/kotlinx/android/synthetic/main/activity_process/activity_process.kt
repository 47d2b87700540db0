/*
 * Reads the process screen's title, project text, step list and loading overlay views by id from
 * an Activity. pb_loading and tv_loading_text use the same ids that CommonResIds exports, both
 * taken from cn.belreren.cm.R, so the two refer to one view id.
 */
package kotlinx.android.synthetic.main.activity_process

import android.app.Activity
import android.widget.TextView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R

val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_title_tip: TextView get() = findViewById(R.id.tv_title_tip)
val Activity.tv_project: TextView get() = findViewById(R.id.tv_project)
val Activity.rv_process: RecyclerView get() = findViewById(R.id.rv_process)
val Activity.cl_loading: ConstraintLayout get() = findViewById(R.id.cl_loading)
val Activity.pb_loading: ProgressBar get() = findViewById(R.id.pb_loading)
val Activity.tv_loading_text: TextView get() = findViewById(R.id.tv_loading_text)
