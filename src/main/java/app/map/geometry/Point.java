/*
 * Immutable x, y pair, such as the Mercator coordinates MercatorProjection produces.
 */
package app.map.geometry;

/**
 * Mercator x, y Point.
 */
public class Point {
    public final double x, y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "Point{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
