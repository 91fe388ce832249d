package com.beldavik.view.components;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Custom scroll listener that requests more data when the end of the list is near.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener
{
    // MARK: - Variables -

    private int visibleThreshold = 5;

    /**
     * Starts at 1, so the first onLoadMore asks for page 2.
     */
    private int currentPage = 1;

    private int previousTotalItemCount = 0;

    /**
     * Starts true so the first growth of the item count counts as the initial load finishing, not
     * as a trigger.
     */
    private boolean loading = true;

    private final RecyclerView.LayoutManager mLayoutManager;

    // MARK: - Constructor / Init -

    public EndlessRecyclerViewScrollListener(final GridLayoutManager layoutManager)
    {
        mLayoutManager = layoutManager;
        // The threshold counts items, not rows. For example, 5 rows with 3 spans gives 15.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(final LinearLayoutManager layoutManager)
    {
        mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(final StaggeredGridLayoutManager layoutManager)
    {
        mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    // MARK: - Methods -

    private int getLastVisibleItem(int[] lastVisibleItemPositions)
    {
        // Highest last-visible position across spans. An empty array yields 0.
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++)
        {
            if (i == 0) maxSize = lastVisibleItemPositions[i];
            else if (lastVisibleItemPositions[i] > maxSize) maxSize = lastVisibleItemPositions[i];
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy)
    {
        final int totalItemCount = mLayoutManager.getItemCount();

        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof StaggeredGridLayoutManager)
        {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager)mLayoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        }
        else if (mLayoutManager instanceof LinearLayoutManager)
        {
            lastVisibleItemPosition = ((LinearLayoutManager)mLayoutManager).findLastVisibleItemPosition();
        }
        else if (mLayoutManager instanceof GridLayoutManager)
        {
            lastVisibleItemPosition = ((GridLayoutManager)mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count is lower than the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount)
        {
            currentPage = 1;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0)
            {
                loading = true;
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount))
        {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount)
        {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            // Blocks repeat calls until the item count grows.
            loading = true;
        }
    }

    // MARK: - Interface -

    /**
     * Defines the process for actually loading more data based on page.
     */
    public abstract void onLoadMore(int page, int totalItemsCount);
}
