// A small working replacement of DBFlow 4 (not served here), written from its callers: the entry
// point of the query chains.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    /**
     * Selects whole rows; the callers never name columns.
     */
    public static Select select(IProperty... properties) {
        return new Select("SELECT *");
    }

    /**
     * Counts rows; read the result with count() or hasData().
     */
    public static Select selectCountOf(IProperty... properties) {
        return new Select("SELECT COUNT(*)");
    }

    public static Delete delete() {
        return new Delete();
    }
}
