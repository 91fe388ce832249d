/*
 * Tracks the center chosen in shared preferences and exposes it, along with its VAT name, as
 * LiveData, while get loads any center by id from the local cache or the API. The current center
 * id is seeded from SharedPreferencesManager and refreshed by a listener on the defaultCenterId
 * key. switchMap turns each id into a load from get, and map then derives the VAT name from
 * whichever resource is current.
 */
package com.beldavik.model.data.repo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.beldavik.model.data.Resource;
import com.beldavik.model.data.dao.CenterDB;
import com.beldavik.model.data.model.Center;
import com.beldavik.model.manager.AbsentLiveData;
import com.beldavik.model.manager.SharedPreferencesManager;
import com.beldavik.model.network.NetworkBoundResource;
import com.beldavik.model.network.response.ApiResponse;

public class CenterRepository extends BaseRepository {
    private static CenterRepository INSTANCE = null;
    /**
     * Holds null when no center is stored, in which case switchMap emits the AbsentLiveData
     * placeholder.
     */
    private final MutableLiveData<String> currentCenterId = new MutableLiveData<>();
    private final LiveData<Resource<Center>> currentCenter;
    private final LiveData<String> currentVatName;
    private final SharedPreferences.OnSharedPreferenceChangeListener centerIdListener;


    public CenterRepository() {
        // setValue requires the main thread, so this repository must first be created there.
        currentCenterId.setValue(SharedPreferencesManager.getInstance().getCurrentCenter());

        currentCenter = Transformations.switchMap(
                currentCenterId,
                input -> {
                    if (input != null) {
                        return CenterRepository.getInstance().get(input);
                    } else {
                        return AbsentLiveData.create();
                    }
                });

        // Yields null whenever the current resource or its data is null, so observers must handle
        // a missing VAT name.
        currentVatName = Transformations.map(
                currentCenter,
                input -> {
                    if (input != null && input.data != null) {
                        return input.data.getVatName();
                    }
                    return null;
                });

        // Stored in a field because SharedPreferences keeps its listeners by weak reference. Only
        // the defaultCenterId key updates the id, and a removed key sets it to null.
        centerIdListener =
                new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                        if ("defaultCenterId".equals(key)) {
                            currentCenterId.setValue(sharedPreferences.getString(key, null));
                        }
                    }
                };
        SharedPreferencesManager.getInstance().getSharedUserPreferences().registerOnSharedPreferenceChangeListener(
                centerIdListener);
    }


    public static synchronized CenterRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CenterRepository();
        }
        return INSTANCE;
    }

    /**
     * loadFromDb reads CenterDB for id, and the network call is requested only when that read
     * gives null, so a cached center is not refreshed from here.
     */
    public LiveData<Resource<Center>> get(final String id) {
        return new NetworkBoundResource<Center>() {

            @Override
            protected void saveCallResult(@NonNull Center item) {
                item.save();
            }

            @NonNull
            @Override
            protected LiveData<Center> loadFromDb() {
                return CenterDB.load(id);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Center>> createCall() {
                return api.getCenter(id);
            }

            @Override
            protected boolean shouldFetch(@Nullable Center data) {
                // Fetches only when nothing is cached for this id.
                return data == null;
            }

        }.asLiveData();
    }

    public LiveData<Resource<Center>> getCurrent() {
        return currentCenter;
    }

    public LiveData<String> getCurrentVatName() {
        return currentVatName;
    }

}
