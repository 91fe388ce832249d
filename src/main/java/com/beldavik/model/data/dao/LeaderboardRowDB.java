/*
 * Offers only a by-id lookup of LeaderboardRow, run at call time. The returned LiveData holds the
 * row or null and does not follow later table changes.
 */
package com.beldavik.model.data.dao;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.model.data.model.LeaderboardRow_Table;

public class LeaderboardRowDB {

    public static LiveData<LeaderboardRow> load(String id) {
        MutableLiveData<LeaderboardRow> data = new MutableLiveData<>();
        data.setValue(SQLite.select().from(LeaderboardRow.class)
                .where(LeaderboardRow_Table.id.eq(id)).querySingle());
        return data;
    }


}
