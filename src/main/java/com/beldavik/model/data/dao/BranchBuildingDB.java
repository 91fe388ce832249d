/*
 * Queries BranchBuilding rows with DBFlow and wraps each result in a LiveData that is set once.
 * The query runs on the calling thread, and setValue requires that thread to be the main thread.
 */
package com.beldavik.model.data.dao;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.BranchBuilding_Table;

import java.util.List;

public class BranchBuildingDB {

    public static LiveData<BranchBuilding> load(String id) {
        MutableLiveData<BranchBuilding> data = new MutableLiveData<>();
        // querySingle yields null when no id matches, so observers then see a null value.
        data.setValue(SQLite.select().from(BranchBuilding.class)
                .where(BranchBuilding_Table.id.eq(id)).querySingle());
        return data;
    }

    public static LiveData<List<BranchBuilding>> loadAll() {
        MutableLiveData<List<BranchBuilding>> data = new MutableLiveData<>();
        data.setValue(SQLite.select().from(BranchBuilding.class).queryList());
        return data;
    }
}
