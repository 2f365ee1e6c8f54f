/*
 * Stand-in for Realm (shrunk names): a small in-memory store, one for the whole process, that
 * every instance opened with a(Context) shares.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b {
    private static final Map<Class<?>, List<g>> TABLES = new HashMap<>();
    private boolean inTransaction;

    private b() {
    }

    /** open the store */
    public static b a(Context context) {
        return new b();
    }

    /** start a query on a class */
    public RealmQuery c(Class<? extends g> type) {
        synchronized (TABLES) {
            return new RealmQuery(type, new ArrayList<>(table(type)));
        }
    }

    /** create an object; only inside a transaction */
    public <E extends g> E b(Class<E> type) {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        try {
            E object = type.getDeclaredConstructor().newInstance();
            synchronized (TABLES) {
                table(type).add(object);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** begin a transaction */
    public void c() {
        inTransaction = true;
    }

    /** commit the transaction */
    public void d() {
        inTransaction = false;
    }

    public void close() {
    }

    private static List<g> table(Class<?> type) {
        return TABLES.computeIfAbsent(type, key -> new ArrayList<>());
    }
}
