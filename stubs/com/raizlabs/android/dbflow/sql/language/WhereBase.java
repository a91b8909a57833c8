// Stand-in for DBFlow 4.2 (not served): the part of a statement before its WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

interface WhereBase<T> {
    Class<T> getTable();

    /**
     * Appends e.g. "SELECT * FROM `BookBean`", adding any bound values to args.
     */
    void appendQuery(StringBuilder query, List<Object> args);

    /**
     * True for SELECT COUNT(*).
     */
    boolean isCount();
}
