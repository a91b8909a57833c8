// Stand-in for DBFlow 4.2 (not served): a column whose model type (e.g. Date) is stored through a
// TypeConverter (e.g. as Long); values in conditions are converted the same way as on save.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends Property<V> {
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final TypeConverterGetter getter;

    /**
     * Unlike DBFlow, this stub ignores convertToDB and always converts.
     */
    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object toDatabaseValue(V value) {
        return getter.getTypeConverter(getTable()).getDBValue(value);
    }
}
