// Stand-in for ObjectBox's Box<T>: the in-memory entities of one class.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Box<T> {
    private final List<T> entities = new ArrayList<>();
    /** The entity's "long id" field; ids are given on put as in ObjectBox. */
    private final Field idField;
    private long nextId = 1;

    public Box(Class<T> entityClass) {
        try {
            idField = entityClass.getDeclaredField("id");
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
        idField.setAccessible(true);
    }

    private long idOf(T entity) {
        try {
            return idField.getLong(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private int indexOf(T entity) {
        for (int i = 0; i < entities.size(); i++) {
            T e = entities.get(i);
            if (e == entity || (idOf(entity) != 0 && idOf(e) == idOf(entity))) return i;
        }
        return -1;
    }

    public synchronized List<T> getAll() {
        // The list is new but holds the stored instances themselves, so editing a returned entity
        // changes the box without a put; ObjectBox reads give fresh objects.
        return new ArrayList<>(entities);
    }

    public synchronized QueryBuilder<T> query() {
        return new QueryBuilder<>(getAll());
    }

    /** Stores a new entity or replaces the stored one; returns its id. */
    public synchronized long put(T entity) {
        int index = indexOf(entity);
        if (index >= 0) {
            entities.set(index, entity);
        } else {
            entities.add(entity);
            try {
                if (idOf(entity) == 0) idField.setLong(entity, nextId);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            nextId = Math.max(nextId, idOf(entity) + 1);
        }
        return idOf(entity);
    }

    public synchronized boolean remove(T entity) {
        int index = indexOf(entity);
        if (index < 0) return false;
        entities.remove(index);
        return true;
    }
}
