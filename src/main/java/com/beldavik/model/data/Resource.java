/*
 * Pairs a load status with optional data and an optional ResourceError. The success, error and
 * loading factories fix the status, and only error() sets the error. All three fields are public
 * and final. equals and hashCode compare all three, so resources with equal parts are equal; the
 * class extends Observable but adds no notification calls.
 */
package com.beldavik.model.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.beldavik.model.manager.Status;

import java.util.Observable;

public class Resource<T> extends Observable {

    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final ResourceError resourceError;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable ResourceError resourceError) {
        this.status = status;
        this.data = data;
        this.resourceError = resourceError;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

     /**
      * Takes data as well, so an error result can still carry whatever data the caller passes.
      */
     public static <T> Resource<T> error(@Nullable T data, ResourceError resourceError) {
        return new Resource<>(Status.ERROR, data, resourceError);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain Resource, even with
        // identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        if (resourceError != null ? !resourceError.equals(resource.resourceError) : resource.resourceError != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares with the usual multiplier 31; a null
        // part adds 0.
        int result = status.hashCode();
        result = 31 * result + (resourceError != null ? resourceError.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label "message" actually prints the ResourceError's toString, not its message text.
        return "Resource{" +
                "status=" + status +
                ", message='" + resourceError + '\'' +
                ", data=" + data +
                '}';
    }
}
