/*
 * Shows the center switcher as one RecyclerView: a header image at position 0, then a flat list of
 * SimpleRow entries in which center rows act as plain headings and branch-building rows can be
 * tapped. Each adapter position above 0 maps to simpleRows index position - 1, and getItemViewType
 * picks the layout from the row's runtime type. Rows arrive in batches through addAll, and a tap
 * on a branch-building row is passed to the registered OnBrancBuildingSelect listener.
 */
package com.beldavik.view.section.center_list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.data.layer.CenterLayer;
import com.beldavik.model.data.layer.standard.SimpleRow;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.DrawableUtils;

import java.util.ArrayList;

public class CenterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_CENTER = 0;
    private static final int TYPE_BRANCH_BUILDING = 1;

    /**
     * Holds the data rows only; the header is not stored here, which is why every position is
     * offset by one.
     */
    private final ArrayList<SimpleRow> simpleRows = new ArrayList<>();
    private final Context context;
    private OnBrancBuildingSelect listener;

    public CenterListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.header_center_list, parent, false);

            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_CENTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_center_swapper_title, parent, false);

            return new TitleViewHolder(view);
        } else if (viewType == TYPE_BRANCH_BUILDING) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_center_swapper, parent, false);

            return new ContentViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).ilustrationImageView.setColorFilter(ThemeRepository.getInstance().getCurrentPrimary().getValue(), PorterDuff.Mode.SRC_ATOP);
        } else if (holder instanceof TitleViewHolder) {
            // Position 0 is the header, so row indexes are shifted by one: position 1 reads
            // simpleRows[0].
            final SimpleRow simpleRow = simpleRows.get(position - 1);

            ((TitleViewHolder) holder).titleTextView.setText(simpleRow.getRowTitle());

            // Heading rows get no click handler; only branch-building rows react to taps.
            holder.itemView.setOnClickListener(null);
        } else if (holder instanceof ContentViewHolder) {
            final SimpleRow simpleRow = simpleRows.get(position - 1);

            DrawableUtils.loadRoundedImage(context, simpleRow.getIconUrl(), simpleRow.getRowTitle(), ((ContentViewHolder) holder).avatarImageView);
            ((ContentViewHolder) holder).titleTextView.setText(simpleRow.getRowTitle());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast holds because this holder type is created only for rows that are
                    // BranchBuildingLayer instances.
                    listener.onCenterSelected((BranchBuildingLayer) simpleRow);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }

        // A row that is neither a CenterLayer nor a BranchBuildingLayer falls through to the base
        // adapter's type 0, which equals TYPE_CENTER.
        if (this.simpleRows.get(position - 1) instanceof CenterLayer) {
            return TYPE_CENTER;
        } else if (this.simpleRows.get(position - 1) instanceof BranchBuildingLayer) {
            return TYPE_BRANCH_BUILDING;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The count includes the header, so an empty list still shows the header.
        return this.simpleRows.size() + 1;
    }

    public void addAll(ArrayList<SimpleRow> simpleRows) {
        this.simpleRows.addAll(simpleRows);

        // Inside this method simpleRows.size() is the size of the parameter, the new batch: with 3
        // rows held and 2 added, the count becomes 6 and the insert starts at position 4, just
        // after the old last row.
        notifyItemRangeInserted(getItemCount() - simpleRows.size(), simpleRows.size()) ;
    }

    public void setOnItemClickListener(OnBrancBuildingSelect listener) {
        this.listener = listener;
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewCenterSwapper)
        ImageView ilustrationImageView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);

            // The whole row view is the TextView, so the heading layout's root must be a TextView
            // or this cast fails.
            titleTextView = (TextView) itemView;
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewRowCenterSwapper)
        ImageView avatarImageView;
        @BindView(R.id.textViewRowCenterSwapper)
        TextView titleTextView;

        public ContentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnBrancBuildingSelect {
        public void onCenterSelected(BranchBuildingLayer branchBuildingLayer);
    }
}
