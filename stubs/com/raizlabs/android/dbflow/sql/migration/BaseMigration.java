// A small working replacement of DBFlow 4 (not served here), written from its callers: a step run
// when the database is upgraded past its version.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * The database calls onPreMigrate and then migrate, inside the upgrade's transaction.
 */
public abstract class BaseMigration {

    public void onPreMigrate() {
    }

    public abstract void migrate(DatabaseWrapper database);
}
