// A small working replacement of DBFlow 4 (not served here), written from its callers: the cursor
// the generated adapters load models from.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * An android cursor with the by-name reads the adapters use. A missing column or an SQL NULL gives
 * the default.
 */
public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public String getStringOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getString(index) : null;
    }

    public Integer getIntOrDefault(String columnName, Integer defValue) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? Integer.valueOf(getInt(index)) : defValue;
    }

    public Double getDoubleOrDefault(String columnName, Double defValue) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? Double.valueOf(getDouble(index)) : defValue;
    }

    public Float getFloatOrDefault(String columnName, Float defValue) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? Float.valueOf(getFloat(index)) : defValue;
    }
}
