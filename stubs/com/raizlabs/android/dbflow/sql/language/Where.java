// Stand-in for DBFlow 4.2 (not served): a whole statement (SELECT / UPDATE / DELETE with WHERE,
// GROUP BY, ORDER BY) and its execution on the table's database. Values are bound to `?`.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final WhereBase<T> base;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<NameAlias> groupBy = new ArrayList<>();
    private final List<OrderBy> orderBy = new ArrayList<>();

    Where(WhereBase<T> base) {
        this.base = base;
    }

    public Where<T> and(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
        return this;
    }

    public Where<T> orderBy(OrderBy order) {
        orderBy.add(order);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(new OrderBy(property.getNameAlias(), ascending));
        return this;
    }

    public Where<T> groupBy(NameAlias... columns) {
        for (NameAlias column : columns) {
            groupBy.add(column);
        }
        return this;
    }

    /**
     * The SQL of this statement; the values of its placeholders are added to args in order.
     */
    private String getQuery(List<Object> args) {
        StringBuilder query = new StringBuilder();
        base.appendQuery(query, args);
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        for (int i = 0; i < groupBy.size(); i++) {
            query.append(i == 0 ? " GROUP BY " : ",").append(groupBy.get(i).getQuery());
        }
        for (int i = 0; i < orderBy.size(); i++) {
            query.append(i == 0 ? " ORDER BY " : ",").append(orderBy.get(i).getQuery());
        }
        return query.toString();
    }

    /**
     * DBFlow writes values into the SQL text; this stub binds them, each turned into text by
     * String.valueOf.
     */
    private FlowCursor query(DatabaseWrapper database) {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        FlowLog.log(FlowLog.Level.V, sql + " " + args);
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(args.get(i));
        }
        return database.rawQuery(sql, selectionArgs);
    }

    /**
     * Runs the SELECT and loads each row into a new bean; the list is a fresh, modifiable one.
     */
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(base.getTable());
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(FlowManager.getWritableDatabaseForTable(base.getTable()));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Runs an UPDATE or DELETE (or any statement that returns no rows).
     */
    public void execute() {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        FlowLog.log(FlowLog.Level.V, sql + " " + args);
        FlowManager.getWritableDatabaseForTable(base.getTable()).execSQL(sql, args.toArray());
    }

    /**
     * True when the SELECT finds a row; for SELECT COUNT(*), when the count is above 0.
     */
    public boolean hasData(DatabaseWrapper database) {
        FlowCursor cursor = query(database);
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return !base.isCount() || cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
