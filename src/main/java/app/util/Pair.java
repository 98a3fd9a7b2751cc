/*
 * Both components are public and reassignable, and equality and hashing read their current values,
 * so changing a field changes both.
 */
package app.util;

/**
 * Two-element tuple with null-safe equals and hashCode.
 */
public class Pair {

    public Object first;
    public Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equalsNullSafe(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair))
            return false;
        Pair other = (Pair) o;
        return equalsNullSafe(other.first, first) && equalsNullSafe(other.second, second);
    }

    @Override
    public int hashCode() {
        // XOR gives swapped pairs such as (a, b) and (b, a) the same hash, and any (x, x) hashes
        // to 0; equals still tells them apart.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
