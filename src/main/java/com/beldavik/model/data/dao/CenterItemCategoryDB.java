/*
 * Fetches one CenterItemCategory by id at call time and returns it in a LiveData that is never
 * updated afterwards. The value is null if no row matches.
 */
package com.beldavik.model.data.dao;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.beldavik.model.data.model.CenterItemCategory;
import com.beldavik.model.data.model.CenterItemCategory_Table;

public class CenterItemCategoryDB {

    public static LiveData<CenterItemCategory> load(String id) {
        MutableLiveData<CenterItemCategory> data = new MutableLiveData<>();
        data.setValue(SQLite.select().from(CenterItemCategory.class)
                .where(CenterItemCategory_Table.id.eq(id)).querySingle());
        return data;
    }
}
