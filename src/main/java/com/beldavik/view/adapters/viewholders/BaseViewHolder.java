package com.beldavik.view.adapters.viewholders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.beldavik.view.transition.TransitionHolder;

/**
 * Row of a {@link com.beldavik.view.adapters.BaseSimpleAdapter}. The row's views are bound here,
 * so subclasses only declare their @BindView fields and fill them in {@link #bind}.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the item of the given position. Views that take part in a shared element transition
     * go into transitionHolder.
     */
    public abstract void bind(Context context, @Nullable T item, int position, TransitionHolder transitionHolder);
}
