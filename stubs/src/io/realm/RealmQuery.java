/*
 * Stand-in for Realm's query (shrunk member names): filters the stored objects of one class.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery {
    private final Class<? extends g> type;
    private final List<g> rows;

    RealmQuery(Class<? extends g> type, List<g> rows) {
        this.type = type;
        this.rows = rows;
    }

    /** keeps the objects whose field is greater than the value */
    public RealmQuery a(String fieldName, long value) {
        Field field;
        try {
            field = type.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        field.setAccessible(true);
        List<g> kept = new ArrayList<>();
        try {
            for (g row : rows) {
                if (((Number) field.get(row)).longValue() > value) {
                    kept.add(row);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return new RealmQuery(type, kept);
    }

    /** find all */
    public i a() {
        return new i(rows);
    }
}
