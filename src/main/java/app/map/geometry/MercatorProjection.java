/*
 * Converts between latitude/longitude and Mercator coordinates normalized to 0..1 and then
 * multiplied by scale, with x growing eastward and y growing southward; toLatLng inverts toPoint
 * for the same scale.
 */
package app.map.geometry;

import com.baidu.mapapi.model.LatLng;

/**
 * Mercator x, y projection.
 */
public class MercatorProjection {
    final double scale;

    public MercatorProjection(double scale) {
        this.scale = scale;
    }

    public Point toPoint(LatLng lng) {
        double x = lng.longitude / 360 + 0.5;
        double siny = Math.sin(Math.toRadians(lng.latitude));
        // Latitude 0 gives siny 0 and y 0.5; at ±90 degrees the log has no finite value.
        double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + 0.5;

        return new Point(x * scale, y * scale);
    }

    public LatLng toLatLng(Point mercatorPoint) {
        double x = mercatorPoint.x;
        double y = mercatorPoint.y;

        return new LatLng(90 - Math.toDegrees(Math.atan(Math.exp(-(0.5 - y / scale) * 2 * Math.PI)) * 2), (x / scale - 0.5) * 360);
    }
}
