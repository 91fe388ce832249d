// A small working replacement of DBFlow 4 (not served here), written from its callers: the
// transaction an async list query reports its result through.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Handed to the callback of an async query; it carries nothing the callers read.
 */
public class QueryTransaction<TResult> {

    /**
     * Receives the rows of an async list query on the main thread.
     */
    public interface QueryResultListCallback<TResult> {

        void onListQueryResult(QueryTransaction transaction, @Nullable List<TResult> tResult);
    }
}
