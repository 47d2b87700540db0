/*
 * Reads the two title texts by id from an Activity, searching anew on every read.
 */
package kotlinx.android.synthetic.main.activity_self_classify

import android.app.Activity
import android.widget.TextView
import cn.belreren.cm.R

val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_title_tip: TextView get() = findViewById(R.id.tv_title_tip)
