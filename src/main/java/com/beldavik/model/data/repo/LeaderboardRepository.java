/*
 * Fetches leaderboards and their rows from the API, stores each returned object locally, and
 * returns every result as LiveData of Resource built by a network-bound resource. Only
 * getLeaderboard reads a cached value; the list, rows and update methods supply AbsentLiveData as
 * their local source. Each of the four methods returns true from shouldFetch, so each asks for a
 * network call. The leaderboard list is scoped to the branch building id that is current when its
 * call is created.
 */
package com.beldavik.model.data.repo;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.beldavik.model.data.Resource;
import com.beldavik.model.data.dao.LeaderboardDB;
import com.beldavik.model.data.model.Leaderboard;
import com.beldavik.model.data.model.LeaderboardRow;
import com.beldavik.model.manager.AbsentLiveData;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.network.NetworkBoundResource;
import com.beldavik.model.network.Server;
import com.beldavik.model.network.response.ApiResponse;

import java.util.ArrayList;
import java.util.Map;

public class LeaderboardRepository extends BaseRepository {
    private static LeaderboardRepository INSTANCE;

    /**
     * Lazy shared instance; synchronized so that concurrent first calls create only one.
     */
    public static synchronized LeaderboardRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LeaderboardRepository();
        }
        return INSTANCE;
    }

    /**
     * Reads LeaderboardDB for id, but shouldFetch returns true, so the API is queried on every
     * call whatever the cache holds.
     */
    public LiveData<Resource<Leaderboard>> getLeaderboard(final String id) {
        return new NetworkBoundResource<Leaderboard>() {

            @Override
            protected void saveCallResult(@NonNull Leaderboard item) {
                item.save();
            }

            @NonNull
            @Override
            protected LiveData<Leaderboard> loadFromDb() {
                return LeaderboardDB.load(id);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Leaderboard>> createCall() {
                return api.getLeaderboard(id);
            }

            @Override
            protected boolean shouldFetch(@Nullable Leaderboard data) {
                return true;
            }

        }.asLiveData();
    }

    /**
     * saveCallResult stores each leaderboard in turn; an empty list stores nothing.
     */
    public LiveData<Resource<ArrayList<Leaderboard>>> getAllLeaderboards() {
        return new NetworkBoundResource<ArrayList<Leaderboard>>() {

            @Override
            protected void saveCallResult(@NonNull ArrayList<Leaderboard> items) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).save();
                }
            }

            @NonNull
            @Override
            protected LiveData<ArrayList<Leaderboard>> loadFromDb() {
                return AbsentLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ArrayList<Leaderboard>>> createCall() {
                // Uses the branch building id that DataManagerImpl holds at call-creation time,
                // not when getAllLeaderboards was invoked.
                return api.getAllLeaderboards(DataManagerImpl.getInstance().getCurrentBranchBuildingId());
            }

            @Override
            protected boolean shouldFetch(@Nullable ArrayList<Leaderboard> data) {
                return true;
            }

        }.asLiveData();
    }

    /**
     * Rows are saved one by one after the response arrives. Nothing is read locally, so a failed
     * call leaves the caller with no rows.
     */
    public LiveData<Resource<ArrayList<LeaderboardRow>>> getLeaderboardRows(final String leaderboardId) {
        return new NetworkBoundResource<ArrayList<LeaderboardRow>>() {

            @Override
            protected void saveCallResult(@NonNull ArrayList<LeaderboardRow> items) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).save();
                }
            }

            @NonNull
            @Override
            protected LiveData<ArrayList<LeaderboardRow>> loadFromDb() {
                return AbsentLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ArrayList<LeaderboardRow>>> createCall() {
                // The second argument is a fixed JSON string sent unchanged with every rows
                // request.
                return api.getLeaderboardRows(leaderboardId, "[{\"suscription\":[\"user\"]}]");
            }

            @Override
            protected boolean shouldFetch(@Nullable ArrayList<LeaderboardRow> data) {
                return true;
            }

        }.asLiveData();
    }

    /**
     * Serializes values to a JSON object string with Gson (an empty map becomes {}), sends it for
     * leaderboardId, and saves the row the server returns.
     */
    public LiveData<Resource<LeaderboardRow>> setLeaderboardRowValues(String leaderboardId, Map<String, String> values) {
        return new NetworkBoundResource<LeaderboardRow>() {

            @Override
            protected void saveCallResult(@NonNull LeaderboardRow item) {
                item.save();
            }

            @NonNull
            @Override
            protected LiveData<LeaderboardRow> loadFromDb() {
                return AbsentLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<LeaderboardRow>> createCall() {
                return Server.getInstance().getApi().setLeaderboardRow(leaderboardId, new Gson().toJson(values));
            }

            @Override
            protected boolean shouldFetch(@Nullable LeaderboardRow data) {
                return true;
            }

        }.asLiveData();
    }

}
