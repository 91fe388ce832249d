package com.beldavik.model.network.response;

import android.support.annotation.Nullable;

import retrofit2.Response;

/**
 * The outcome of a call delivered through LiveData: the raw response when the server answered
 * (its body on success, its error body for a ResourceError otherwise), or the failure when it
 * could not be reached.
 */
public class ApiResponse<T> {
    @Nullable
    public final Response<T> response;
    @Nullable
    public final T body;
    @Nullable
    public final Throwable failure;

    public ApiResponse(Response<T> response) {
        this.response = response;
        this.body = response.isSuccessful() ? response.body() : null;
        this.failure = null;
    }

    public ApiResponse(Throwable failure) {
        this.response = null;
        this.body = null;
        this.failure = failure;
    }

    public boolean isSuccessful() {
        return response != null && response.isSuccessful();
    }
}
