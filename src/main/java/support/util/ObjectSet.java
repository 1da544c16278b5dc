package support.util;

import java.util.HashSet;

/**
 * A set of objects whose members can be taken out as an array.
 */
public final class ObjectSet {

    private final HashSet<Object> items = new HashSet<>();

    public boolean add(Object value) {
        return items.add(value);
    }

    public boolean remove(Object value) {
        return items.remove(value);
    }

    public Object[] keys() {
        return items.toArray();
    }
}
