package com.beldavik.model.network;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.beldavik.model.data.Resource;
import com.beldavik.model.data.ResourceError;
import com.beldavik.model.network.response.ApiResponse;
import com.beldavik.model.network.response.PaginationResponse;

/**
 * One page of a list from the backend, always fetched. The success value holds the pages loaded
 * before (previous, null for the first page) followed by this one, so a list can be replaced
 * whole by it. Build it on the main thread.
 */
public abstract class NetworkBoundPaginationResource<T> {

    private final MediatorLiveData<Resource<PaginationResponse<T>>> result = new MediatorLiveData<>();

    @Nullable
    private final PaginationResponse<T> previous;

    @MainThread
    public NetworkBoundPaginationResource(@Nullable PaginationResponse<T> previous) {
        this.previous = previous;
        // Loading keeps the pages already shown, so a next page asked for meanwhile still finds
        // them.
        result.setValue(Resource.loading(previous));
        LiveData<PaginationResponse<T>> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            result.removeSource(dbSource);
            fetchFromNetwork();
        });
    }

    private void fetchFromNetwork() {
        LiveData<ApiResponse<PaginationResponse<T>>> apiResponse = createCall();
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            if (response.isSuccessful()) {
                saveCallResult(response.body);
                result.setValue(Resource.success(response.body.withPrevious(previous)));
            } else {
                result.setValue(Resource.error(previous, response.response != null ? new ResourceError(response.response) : null));
            }
        });
    }

    public LiveData<Resource<PaginationResponse<T>>> asLiveData() {
        return result;
    }

    protected abstract void saveCallResult(@NonNull PaginationResponse<T> items);

    @NonNull
    protected abstract LiveData<PaginationResponse<T>> loadFromDb();

    @NonNull
    protected abstract LiveData<ApiResponse<PaginationResponse<T>>> createCall();
}
