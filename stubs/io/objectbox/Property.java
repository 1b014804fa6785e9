// Stand-in for ObjectBox's Property: reads an entity property's value.
package io.objectbox;

public class Property<T> {
    public interface Getter<T> {
        Object get(T entity);
    }

    private final Getter<T> getter;

    public Property(String name, Getter<T> getter) {
        this.getter = getter;
    }

    public Object valueOf(T entity) {
        return getter.get(entity);
    }
}
