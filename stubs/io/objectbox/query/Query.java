// Stand-in for ObjectBox's Query (shrunk member names).
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;

public class Query<T> {
    private final List<T> results;

    Query(List<T> results) {
        this.results = results;
    }

    /** findFirst(): the first match, or null. */
    public T a0() {
        return results.isEmpty() ? null : results.get(0);
    }

    /** find(): every match. */
    public List<T> o() {
        return new ArrayList<>(results);
    }
}
