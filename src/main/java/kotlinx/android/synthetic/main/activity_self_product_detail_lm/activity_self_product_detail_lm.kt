/*
 * Reads the state icon, video player and number text by id from an Activity, with a new lookup on
 * every read.
 */
package kotlinx.android.synthetic.main.activity_self_product_detail_lm

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import cn.belreren.cm.R

val Activity.iv_state: ImageView get() = findViewById(R.id.iv_state)
val Activity.pv_video: PlayerView get() = findViewById(R.id.pv_video)
val Activity.tv_num: TextView get() = findViewById(R.id.tv_num)
