/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves. It draws no
 * map: it keeps what the app sets (map status, markers, info window) so the code runs.
 */
package com.baidu.mapapi.map;

/** A marker icon: the drawable resource it was made from. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
