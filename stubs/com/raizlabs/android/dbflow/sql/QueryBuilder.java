// Stand-in for DBFlow 4.2 (not served): SQL name quoting.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    /**
     * Wraps a name in back-quotes unless it already is, e.g. "book_id" gives "`book_id`".
     */
    public static String quoteIfNeeded(String name) {
        // A null name throws here; DBFlow returns null.
        if (name.startsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
