/*
 * Keeps the branch building selected in shared preferences available as observable data, and loads
 * any branch building by id from the local cache or the API. The selected id sits in a
 * MutableLiveData that is seeded from SharedPreferencesManager at construction and updated by a
 * preference listener whenever its key changes. switchMap turns each new id into a fresh load from
 * get(), and a null id yields AbsentLiveData instead.
 */
package com.beldavik.model.data.repo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.beldavik.model.data.Resource;
import com.beldavik.model.data.dao.BranchBuildingDB;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.manager.AbsentLiveData;
import com.beldavik.model.manager.SharedPreferencesManager;
import com.beldavik.model.network.NetworkBoundResource;
import com.beldavik.model.network.response.ApiResponse;

public class BranchBuildingRepository extends BaseRepository {
    private static BranchBuildingRepository INSTANCE = null;
    /**
     * Source of the switchMap below: each setValue here replaces the branch building load that
     * observers of getCurrentBranchBuilding see.
     */
    private final MutableLiveData<String> currentBranchBuildingId = new MutableLiveData<>();
    private final LiveData<Resource<BranchBuilding>> currentBranchBuilding;
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;


    public BranchBuildingRepository() {
        // MutableLiveData.setValue must run on the main thread, so the first getInstance call has
        // to happen there too.
        currentBranchBuildingId.setValue(SharedPreferencesManager.getInstance().getCurrentBranchBuildingId());

        // switchMap stops forwarding the previous id's LiveData once a new id arrives, so a late
        // result for an old id does not reach observers.
        currentBranchBuilding = Transformations.switchMap(
                currentBranchBuildingId,
                input -> {
                    if (input != null) {
                        return BranchBuildingRepository.getInstance().get(input);
                    } else {
                        return AbsentLiveData.create();
                    }
                });

        // Kept in a field because SharedPreferences holds registered listeners by weak reference,
        // and a listener with no other reference could be collected and stop firing.
        preferenceListener =
                new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                        // Other keys are ignored. A removed key reads back as null, which switches
                        // the current branch building to the AbsentLiveData placeholder.
                        if ("currentBranchBuildingId".equals(key)) {
                            currentBranchBuildingId.setValue(sharedPreferences.getString(key, null));
                        }
                    }
                };
        SharedPreferencesManager.getInstance().getSharedUserPreferences().registerOnSharedPreferenceChangeListener(
                preferenceListener);
    }


    public static synchronized BranchBuildingRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BranchBuildingRepository();
        }
        return INSTANCE;
    }

    public LiveData<Resource<BranchBuilding>> getCurrentBranchBuilding() {
        return currentBranchBuilding;
    }

    /**
     * Builds a new resource on each call: loadFromDb reads the cached row for id, createCall asks
     * the API for the same id, and saveCallResult stores the item the network returned.
     */
    public LiveData<Resource<BranchBuilding>> get(final String id) {
        return new NetworkBoundResource<BranchBuilding>() {

            @Override
            protected void saveCallResult(@NonNull BranchBuilding item) {
                item.save();
            }

            @NonNull
            @Override
            protected LiveData<BranchBuilding> loadFromDb() {
                return BranchBuildingDB.load(id);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BranchBuilding>> createCall() {
                return api.getBranchBuildingById(id);
            }

            @Override
            protected boolean shouldFetch(@Nullable BranchBuilding data) {
                // Fetches only when nothing is cached for this id.
                return data == null;
            }

        }.asLiveData();
    }

}
