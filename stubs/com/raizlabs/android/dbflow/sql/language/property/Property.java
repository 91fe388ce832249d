// A small working replacement of DBFlow 4 (not served here), written from its callers: a column of
// a generated table and the conditions built on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Property<T> implements IProperty {

    final Class<?> table;

    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.nameAlias = new NameAlias(columnName);
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(nameAlias, "=", toDbValue(value));
    }

    /**
     * The same comparison as {@link #eq}.
     */
    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> in(Collection<T> values) {
        List<Object> dbValues = new ArrayList<>();
        for (T value : values) {
            dbValues.add(toDbValue(value));
        }
        return new Operator<>(nameAlias, "IN", dbValues);
    }

    /**
     * The value as stored in the column; a plain column stores the value itself.
     */
    Object toDbValue(T value) {
        return value;
    }
}
