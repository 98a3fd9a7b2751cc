/*
 * Point quadtree over a rectangle. insert drops any item whose location lies outside the root
 * bounds. A leaf collects items in insertion order, and once it passes 50 items it splits into
 * four child trees and pushes its items down. query visits only nodes whose bounds meet the range
 * and takes whole leaves that the range fully covers.
 */
package app.spatial;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class QuadTree {
    public interface Locatable {
        Point location();
    }

    public final Bounds bounds;
    public final int depth;
    /**
     * Null while the node is a leaf. After subdivide it holds four QuadTree children in the
     * quadrant order that insertItem indexes.
     */
    public List children = null;
    /**
     * Created on the first insert into a leaf and set to null when the node splits. Because it is
     * a set, adding an item equal to one already present does nothing.
     */
    public Set items;

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Bounds(minX, maxX, minY, maxY));
    }

    public QuadTree(Bounds bounds) {
        this(bounds, 0);
    }

    public QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    public QuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    public void insert(Locatable l) {
        Point location = l.location();
        if (bounds.contains(location.x, location.y))
            insertItem(location.x, location.y, l);
    }

    public void clear() {
        children = null;
        if (items != null)
            items.clear();
    }

    /**
     * Points on a midline go to the higher half. With x from 0 to 100 and midX 50, a point at x
     * 50, y 10 goes to child 1, not child 0.
     */
    public final void insertItem(double x, double y, Locatable l) {
        if (children != null) {
            if (y < bounds.midY) {
                if (x < bounds.midX)
                    ((QuadTree) children.get(0)).insertItem(x, y, l);
                else
                    ((QuadTree) children.get(1)).insertItem(x, y, l);
            } else {
                if (x < bounds.midX)
                    ((QuadTree) children.get(2)).insertItem(x, y, l);
                else
                    ((QuadTree) children.get(3)).insertItem(x, y, l);
            }
        } else {
            if (items == null) {
                items = new LinkedHashSet();
            }
            items.add(l);

            // The 51st distinct item in a leaf triggers a split. At depth 40 leaves grow without
            // limit, which stops endless splitting when many items share one spot.
            if (items.size() > 50 && depth < 40) {
                subdivide();
            }
        }
    }

    public Collection query(Bounds range) {
        ArrayList items = new ArrayList();
        queryInto(range, items);
        return items;
    }

    public final void queryInto(Bounds range, Collection found) {
        if (!bounds.intersects(range)) {
            return;
        }

        if (children != null) {
            for (Object it : children) {
                ((QuadTree) it).queryInto(range, found);
            }
        } else if (items != null) {
            // When the range covers the whole leaf, every item is taken without testing its
            // location.
            if (range.contains(bounds)) {
                found.addAll(items);
            } else {
                for (Object item : items) {
                    if (range.contains(((Locatable) item).location())) {
                        found.add(item);
                    }
                }
            }
        }
    }

    public final void subdivide() {
        // Child order follows the quadrant lookup in insertItem.
        children = new ArrayList(4);
        children.add(new QuadTree(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));
        children.add(new QuadTree(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));
        children.add(new QuadTree(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));
        children.add(new QuadTree(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));

        Set it = items;
        // Nulled before reinsertion so that insertItem routes each item into the new children
        // instead of back into this node.
        items = null;
        for (Object item : it) {
            insertItem(((Locatable) item).location().x, ((Locatable) item).location().y, (Locatable) item);
        }
    }
}
