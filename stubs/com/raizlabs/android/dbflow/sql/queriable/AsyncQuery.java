// A small working replacement of DBFlow 4 (not served here), written from its callers: a list
// query whose result arrives later on the main thread.
package com.raizlabs.android.dbflow.sql.queriable;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

public class AsyncQuery<T> {

    private final Where<T> where;

    private QueryTransaction.QueryResultListCallback<T> callback;

    public AsyncQuery(Where<T> where) {
        this.where = where;
    }

    public AsyncQuery<T> queryListResultCallback(QueryTransaction.QueryResultListCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Posts the query to the main looper; the callback receives the rows when it runs.
     */
    public void execute() {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onListQueryResult(new QueryTransaction<T>(), where.queryList()));
    }
}
