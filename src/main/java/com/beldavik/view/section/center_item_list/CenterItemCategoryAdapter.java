/*
 * Shows item categories as chips and highlights the chip whose id matches the selected id. A
 * synthetic category is placed at position 0, before the real ones, so getItemCount and getItem
 * shift every real index by one. The view holder shows that first chip with the "all" label when
 * its id is null. setSelectedIndex stores the selected id and redraws the list only when the id
 * changes.
 */
package com.beldavik.view.section.center_item_list;

import android.content.Context;
import android.view.View;

import com.beldavik.R;
import com.beldavik.model.data.model.CenterItemCategory;
import com.beldavik.util.Objects;
import com.beldavik.view.adapters.BaseSimpleAdapter;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

/**
 * Adapter to display all categories as chips
 */
public class CenterItemCategoryAdapter extends BaseSimpleAdapter<CenterItemCategory, CenterItemCategoryViewHolder> {

    /**
     * Id of the highlighted chip. It is null until set and is compared with each item's id during
     * bind.
     */
    private String selectedId = null;

    public CenterItemCategoryAdapter(Context context, BaseSimpleAdapter.OnItemClickListener<CenterItemCategory> onItemClickListener) {
        super(context, onItemClickListener);
    }

    @Override
    protected CenterItemCategoryViewHolder createBinding(View view, int viewType) {
        return new CenterItemCategoryViewHolder(view);
    }

    @Override
    protected void bind(Context context, CenterItemCategoryViewHolder binding, CenterItemCategory item, int position, TransitionHolder transitionHolder) {
        binding.bind(context, item, position, transitionHolder);
        // Must run after bind, which resets the chip to its unselected colors, so that a recycled
        // row that was highlighted loses the highlight.
        binding.setSelected(context, Objects.equals(item.getId(), selectedId));
    }

    public void setSelectedIndex(String id){
        if(!Objects.equals(id, this.selectedId)) {
            this.selectedId = id;
            // Rebinds every row so that both the old and the new chip update. Passing the current
            // id again does nothing.
            notifyDataSetChanged();
        }
    }

    @Override
    public void replace(ArrayList<CenterItemCategory> items) {
        super.replace(items);
    }

    // One extra item at position 0 for the "all" category
    @Override
    public int getItemCount() {
        return 1 + super.getItemCount();
    }

    @Override
    protected CenterItemCategory getItem(int position) {
        if(position == 0){
            // A new object is built on each call, so the first chip has no stored item behind it.
            return new CenterItemCategory();
        }
        // Real items are shifted by one: position 3 reads the base item at index 2.
        return super.getItem(position - 1);
    }

    @Override
    protected boolean areItemsTheSame(CenterItemCategory oldItem, CenterItemCategory newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    protected boolean areContentsTheSame(CenterItemCategory oldItem, CenterItemCategory newItem) {
        return Objects.equals(oldItem.getUpdatedAt(), newItem.getUpdatedAt());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.row_center_item_category;
    }
}
