/*
 * Holds one page of a paged API response as mapped by Gson: the page number, the totals and that
 * page's items.
 */
package com.beldavik.model.network.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaginationResponse<T> {
    @SerializedName("current_page")
    private Integer currentPage;

    @SerializedName("total_count")
    private Integer totalCount;

    @SerializedName("total_pages")
    private Integer totalPages;

    @SerializedName("collection")
    private final ArrayList<T> collection = new ArrayList<>();

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public ArrayList<T> getCollection() {
        return collection;
    }

    /**
     * Prepends the earlier page's items to this page's list and returns this, so pages fetched in
     * order accumulate: a previous page of [a, b] with this page's [c] gives [a, b, c]. This
     * page's list is changed in place, and a null previous page leaves it unchanged.
     */
    public PaginationResponse<T> withPrevious(@Nullable PaginationResponse<T> previousPagination) {
        if (previousPagination != null)
            collection.addAll(0, previousPagination.getCollection());
        return this;
    }
}
