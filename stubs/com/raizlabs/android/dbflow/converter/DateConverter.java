// A small working replacement of DBFlow 4 (not served here), written from its callers: Date
// columns stored as epoch milliseconds.
package com.raizlabs.android.dbflow.converter;

import java.util.Date;

/**
 * Stores a date as its epoch milliseconds; null stays null both ways.
 */
public class DateConverter extends TypeConverter<Long, Date> {

    @Override
    public Long getDBValue(Date model) {
        return model == null ? null : model.getTime();
    }

    @Override
    public Date getModelValue(Long data) {
        return data == null ? null : new Date(data);
    }
}
