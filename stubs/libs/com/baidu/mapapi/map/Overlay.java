/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves. It draws no
 * map: it keeps what the app sets (map status, markers, info window) so the code runs.
 */
package com.baidu.mapapi.map;

/** Something drawn on the map. */
public abstract class Overlay {
    BaiduMap map;

    /** Takes this overlay off the map it was added to. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
