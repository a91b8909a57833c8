// Stand-in for DBFlow 4.2 (not served): starts SELECT, SELECT COUNT(*), UPDATE and DELETE statements.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {
    public static Select select() {
        return new Select(false);
    }

    public static Select selectCountOf() {
        return new Select(true);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>(table, From.DELETE);
    }
}
