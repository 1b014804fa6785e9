// Stand-in for the ObjectBox database: an in-memory store holding one box per entity class.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

import l.a.f_2;

public class BoxStore {
    private final Map<Class<?>, f_2<?>> boxes = new HashMap<>();

    /** The box for an entity class (boxFor), made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> f_2<T> d(Class<T> entityClass) {
        f_2<T> box = (f_2<T>) boxes.get(entityClass);
        if (box == null) {
            box = new f_2<>(entityClass);
            boxes.put(entityClass, box);
        }
        return box;
    }
}
