/*
 * Wraps the API calls for center items, their categories and item purchases in network-bound
 * resources, and hands each result to callers as LiveData of Resource. Each method builds a new
 * anonymous resource whose hooks say where cached data comes from, which API call to make and how
 * to persist the response. Only the single item and single category lookups read from a DAO; the
 * list, paged and purchase methods return AbsentLiveData from loadFromDb. The listing calls take
 * the branch building id from DataManagerImpl at the moment the call is created.
 */
package com.beldavik.model.data.repo;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.beldavik.model.data.Resource;
import com.beldavik.model.data.dao.CenterItemCategoryDB;
import com.beldavik.model.data.dao.CenterItemDB;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.CenterItemCategory;
import com.beldavik.model.data.model.Purchase;
import com.beldavik.model.manager.AbsentLiveData;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.network.NetworkBoundPaginationResource;
import com.beldavik.model.network.NetworkBoundResource;
import com.beldavik.model.network.response.ApiResponse;
import com.beldavik.model.network.response.PaginationResponse;

import java.util.ArrayList;

public class CenterItemRepository extends BaseRepository {
    private static CenterItemRepository INSTANCE;

    /**
     * Lazily creates one shared instance. The method is synchronized so two threads racing on the
     * first call cannot each build one.
     */
    public static synchronized CenterItemRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CenterItemRepository();
        }
        return INSTANCE;
    }

    /**
     * Reads CenterItemDB for id, but shouldFetch returns true, so the API is asked for the item
     * even when a cached row exists.
     */
    public LiveData<Resource<CenterItem>> get(final String id) {
        return new NetworkBoundResource<CenterItem>() {

            @Override
            protected void saveCallResult(@NonNull CenterItem item) {
                item.save();
            }

            @NonNull
            @Override
            protected LiveData<CenterItem> loadFromDb() {
                return CenterItemDB.load(id);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<CenterItem>> createCall() {
                return api.getCenterItem(id);
            }

            @Override
            protected boolean shouldFetch(@Nullable CenterItem data) {
                return true;
            }

        }.asLiveData();
    }

    /**
     * data is handed to the paged resource's constructor, and page selects which page the API
     * returns. loadFromDb supplies no cached page, so the results come only from the network.
     */
    public LiveData<Resource<PaginationResponse<CenterItem>>> getAll(final int page, PaginationResponse<CenterItem> data) {
        return new NetworkBoundPaginationResource<CenterItem>(data) {

            @Override
            protected void saveCallResult(@NonNull PaginationResponse<CenterItem> items) {
                // The collection is read once and saved item by item; an empty page loops zero
                // times and saves nothing.
                ArrayList<CenterItem> collection = items.getCollection();
                for (int i = 0; i < collection.size(); i++) {
                    collection.get(i).save();
                }
            }

            @NonNull
            @Override
            protected LiveData<PaginationResponse<CenterItem>> loadFromDb() {
                return AbsentLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PaginationResponse<CenterItem>>> createCall() {
                // The branch building id is read here, when the call is created, not when getAll
                // was invoked, so a change of branch between the two is picked up.
                return api.getCenterItems(DataManagerImpl.getInstance().getCurrentBranchBuildingId(), page);
            }

        }.asLiveData();
    }

    /**
     * Same shape as getAll, but filtered by categoryId instead of by the current branch building.
     */
    public LiveData<Resource<PaginationResponse<CenterItem>>> getByCategory(final String categoryId, final int page, PaginationResponse<CenterItem> data) {
        return new NetworkBoundPaginationResource<CenterItem>(data) {

            @Override
            protected void saveCallResult(@NonNull PaginationResponse<CenterItem> items) {
                ArrayList<CenterItem> collection = items.getCollection();
                for (int i = 0; i < collection.size(); i++) {
                    collection.get(i).save();
                }
            }

            @NonNull
            @Override
            protected LiveData<PaginationResponse<CenterItem>> loadFromDb() {
                return AbsentLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PaginationResponse<CenterItem>>> createCall() {
                return api.getCenterItemsByCategoryId(categoryId, page);
            }

        }.asLiveData();
    }

    /**
     * Like get, it reads the cached category by id but still asks for a fetch on every call.
     */
    public LiveData<Resource<CenterItemCategory>> getCategory(final String id) {
        return new NetworkBoundResource<CenterItemCategory>() {

            @Override
            protected void saveCallResult(@NonNull CenterItemCategory item) {
                item.save();
            }

            @NonNull
            @Override
            protected LiveData<CenterItemCategory> loadFromDb() {
                return CenterItemCategoryDB.load(id);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<CenterItemCategory>> createCall() {
                return api.getCenterItemCategory(id);
            }

            @Override
            protected boolean shouldFetch(@Nullable CenterItemCategory data) {
                return true;
            }

        }.asLiveData();
    }

    /**
     * Returns the categories of the current branch building. Each category in the returned list is
     * saved individually, and an empty list saves nothing.
     */
    public LiveData<Resource<ArrayList<CenterItemCategory>>> getAllCategories() {
        return new NetworkBoundResource<ArrayList<CenterItemCategory>>() {

            @Override
            protected void saveCallResult(@NonNull ArrayList<CenterItemCategory> items) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).save();
                }
            }

            @NonNull
            @Override
            protected LiveData<ArrayList<CenterItemCategory>> loadFromDb() {
                return AbsentLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ArrayList<CenterItemCategory>>> createCall() {
                return api.getCenterItemCategories(DataManagerImpl.getInstance().getCurrentBranchBuildingId());
            }

            @Override
            protected boolean shouldFetch(@Nullable ArrayList<CenterItemCategory> data) {
                return true;
            }

        }.asLiveData();
    }

    /**
     * Sends a purchase for centerItemId. There is no cached value to read, and the Purchase the
     * server returns is saved locally.
     */
    public LiveData<Resource<Purchase>> postCenterItemPurchase(String centerItemId) {
        return new NetworkBoundResource<Purchase>() {

            @Override
            protected void saveCallResult(@NonNull Purchase item) {
                item.save();
            }

            @NonNull
            @Override
            protected LiveData<Purchase> loadFromDb() {
                return AbsentLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Purchase>> createCall() {
                return api.postCenterItemPurchase(centerItemId);
            }

            @Override
            protected boolean shouldFetch(@Nullable Purchase data) {
                return true;
            }

        }.asLiveData();
    }

}
