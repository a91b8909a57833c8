// Stand-in for DBFlow 4.2 (not served): "SELECT ... FROM table" or "DELETE FROM table", to which a
// WHERE clause, GROUP BY or ORDER BY is added.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

/**
 * Always writes SELECT * or SELECT COUNT(*). DBFlow's From also supports joins and table aliases,
 * which this stub lacks.
 */
public class From<T> implements WhereBase<T> {
    static final int SELECT = 0;
    static final int COUNT = 1;
    static final int DELETE = 2;

    private final Class<T> table;
    private final int kind;

    From(Class<T> table, int kind) {
        this.table = table;
        this.kind = kind;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this).and(conditions);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return new Where<>(this).orderBy(property, ascending);
    }

    public Where<T> groupBy(NameAlias... columns) {
        return new Where<>(this).groupBy(columns);
    }

    @Override
    public Class<T> getTable() {
        return table;
    }

    @Override
    public boolean isCount() {
        return kind == COUNT;
    }

    @Override
    public void appendQuery(StringBuilder query, List<Object> args) {
        query.append(kind == DELETE ? "DELETE" : kind == COUNT ? "SELECT COUNT(*)" : "SELECT *")
                .append(" FROM ")
                .append(QueryBuilder.quoteIfNeeded(FlowManager.getTableName(table)));
    }
}
