/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves. It draws no
 * map: it keeps what the app sets (map status, markers, info window) so the code runs.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change of the map status: a new status, or a new centre keeping the zoom. */
public final class MapStatusUpdate {
    final MapStatus status;
    final LatLng target;

    MapStatusUpdate(MapStatus status, LatLng target) {
        this.status = status;
        this.target = target;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return status;
        }
        return new MapStatus(target, current != null ? current.zoom : 12f);
    }
}
