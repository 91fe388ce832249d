// A small working replacement of DBFlow 4 (not served here), written from its callers: a condition
// of a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition that writes itself into a query, with a "?" for each value it adds to the bind
 * arguments.
 */
public interface SQLOperator {

    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
