package com.beldavik.model.network;

import com.beldavik.events.Events;
import com.beldavik.events.OnServerError;
import com.beldavik.model.network.response.ErrorResponse;
import com.beldavik.model.network.response.PaginationResponse;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callbacks that save what the backend sends (the models that are database rows) before
 * handing it to onData, and turn a failed call into an ErrorResponse for onError. The default
 * onError tells the app through the bus; callers override it to handle an error themselves and
 * call super for the rest.
 */
public class DefaultCallback {

    /**
     * Set when a call could not reach the backend, until the next answer arrives.
     */
    private static boolean connectionLost;

    public static abstract class SingleCache<T> implements Callback<T> {

        public abstract void onData(T data);

        public void onError(ErrorResponse errorResponse) {
            handleError(errorResponse);
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            onAnswer();
            if (response.isSuccessful()) {
                save(response.body());
                onData(response.body());
            } else {
                onError(readError(call, response, this));
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            onError(new ErrorResponse(call, this));
        }
    }

    public static abstract class MultipleCache<T> implements Callback<ArrayList<T>> {

        public abstract void onData(ArrayList<T> data);

        public void onError(ErrorResponse errorResponse) {
            handleError(errorResponse);
        }

        @Override
        public void onResponse(Call<ArrayList<T>> call, Response<ArrayList<T>> response) {
            onAnswer();
            if (response.isSuccessful()) {
                for (T item : response.body())
                    save(item);
                onData(response.body());
            } else {
                onError(readError(call, response, this));
            }
        }

        @Override
        public void onFailure(Call<ArrayList<T>> call, Throwable t) {
            onError(new ErrorResponse(call, this));
        }
    }

    public static abstract class MultiplePaginationCache<T> implements Callback<PaginationResponse<T>> {

        /**
         * The page's rows, then the page number, the number of rows in all pages and the number
         * of pages, as the backend counts them.
         */
        public abstract void onData(ArrayList<T> collection, Integer currentPage, Integer totalCount, Integer totalPages);

        public void onError(ErrorResponse errorResponse) {
            handleError(errorResponse);
        }

        @Override
        public void onResponse(Call<PaginationResponse<T>> call, Response<PaginationResponse<T>> response) {
            onAnswer();
            if (response.isSuccessful()) {
                PaginationResponse<T> page = response.body();
                for (T item : page.getCollection())
                    save(item);
                onData(page.getCollection(), page.getCurrentPage(), page.getTotalCount(), page.getTotalPages());
            } else {
                onError(readError(call, response, this));
            }
        }

        @Override
        public void onFailure(Call<PaginationResponse<T>> call, Throwable t) {
            onError(new ErrorResponse(call, this));
        }
    }

    /**
     * What the app shows for an error nobody handled: the terms to sign or the log in when the
     * backend asks for them (401 with Timp-Error-Code), the connection notice when there was no
     * answer, the maintenance notice on a 503, and otherwise the backend's message. A null error
     * (nothing was asked, for want of a selection) shows nothing. Either way the failed call has
     * ended, so the loading shown for it is hidden.
     */
    static void handleError(ErrorResponse errorResponse) {
        EventBus bus = EventBus.getDefault();
        bus.post(new Events.Loading(false));
        if (errorResponse == null)
            return;
        // Checked first: the 401 tests below unbox the code.
        if (errorResponse.getCode() == null) {
            connectionLost = true;
            bus.post(new Events.Connection.Lost());
        } else if (errorResponse.shouldSignTos()) {
            bus.post(new Events.Tos.UserShouldSign());
        } else if (errorResponse.shouldLogin()) {
            bus.post(new Events.User.ResetLogin());
        } else if (errorResponse.isMaintenanceIssue()) {
            bus.post(new Events.OnMaintenanceIssue());
        } else {
            bus.post(new OnServerError(errorResponse.getMessage()));
        }
    }

    /**
     * Any answer, error statuses included, means the backend is reachable again.
     */
    private static void onAnswer() {
        if (connectionLost) {
            connectionLost = false;
            EventBus.getDefault().post(new Events.Connection.Restored());
        }
    }

    /**
     * An error body that can't be read is reported like a call that got no answer.
     */
    private static <T> ErrorResponse readError(Call<T> call, Response<T> response, Callback<T> callback) {
        try {
            return new ErrorResponse<>(call, response, callback);
        } catch (IOException e) {
            return new ErrorResponse<>(call, callback);
        }
    }

    /**
     * Stores the rows among the received values; other values are only handed on.
     */
    private static void save(Object item) {
        if (item instanceof BaseModel)
            ((BaseModel) item).save();
    }
}
