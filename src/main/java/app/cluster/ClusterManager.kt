package app.cluster

import android.content.Context
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Marker

/**
 * The map's cluster manager: it listens to the map's status changes and marker clicks. It keeps
 * the zoom of the last finished change, so markers are only regrouped when the zoom changed; the
 * screen saver adds its markers itself, so there is nothing to regroup and no click is consumed.
 */
class ClusterManager<T>(private val context: Context, private val map: BaiduMap) :
    BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    private var previousZoom = -1f

    override fun onMapStatusChangeStart(status: MapStatus) {
    }

    override fun onMapStatusChange(status: MapStatus) {
    }

    override fun onMapStatusChangeFinish(status: MapStatus) {
        if (status.zoom != previousZoom) {
            previousZoom = status.zoom
        }
    }

    // Not handled here, so the map's default behaviour runs.
    override fun onMarkerClick(marker: Marker): Boolean = false
}
