/*
 * Inflates and binds a list header row whose only content is a title text.
 */
package com.beldavik.view.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public static HeaderViewHolder inflate(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_navigation_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @BindView(R.id.textViewRowNavigationHeader)
    protected TextView titleTextView;

    /**
     * Package-private, so code outside this package creates headers through inflate.
     */
    HeaderViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void bind(String title) {
        titleTextView.setText(title);
    }

}
