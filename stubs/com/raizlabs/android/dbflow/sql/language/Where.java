// A small working replacement of DBFlow 4 (not served here), written from its callers: the
// conditions and ordering of a query, and the calls that run it.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the SQL of a query on one table and runs it. Every value travels as a bind argument.
 */
public class Where<T> {

    private final From<T> from;

    private final OperatorGroup conditions = OperatorGroup.clause();

    private final List<String> orders = new ArrayList<>();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orders.add(property.getNameAlias().getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    /**
     * All matching rows, loaded through the table's adapter, as an ArrayList (callers cast it).
     */
    public List<T> queryList() {
        return query("");
    }

    /**
     * The first matching row, or null.
     */
    public T querySingle() {
        List<T> rows = query(" LIMIT 1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return count(database());
    }

    /**
     * Whether at least one row matches (a count above zero).
     */
    public boolean hasData() {
        return count() > 0;
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    /**
     * Runs the statement without reading rows (used for DELETE).
     */
    public void execute() {
        List<Object> args = new ArrayList<>();
        String sql = sql(from.statement, args);
        database().execSQL(sql, args.toArray());
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }

    private long count(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        String sql = sql("SELECT COUNT(*)", args);
        Cursor cursor = databaseWrapper.rawQuery(sql, toStrings(args));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private ArrayList<T> query(String limit) {
        List<Object> args = new ArrayList<>();
        String sql = sql("SELECT *", args) + limit;
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        ArrayList<T> rows = new ArrayList<>();
        FlowCursor cursor = new FlowCursor(database().rawQuery(sql, toStrings(args)));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                rows.add(model);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private String sql(String statement, List<Object> args) {
        StringBuilder sql = new StringBuilder(statement)
                .append(" FROM ").append(FlowManager.getModelAdapter(from.table).getTableName());
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        if (!orders.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(",", orders));
        }
        return sql.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }

    /**
     * rawQuery takes its arguments as text; SQLite applies the column's affinity when comparing,
     * so numbers still compare as numbers.
     */
    private static String[] toStrings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(args.get(i));
        }
        return strings;
    }
}
