// A small working replacement of DBFlow 4 (not served here), written from its callers: the name of
// a column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias {

    private final String name;

    public NameAlias(String name) {
        this.name = name;
    }

    /**
     * The bare column name, as migrations pass it to addColumn.
     */
    public String name() {
        return name;
    }

    /**
     * The back-quoted name used in SQL.
     */
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
