// Stand-in for DBFlow 4.2 (not served): a column name as used in GROUP BY / ORDER BY and conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias {
    private final String name;

    private NameAlias(String name) {
        this.name = name;
    }

    public static NameAlias of(String name) {
        return new NameAlias(name);
    }

    /**
     * The quoted name, e.g. "`wp_id`".
     */
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
