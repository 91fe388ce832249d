/*
 * Reads CenterItem rows, either one by id or a list filtered by branch building. Each query runs
 * synchronously on the calling main thread, and its result is set once into a fresh
 * MutableLiveData.
 */
package com.beldavik.model.data.dao;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.CenterItem_Table;

import java.util.List;

public class CenterItemDB {

    public static LiveData<CenterItem> load(String id) {
        MutableLiveData<CenterItem> data = new MutableLiveData<>();
        data.setValue(SQLite.select().from(CenterItem.class)
                .where(CenterItem_Table.id.eq(id)).querySingle());
        return data;
    }

    /**
     * Returns only the items that match both ids, because the two eq conditions are joined by AND.
     * An item in the right category but under another branch building is left out.
     */
    public static LiveData<List<CenterItem>> loadByCategory(String branchBuildingId, String centerCategoryId) {
        MutableLiveData<List<CenterItem>> data = new MutableLiveData<>();
        data.setValue(SQLite.select().from(CenterItem.class)
                .where(CenterItem_Table.branchBuildingId.eq(branchBuildingId))
                .and(CenterItem_Table.centerCategoryId.eq(centerCategoryId))
                .queryList()
        );

        return data;
    }

    /**
     * Filters on branch building alone, so it returns the items of every category for that
     * building.
     */
    public static LiveData<List<CenterItem>> loadAll(String branchBuildingId) {
        MutableLiveData<List<CenterItem>> data = new MutableLiveData<>();
        data.setValue(SQLite.select().from(CenterItem.class)
                .where(CenterItem_Table.branchBuildingId.eq(branchBuildingId))
                .queryList()
        );

        return data;
    }
}
