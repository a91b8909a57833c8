// Stand-in for DBFlow 4.2 (not served): a typed column of a table; builds the conditions and SET
// assignments on it (the value is bound as a parameter).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final Class<?> table;
    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.nameAlias = NameAlias.of(columnName);
    }

    public Class<?> getTable() {
        return table;
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    /**
     * The value as stored in the database; a type-converted column converts it.
     */
    protected Object toDatabaseValue(T value) {
        return value;
    }

    private Operator<T> operator(String operation, T value) {
        return new Operator<>(nameAlias, operation, toDatabaseValue(value));
    }

    /**
     * `col`=value in a WHERE clause, or the assignment in a SET list.
     */
    public Operator<T> eq(T value) {
        return operator("=", value);
    }

    public Operator<T> is(T value) {
        return operator("=", value);
    }

    public Operator<T> notEq(T value) {
        return operator("!=", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return operator(">=", value);
    }

    public Operator<T> lessThan(T value) {
        return operator("<", value);
    }
}
