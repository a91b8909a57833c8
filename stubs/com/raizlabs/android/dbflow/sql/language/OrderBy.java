// Stand-in for DBFlow 4.2 (not served): one ORDER BY term.
package com.raizlabs.android.dbflow.sql.language;

public class OrderBy {
    private final NameAlias column;
    private final Boolean ascending;

    OrderBy(NameAlias column, Boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    /**
     * Orders by the column without a direction, which SQLite takes as ascending.
     */
    public static OrderBy fromNameAlias(NameAlias column) {
        return new OrderBy(column, null);
    }

    public String getQuery() {
        if (ascending == null) {
            return column.getQuery();
        }
        return column.getQuery() + (ascending ? " ASC" : " DESC");
    }
}
