// A small working replacement of DBFlow 4 (not served here), written from its callers: the column
// types a migration adds.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER,
    REAL,
    TEXT
}
