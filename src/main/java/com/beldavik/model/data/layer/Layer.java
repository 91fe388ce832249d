/*
 * Base class for the layer objects. It keeps the model id, which subclasses read through the
 * package-private id field, and offers string-resource lookups through the application context. It
 * also creates a data manager lazily on first use. The nested callback interfaces let layers
 * report asynchronous results to their callers.
 */
package com.beldavik.model.data.layer;

import com.beldavik.Timp;
import com.beldavik.model.manager.DataManagerImpl;

public abstract class Layer {
    private DataManagerImpl dataManager;
    String id;

    Layer(String layerId) {
        this.id = layerId;
    }

    Layer() {
    }

    String getString(int res) {
        return Timp.getContext().getString(res);
    }

    String getString(int res, Object... formatArgs) {
        return Timp.getContext().getString(res, formatArgs);
    }

    /**
     * Each layer instance creates its own DataManagerImpl on the first call and reuses that one
     * afterwards.
     */
    DataManagerImpl getDataManager() {
        if (dataManager == null) {
            dataManager = new DataManagerImpl();
        }
        return dataManager;
    }

    public interface OnUpdate {
        /**
         * Callback called when a {@link Layer} finished with any connection and updated
         * successfully.
         */
        void onModelTransformerUpdated();
    }

    public interface OnRetrieveBooleanCallback {
        void onStringRetrieved(Boolean stringValue);
    }

    public interface OnRetrieveIntegerCallback {
        void onStringRetrieved(Integer stringValue);
    }

    public interface OnRetrieveStringCallback {
        void onStringRetrieved(String stringValue);
    }
}
