package com.beldavik.util;

import com.beldavik.view.section.BasePresenterActions;

/**
 * Helper class to support controlled data pagination.
 */
public class PaginationHelper {
    public interface OnPaginationCallback {
        /**
         * On load page number callback.
         *
         * @param pageNumber number of page
         */
        void onLoadMoreData(int pageNumber);
    }

    public interface OnEmptyCallback{
        Boolean isEmpty();
    }

    private final OnPaginationCallback listener;
    private final BasePresenterActions loadingCallback;
    private OnEmptyCallback emptyCallback;
    /**
     * Set only by update and reset only by clear, which onRefresh calls.
     */
    private boolean allLoaded = false;
    /**
     * Pages are 1-based: the first onLoadMore after construction or clear requests page 1.
     */
    private int lastLoadPage = 0;
    private Integer totalCount = 0;
    private boolean isLoadingEnabled = true;

    /**
     * Constructor.
     *
     * @param listener        - listener for callback when data should be loaded
     * @param loadingCallback - listener for callback when loading in progress
     * @param emptyCallback - listener for checks the view is empty
     */
    public PaginationHelper(OnPaginationCallback listener, BasePresenterActions loadingCallback, OnEmptyCallback emptyCallback) {
        this.listener = listener;
        this.loadingCallback = loadingCallback;
        this.emptyCallback = emptyCallback;
    }

    /**
     * Without an emptyCallback, a countData of 0 alone decides the empty view.
     */
    public PaginationHelper(OnPaginationCallback listener, BasePresenterActions loadingCallback) {
        this.listener = listener;
        this.loadingCallback = loadingCallback;
    }

    /**
     * Clear data and set state to default.
     */
    private void clear() {
        allLoaded = false;
        lastLoadPage = 0;
    }

    /**
     * Allows you to enable or disable loading.
     *
     * @param isEnabled true - enabled
     *                  false - disabled (never show loading state)
     */
    public void setLoadingEnabled(boolean isEnabled) {
        isLoadingEnabled = isEnabled;
    }

    /**
     * Returns {@code true} if all pages have been loaded.
     * Returns {@code false} otherwise.
     */
    public boolean isAllLoaded() {
        return allLoaded;
    }

    /**
     * Method to load more data.
     */
    public void onLoadMore() {
        // check if all data already loaded?
        if (!allLoaded) {
            // show loading view
            if (isLoadingEnabled) loadingCallback.showLoadingView();
            // Incremented before the callback, so the listener receives 1, 2, 3 and so on.
            lastLoadPage++;
            listener.onLoadMoreData(lastLoadPage);
        } else if (isLoadingEnabled) loadingCallback.hideLoadingView();
    }

    /**
     * Flag that new data loaded.
     *
     * @param currentPage - current page
     * @param countData   - current total elements
     * @param maxPages    - max pages could be loaded
     */
    public void update(Integer currentPage, Integer countData, Integer maxPages) {
        // With maxPages 3, update(3, ...) marks everything loaded and later onLoadMore calls only
        // hide the loading view.
        if (currentPage >= maxPages) {
            allLoaded = true;
        }
        setupEmptyState(countData);
        // Overwrites the local counter, so the next request is currentPage + 1.
        lastLoadPage = currentPage;
        // isLoadingEnabled gates only the loading view; empty-view calls always happen.
        if (isLoadingEnabled) loadingCallback.hideLoadingView();
    }

    /**
     * Check that empty.
     *
     * @return flag with state of empty view
     */
    public Boolean isEmpty() {
        // True only once all pages are loaded. totalCount is not reset by clear, but allLoaded is,
        // so this stays false until the next update.
        return allLoaded && totalCount == 0;
    }

    /**
     * Managed states for empty view.
     *
     * @param countData - current total elements
     */
    private void setupEmptyState(Integer countData) {
        totalCount = countData;
        // When set, the emptyCallback takes precedence over countData.
        if (emptyCallback != null){
            if (emptyCallback.isEmpty()) {
                loadingCallback.showEmptyView();
            } else {
                loadingCallback.hideEmptyView();
            }
        } else {
            if (countData == 0) {
                loadingCallback.showEmptyView();
            } else {
                loadingCallback.hideEmptyView();
            }
        }

    }

    /**
     * Method to support pull to refresh function.
     */
    public void onRefresh() {
        clear();
        onLoadMore();
    }
}
