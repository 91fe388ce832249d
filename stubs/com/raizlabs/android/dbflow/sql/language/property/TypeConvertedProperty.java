// A small working replacement of DBFlow 4 (not served here), written from its callers: a column
// whose values pass through a type converter (Boolean, Date, JSON).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * A column of model type V stored as T. Values compared with it are converted through the
 * adapter's converter first (true becomes 1).
 */
public class TypeConvertedProperty<T, V> extends Property<V> {

    /**
     * Finds the converter through the registered adapter, which owns it.
     */
    public interface TypeConverterGetter {

        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;

    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB,
                                 TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    Object toDbValue(V value) {
        return convertToDB && value != null ? getter.getTypeConverter(table).getDBValue(value) : value;
    }
}
