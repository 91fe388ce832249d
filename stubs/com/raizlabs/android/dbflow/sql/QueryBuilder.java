// A small working replacement of DBFlow 4 (not served here), written from its callers: the quoting
// of identifiers in generated SQL.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * Back-quotes a table or column name unless it is already back-quoted, so "id" and "`id`"
     * give the same result.
     */
    public static String quoteIfNeeded(String name) {
        if (name.startsWith("`") && name.endsWith("`") && name.length() > 1) {
            return name;
        }
        return "`" + name + "`";
    }
}
