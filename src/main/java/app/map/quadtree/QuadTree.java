/*
 * Spatial index over items that each expose a point, answering rectangle queries. search walks the
 * tree from the root: a node whose bounds miss the range is skipped with its whole subtree, an
 * inner node recurses into its children, and a leaf either takes all of its items when the range
 * covers the node or tests each item's point.
 */
package app.map.quadtree;

import app.map.geometry.Bounds;
import app.map.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuadTree <T extends QuadTree.QuadTreeItem> {
    public interface QuadTreeItem {
        Point getPoint();
    }
    private List<QuadTree<T>> children = null;
    private List<T> items;
    private final Bounds bounds;
    private final int depth;

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Bounds(minX, maxX, minY, maxY));
    }

    public QuadTree(Bounds bounds) {
        this(bounds, 0);
    }

    private QuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    public Collection<T> search(Bounds searchBounds) {
        final Collection<T> results = new ArrayList<>();
        collect(searchBounds, results);
        return results;
    }

    private void collect(Bounds range, Collection<T> results) {
        // Overlap is strict, so a range that only shares an edge with this node skips it.
        if (!bounds.intersects(range)) {
            return;
        }

        if (children != null) {
            for (QuadTree<T> child : children) {
                child.collect(range, results);
            }
        } else if (items != null) {
            // Containment is inclusive, so a range exactly equal to this node's bounds takes the
            // fast path and skips the per-item tests.
            if (range.contains(bounds)) {
                results.addAll(items);
            } else {
                for (T item : items) {
                    if (range.contains(item.getPoint())) {
                        results.add(item);
                    }
                }
            }
        }
    }

}
