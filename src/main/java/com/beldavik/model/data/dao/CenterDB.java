/*
 * Looks up Center rows, one by id or the whole table. Each query runs synchronously and its result
 * is published once through setValue, so calls must come from the main thread.
 */
package com.beldavik.model.data.dao;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.beldavik.model.data.model.Center;
import com.beldavik.model.data.model.Center_Table;

import java.util.List;

public class CenterDB {

    public static LiveData<Center> load(String id) {
        MutableLiveData<Center> data = new MutableLiveData<>();
        // When no row has this id, the LiveData holds null.
        data.setValue(SQLite.select().from(Center.class)
                .where(Center_Table.id.eq(id)).querySingle());
        return data;
    }

    public static LiveData<List<Center>> loadAll() {
        MutableLiveData<List<Center>> data = new MutableLiveData<>();
        data.setValue(SQLite.select().from(Center.class).queryList());
        return data;
    }
}
