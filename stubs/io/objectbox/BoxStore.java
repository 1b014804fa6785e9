// Stand-in for the ObjectBox database: an in-memory store holding one box per entity class.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    /** The box for an entity class, made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            box = new Box<>(entityClass);
            boxes.put(entityClass, box);
        }
        return box;
    }
}
