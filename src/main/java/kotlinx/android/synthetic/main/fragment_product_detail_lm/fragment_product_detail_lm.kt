package kotlinx.android.synthetic.main.fragment_product_detail_lm

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R
import com.google.android.exoplayer2.ui.PlayerView

val Fragment.fl_video: FrameLayout get() = requireView().findViewById(R.id.fl_video)
// Cached on the root view, so the player is still found while it sits in the full-screen dialog.
val Fragment.pv_video: PlayerView
    get() = requireView().getTag(R.id.pv_video) as? PlayerView
        ?: requireView().findViewById<PlayerView>(R.id.pv_video).also { requireView().setTag(R.id.pv_video, it) }
val Fragment.iv_state: ImageView get() = requireView().findViewById(R.id.iv_state)
val Fragment.rv_pics: RecyclerView get() = requireView().findViewById(R.id.rv_pics)
