/*
 * Loads Leaderboard rows, either one by id or all rows belonging to a branch building. Each query
 * runs synchronously, and its result is delivered once through setValue on the main thread.
 */
package com.beldavik.model.data.dao;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.beldavik.model.data.model.Leaderboard;
import com.beldavik.model.data.model.Leaderboard_Table;

import java.util.List;

public class LeaderboardDB {

    public static LiveData<Leaderboard> load(String id) {
        MutableLiveData<Leaderboard> data = new MutableLiveData<>();
        data.setValue(SQLite.select().from(Leaderboard.class)
                .where(Leaderboard_Table.id.eq(id)).querySingle());
        return data;
    }

    /**
     * Unlike the single load, this scopes the list to one branchBuildingId instead of returning
     * the whole table.
     */
    public static LiveData<List<Leaderboard>> loadAll(String branchBuildingId) {
        MutableLiveData<List<Leaderboard>> data = new MutableLiveData<>();
        data.setValue(SQLite.select().from(Leaderboard.class)
                .where(Leaderboard_Table.branchBuildingId.eq(branchBuildingId))
                .queryList());
        return data;
    }
}
