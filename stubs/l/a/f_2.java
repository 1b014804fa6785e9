// Stand-in for ObjectBox's Box<T> under its shrunk name: the in-memory entities of one class.
package l.a;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class f_2<T> {
    private final List<T> entities = new ArrayList<>();
    /** The entity's "long id" field, when it has one; ids are then given on put as in ObjectBox. */
    private final Field idField;
    private long nextId = 1;

    public f_2(Class<T> entityClass) {
        Field f = null;
        try {
            f = entityClass.getDeclaredField("id");
            if (f.getType() == long.class) f.setAccessible(true); else f = null;
        } catch (NoSuchFieldException ignored) {
        }
        idField = f;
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
            if (e == entity || (idField != null && idOf(e) == idOf(entity) && idOf(entity) != 0)) return i;
        }
        return -1;
    }

    /** getAll() */
    public synchronized List<T> k() {
        return new ArrayList<>(entities);
    }

    /** query() */
    public synchronized QueryBuilder<T> L() {
        return new QueryBuilder<>(k());
    }

    /** put(entity): stores a new entity or replaces the stored one; returns its id. */
    public synchronized long G(T entity) {
        int index = indexOf(entity);
        if (index >= 0) {
            entities.set(index, entity);
        } else {
            entities.add(entity);
            index = entities.size() - 1;
            if (idField != null) {
                try {
                    if (idOf(entity) == 0) idField.setLong(entity, nextId);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                nextId = Math.max(nextId, idOf(entity) + 1);
            }
        }
        return idField == null ? index + 1 : idOf(entity);
    }

    /** remove(entity) */
    public synchronized boolean T(T entity) {
        int index = indexOf(entity);
        if (index < 0) return false;
        entities.remove(index);
        return true;
    }
}
