package com.beldavik.model.network;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.beldavik.model.data.Resource;
import com.beldavik.model.data.ResourceError;
import com.beldavik.model.network.response.ApiResponse;

/**
 * One value read from the database and, when shouldFetch says so, from the backend. Observers
 * get loading (with the stored value), then success with the value the backend sent once it is
 * saved, or error with the stored value. Build it on the main thread.
 */
public abstract class NetworkBoundResource<ResultType> {

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResource() {
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        // Only the first stored value decides whether to fetch.
        result.addSource(dbSource, data -> {
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource, data);
            } else {
                result.addSource(dbSource, newData -> result.setValue(Resource.success(newData)));
            }
        });
    }

    private void fetchFromNetwork(LiveData<ResultType> dbSource, ResultType stored) {
        result.setValue(Resource.loading(stored));
        LiveData<ApiResponse<ResultType>> apiResponse = createCall();
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            if (response.isSuccessful()) {
                // Several repositories read nothing locally, so the value handed on is the one
                // the backend sent rather than a new read of the database.
                saveCallResult(response.body);
                result.setValue(Resource.success(response.body));
            } else {
                // A failure without any answer has no error body to read.
                result.setValue(Resource.error(stored, response.response != null ? new ResourceError(response.response) : null));
            }
        });
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    protected abstract void saveCallResult(@NonNull ResultType item);

    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    protected abstract LiveData<ResultType> loadFromDb();

    @NonNull
    protected abstract LiveData<ApiResponse<ResultType>> createCall();
}
