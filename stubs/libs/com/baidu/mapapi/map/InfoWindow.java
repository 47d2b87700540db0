/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves. It draws no
 * map: it keeps what the app sets (map status, markers, info window) so the code runs.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/** A view shown over the map at a point, yOffset pixels above it. */
public final class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
