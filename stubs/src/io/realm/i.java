/*
 * Stand-in for Realm's RealmResults (shrunk names).
 */
package io.realm;

import java.util.List;

public class i {
    private final List<g> rows;

    i(List<g> rows) {
        this.rows = rows;
    }

    public int size() {
        return rows.size();
    }

    /** get */
    public g a(int index) {
        return rows.get(index);
    }
}
