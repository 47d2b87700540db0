/*
 * Axis-aligned rectangle with inclusive edges for point and rectangle containment but strict edges
 * for overlap, with its center computed once at construction. The constructor takes the x range
 * first and then the y range (minX, maxX, minY, maxY), which is not the order the fields are
 * declared in.
 */
package app.map.geometry;

public class Bounds {
    public final double minX,minY,maxX,maxY;
    public final double centerX,centerY;

    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.centerX = (minX + maxX) / 2;
        this.centerY = (minY + maxY) / 2;
    }

    public boolean contains(double x, double y) {
        return (minX <= x) && (x <= maxX) && (minY <= y) && (y <= maxY);
    }

    public boolean intersects(Bounds other) {
        return intersects(other.minX, other.maxX, other.minY, other.maxY);
    }

    public boolean contains(Point point) {
        return contains(point.x, point.y);
    }

    public boolean contains(Bounds other) {
        return other.minX >= minX && other.maxX <= maxX && other.minY >= minY && other.maxY <= maxY;
    }

    /**
     * Edges that only touch do not overlap: a box ending at x = 1 and one starting at x = 1 give
     * false.
     */
    public boolean intersects(double minX, double maxX, double minY, double maxY) {
        return (minX < this.maxX
                && this.minX < maxX
                && minY < this.maxY
                && this.minY < maxY);
    }

}
