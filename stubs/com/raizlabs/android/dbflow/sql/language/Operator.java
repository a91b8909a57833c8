// Stand-in for DBFlow 4.2 (not served): a comparison of one column with one value (`col`=?), also
// used as an assignment in UPDATE ... SET. The value is bound, never written into the SQL.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    static final String EQUALS = "=";
    static final String NOT_EQUALS = "!=";

    private final NameAlias column;
    private final String operation;
    private final Object value;

    public Operator(NameAlias column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    /**
     * DBFlow writes the escaped value into the SQL; this stub binds it.
     */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column.getQuery());
        if (value == null && EQUALS.equals(operation)) {
            query.append(" IS NULL");
        } else if (value == null && NOT_EQUALS.equals(operation)) {
            query.append(" IS NOT NULL");
        } else {
            query.append(operation).append('?');
            args.add(value);
        }
    }

    /**
     * Writes `col`=? for a SET list; a null value is bound as NULL.
     */
    void appendAssignment(StringBuilder query, List<Object> args) {
        query.append(column.getQuery()).append("=?");
        args.add(value);
    }
}
