// Stand-in for DBFlow 4.2 (not served): "UPDATE table SET `a`=?,`b`=?" with the values bound.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

public class Set<T> implements WhereBase<T> {
    private final Class<T> table;
    private final SQLOperator[] assignments;

    Set(Class<T> table, SQLOperator[] assignments) {
        this.table = table;
        this.assignments = assignments;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this).and(conditions);
    }

    @Override
    public Class<T> getTable() {
        return table;
    }

    @Override
    public boolean isCount() {
        return false;
    }

    @Override
    public void appendQuery(StringBuilder query, List<Object> args) {
        query.append("UPDATE ").append(QueryBuilder.quoteIfNeeded(FlowManager.getTableName(table))).append(" SET ");
        for (int i = 0; i < assignments.length; i++) {
            if (i > 0) {
                query.append(',');
            }
            ((Operator<?>) assignments[i]).appendAssignment(query, args);
        }
    }
}
