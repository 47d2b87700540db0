/*
 * Reads the map, banner and video player views by id from an Activity; the banner's item type is
 * left as a star projection, since the lookup cannot check it.
 */
package kotlinx.android.synthetic.main.activity_screen

import android.app.Activity
import com.baidu.mapapi.map.MapView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.google.android.exoplayer2.ui.PlayerView
import cn.belreren.cm.R

val Activity.bd_map: MapView get() = findViewById(R.id.bd_map)
val Activity.banner: ConvenientBanner<*> get() = findViewById(R.id.banner)
val Activity.pv_ad_video: PlayerView get() = findViewById(R.id.pv_ad_video)
