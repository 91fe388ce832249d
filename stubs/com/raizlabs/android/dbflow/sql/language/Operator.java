// A small working replacement of DBFlow 4 (not served here), written from its callers: the
// conditions a property builds (column = value, column IN (values)).
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collection;
import java.util.List;

/**
 * Compares a column with a value or a list of values. Values are bind arguments; a null value is
 * written as NULL, so "= NULL" matches no row.
 */
public class Operator<T> implements SQLOperator {

    private final NameAlias nameAlias;

    private final String operation;

    private final Object value;

    public Operator(NameAlias nameAlias, String operation, Object value) {
        this.nameAlias = nameAlias;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(nameAlias.getQuery()).append(' ').append(operation).append(' ');
        if (value instanceof Collection) {
            sql.append('(');
            boolean first = true;
            for (Object item : (Collection<?>) value) {
                if (!first) {
                    sql.append(',');
                }
                appendValue(sql, args, item);
                first = false;
            }
            sql.append(')');
        } else {
            appendValue(sql, args, value);
        }
    }

    private static void appendValue(StringBuilder sql, List<Object> args, Object item) {
        if (item == null) {
            sql.append("NULL");
        } else {
            sql.append('?');
            args.add(item);
        }
    }
}
