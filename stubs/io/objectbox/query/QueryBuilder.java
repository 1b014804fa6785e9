// Stand-in for ObjectBox's QueryBuilder, filtering the entities of one box.
package io.objectbox.query;

import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    private final List<T> source;
    private final List<Predicate<T>> conditions = new ArrayList<>();

    public QueryBuilder(List<T> source) {
        this.source = source;
    }

    /** Keeps entities whose property equals the string. */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        conditions.add(entity -> Objects.equals(String.valueOf(property.valueOf(entity)), value));
        return this;
    }

    /** Keeps entities whose numeric property lies in [a, b]. */
    public QueryBuilder<T> between(Property<T> property, long from, long to) {
        conditions.add(entity -> {
            Object v = property.valueOf(entity);
            if (!(v instanceof Number)) return false;
            long n = ((Number) v).longValue();
            return n >= from && n <= to;
        });
        return this;
    }

    /** The query over the entities as they are now, in insertion order. */
    public Query<T> build() {
        List<T> result = new ArrayList<>();
        for (T entity : source) {
            if (conditions.stream().allMatch(c -> c.test(entity))) result.add(entity);
        }
        return new Query<>(result);
    }
}
