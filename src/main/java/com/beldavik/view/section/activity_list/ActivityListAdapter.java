/*
 * Feeds one list of activity or activity-group rows into a RecyclerView, drawing each row with an
 * icon chosen by the adapter's TYPE and forwarding row taps to a listener. The TYPE fixed at
 * construction decides both the layout inflated in onCreateViewHolder and the icon and caption
 * handling in onBindViewHolder, so every holder in one adapter is of the same kind. Rows only grow
 * through the add methods and are emptied by clearAll; each change notifies the RecyclerView so it
 * redraws.
 */
package com.beldavik.view.section.activity_list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.ActivityGroupLayer;
import com.beldavik.model.data.layer.ActivityLayer;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.model.helper.BaseRowModelTransformer;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

public class ActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read by position in onBindViewHolder; the add methods accept lists of
     * BaseRowModelTransformer subtypes.
     */
    private final ArrayList<BaseRowModelTransformer> rowList = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;
    private final TYPE type;

    public enum TYPE {
        GROUP,
        ACTIVITY,
        RECENT
    }

    public ActivityListAdapter(OnItemClickListener onItemClickListener, TYPE type) {
        this.type = type;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RECENT rows use the two-line layout with a caption; the ItemDoubleViewHolder cast in
        // onBindViewHolder relies on this, since only holders made here for RECENT are of that
        // class.
        if (type == TYPE.RECENT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_simple_double_line, parent, false);
            return new ItemDoubleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_simple_line, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder){
            final BaseRowModelTransformer row = rowList.get(position);
            // A fresh, empty holder per bound row, handed to the listener so the click handler can
            // fill it with shared views for a screen transition.
            final TransitionHolder transitionHolder = new TransitionHolder();
            if (type == TYPE.GROUP) {
                ((ItemViewHolder) holder).iconImageView.setImageResource(R.drawable.ic_folder_special_black_24dp);
            } else if (type == TYPE.ACTIVITY) {
                ((ItemViewHolder) holder).iconImageView.setImageResource(R.drawable.ic_local_play_black_24dp);
            } else if (type == TYPE.RECENT) {
                ((ItemViewHolder) holder).iconImageView.setImageResource(R.drawable.ic_timer_black_24dp);
                ((ItemViewHolder) holder).iconImageView.setColorFilter(ThemeRepository.getInstance().getCurrentAccent().getValue());
                ((ItemViewHolder) holder).iconImageView.setAlpha(1f);
                ((ItemDoubleViewHolder) holder).captionTextView.setText(row.getCaption());
                ((ItemDoubleViewHolder) holder).captionTextView.setVisibility((row.getCaption() != null) ? View.VISIBLE : View.GONE);
            }
            ((ItemViewHolder) holder).titleTextView.setText(row.getTitle());
            // The listener captures this row and transition holder, so rebinding a recycled view
            // replaces them with the new position's data.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClickListener(row, transitionHolder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rowList.size();
    }

    public void addActivityGroupRows(ArrayList<ActivityGroupLayer> groups) {
        rowList.addAll(groups);
        notifyDataSetChanged();
    }

    public void addActivityRows(ArrayList<ActivityLayer> groups) {
        rowList.addAll(groups);
        notifyDataSetChanged();
    }

    public void clearAll() {
        // The size is read before clearing because after clear it is 0; with 3 rows this notifies
        // removal of positions 0 to 2.
        int sizeBeforeClear = getItemCount();
        rowList.clear();
        notifyItemRangeRemoved(0, sizeBeforeClear);
    }

    public interface OnItemClickListener {
        void onItemClickListener(BaseRowModelTransformer row, TransitionHolder transitionHolder);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewRowSimpleLineIcon) ImageView iconImageView;
        @BindView(R.id.textViewRowSimpleLineText) TextView titleTextView;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ItemDoubleViewHolder extends ItemViewHolder {
        @BindView(R.id.textViewRowSimpleLineCaption) TextView captionTextView;

        public ItemDoubleViewHolder(View view) {
            super(view);
        }
    }
}
