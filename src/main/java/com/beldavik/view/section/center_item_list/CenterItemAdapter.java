/*
 * Shows center items in a RecyclerView list. A single row layout is used for the whole list,
 * picked by the orientation given at construction. getItemViewType turns that orientation into a
 * view type, getLayoutId turns the view type into a layout, and every row is bound through
 * CenterItemViewHolder. Items count as the same entry when their ids match, and as unchanged when
 * their updatedAt values match.
 */
package com.beldavik.view.section.center_item_list;

import android.content.Context;
import android.view.View;

import com.beldavik.R;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.util.Objects;
import com.beldavik.view.adapters.BaseSimpleAdapter;
import com.beldavik.view.transition.TransitionHolder;

/**
 * Adapter to display centers items (stores ) in a list
 */
public class CenterItemAdapter extends BaseSimpleAdapter<CenterItem, CenterItemViewHolder> {

    public enum ORIENTATION {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * View-type codes returned by getItemViewType and read back by getLayoutId, so the two methods
     * must agree on them.
     */
    private final int ITEM_VIEW_VERTICAL = 0;
    private final int ITEM_VIEW_HORIZONTAL = 1;

    private final ORIENTATION orientation;

    public CenterItemAdapter(Context context, ORIENTATION orientation, BaseSimpleAdapter.OnItemClickListener<CenterItem> onItemClickListener) {
        super(context, onItemClickListener);
        this.orientation = orientation;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if(viewType == ITEM_VIEW_HORIZONTAL){
            return R.layout.row_center_item_square;
        } else if (viewType == ITEM_VIEW_VERTICAL){
            return R.layout.row_center_item_line;
        } else {
            // Any view type other than the two codes above is rejected.
            throw new UnsupportedOperationException();
        }
    }

    @Override
    protected CenterItemViewHolder createBinding(View view, int viewType) {
        return new CenterItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so all rows share one layout. For example, VERTICAL
        // gives 0, which getLayoutId maps to row_center_item_line.
        switch(orientation){
            case HORIZONTAL:
                return ITEM_VIEW_HORIZONTAL;
            case VERTICAL:
                return ITEM_VIEW_VERTICAL;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void bind(Context context, CenterItemViewHolder binding, CenterItem item, int position, TransitionHolder transitionHolder) {
        binding.bind(context, item, position, transitionHolder);
    }

    @Override
    protected boolean areItemsTheSame(CenterItem oldItem, CenterItem newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    protected boolean areContentsTheSame(CenterItem oldItem, CenterItem newItem) {
        return Objects.equals(oldItem.getUpdatedAt(), newItem.getUpdatedAt());
    }

}
