/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves. It draws no
 * map: it keeps what the app sets (map status, markers, info window) so the code runs.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
