// Stand-in for ObjectBox's Query.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;

public class Query<T> {
    private final List<T> results;

    Query(List<T> results) {
        this.results = results;
    }

    /** The first match, or null. */
    public T findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }

    /** Every match. */
    public List<T> find() {
        return new ArrayList<>(results);
    }
}
