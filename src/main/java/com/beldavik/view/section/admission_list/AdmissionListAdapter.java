/*
 * Shows one row per admission in a RecyclerView and refreshes, in the background, rows whose
 * status is still unknown. onBindViewHolder hands each admission to ViewHolder.bind, which works
 * out the icon, label, colour, opacity, capacity text and professional name from the admission and
 * from three display settings held by the adapter. Each setter for those settings redraws every
 * row. For an UNKNOWN status, an AsyncTask fetches a fresh copy off the main thread, puts it into
 * the list at the original item's index and redraws that row; a holder's pending task is cancelled
 * whenever the holder is rebound or recycled.
 */
package com.beldavik.view.section.admission_list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.AdmissionLayer;
import com.beldavik.model.data.layer.ProfessionalLayer;

import java.util.ArrayList;

public class AdmissionListAdapter extends RecyclerView.Adapter<AdmissionListAdapter.ViewHolder> {

    /**
     * setAll stores the list it is given without copying it, so the caller and the background
     * updates write to the same list object.
     */
    private ArrayList<AdmissionLayer> admissionLayers;
    private final OnItemClickListener listener;
    private final Context context;
    private boolean shouldShowProgress;
    /**
     * Passed to isDisabled when choosing a row's status; it stays 0 until setMaxHoursLimit is
     * called.
     */
    private int maxHoursLimit;
    private boolean shouldShowProfessional;

    /**
     * The click listener is captured once here and cannot be replaced later, so it must already be
     * known when the adapter is built.
     */
    public AdmissionListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        admissionLayers = new ArrayList<>();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_admission, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The anonymous task holds a reference to the adapter; the annotation only silences the lint
     * warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AdmissionLayer admission = admissionLayers.get(position);
        // Cancelling first stops a task started for this holder's previous item from delivering
        // its result, because AsyncTask skips onPostExecute once a task is cancelled.
        if (holder.task != null) {
            holder.task.cancel(true);
        }
        holder.bind(admission);
        // Only rows with UNKNOWN status start a fetch; meanwhile bind has already drawn the search
        // icon and the unknown label for them.
        if (admission.getStatus() == AdmissionLayer.STATUS.UNKNOWN) {
            holder.task = new AsyncTask<AdmissionLayer, Void, AdmissionLayer>() {
                @Override
                protected AdmissionLayer doInBackground(AdmissionLayer... params) {
                    return params[0].updateSync();
                }

                protected void onPostExecute(AdmissionLayer updatedAdmission) {
                    super.onPostExecute(updatedAdmission);
                    // The row is found again through the original object rather than the position,
                    // since items can move while the task runs. indexOf compares with equals, and
                    // -1 means no equal item is in the list any more (for example after setAll),
                    // so the result is dropped.
                    int i = admissionLayers.indexOf(admission);
                    if (i != -1) {
                        admissionLayers.set(i, updatedAdmission);
                        // Rebinding this row runs bind with the updated admission and, if its
                        // status is still UNKNOWN, starts another fetch.
                        notifyItemChanged(i);
                    }
                }
            }.execute(admission);
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancelling on recycle stops a pooled holder from keeping a running task for an item it
        // no longer shows.
        if (holder != null && holder.task != null) {
            holder.task.cancel(true);
        }
    }

    void setShouldShowProgress(boolean shouldShowProgress) {
        this.shouldShowProgress = shouldShowProgress;
        // Every row reads this flag, so all rows are rebound rather than one.
        notifyDataSetChanged();
    }

    void setMaxHoursLimit(int maxHoursLimit) {
        this.maxHoursLimit = maxHoursLimit;
        notifyDataSetChanged();
    }

    void setShouldShowProfessional(boolean shouldShowProfessional) {
        this.shouldShowProfessional = shouldShowProfessional;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return admissionLayers.size();
    }

    /**
     * Replaces the whole list and redraws all rows; a task still running for an old item only
     * writes a result if an equal item exists in the new list.
     */
    public void setAll(ArrayList<AdmissionLayer> data) {
        this.admissionLayers = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClickListener(AdmissionLayer admissionLayer);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewRowAdmissionIcon)
        ImageView statusImageView;
        @BindView(R.id.textViewRowAdmissionStatus)
        TextView statusTextView;
        @BindView(R.id.textViewRowAdmissionCapacity)
        TextView capacityTextView;
        @BindView(R.id.textViewRowAdmissionSchedule)
        TextView scheduleTextView;
        @BindView(R.id.textViewRowAdmissionProfessional)
        TextView professionalTextView;

        /**
         * The fetch last started for this holder's item, or null if no UNKNOWN item has been bound
         * to it yet.
         */
        AsyncTask<AdmissionLayer, Void, AdmissionLayer> task;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is set on every call, including reset values such as the normal typeface and
         * full opacity, because holders are reused and would otherwise keep the previous item's
         * look.
         */
        public void bind(final AdmissionLayer admission) {

            scheduleTextView.setText(admission.getSchedule());
            if (shouldShowProfessional) {
                // The name arrives through a callback. A null professional makes getName throw
                // NullPointerException, and that case hides the label instead.
                admission.getProfessional(new ProfessionalLayer.ProfessionalListener() {
                    @Override
                    public void onRetrieve(ProfessionalLayer professional) {
                        try {
                            professionalTextView.setText(professional.getName());
                            professionalTextView.setVisibility(View.VISIBLE);
                        } catch (NullPointerException e) {
                            professionalTextView.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                professionalTextView.setVisibility(View.GONE);
            }

            // These defaults are the busy icon, the "available" text, the disabled colour, the
            // normal style (0) and full opacity. The AVAILABLE branch changes only the icon and
            // the colour, so it keeps the default text.
            int iconResId = R.drawable.ic_event_busy_black_24dp;
            int statusResId = R.string.booking_status_available;
            int statusFontTypeface = 0;
            int color = ContextCompat.getColor(context, R.color.status_disable);
            float alpha = 1f;

            // The checks run in this order: confirmed, then in the queue, then past the hour
            // limit, then the raw status. So a confirmed admission shows as booked even if its
            // status is FULL or UNKNOWN.
            if (admission.isConfirmed()) {
                iconResId = R.drawable.ic_done_all_white_24dp;
                statusResId = R.string.booking_status_booked;
                statusFontTypeface = Typeface.BOLD;
                color = ContextCompat.getColor(context, R.color.status_booked);
            } else if (admission.isInQueue()) {
                iconResId = R.drawable.ic_hourglass_empty_white_24dp;
                statusResId = R.string.booking_status_at_queue;
                statusFontTypeface = Typeface.BOLD;
                color = ContextCompat.getColor(context, R.color.status_full);
            } else {
                if (admission.isDisabled(maxHoursLimit)) {
                    statusResId = R.string.booking_status_past;
                    color = ContextCompat.getColor(context, R.color.status_disable);
                } else if (admission.getStatus() == AdmissionLayer.STATUS.AVAILABLE) {
                    iconResId = R.drawable.ic_event_available_black_24dp;
                    color = ContextCompat.getColor(context, R.color.status_available);
                } else if (admission.getStatus() == AdmissionLayer.STATUS.FULL) {
                    iconResId = R.drawable.ic_event_black_24dp;
                    statusResId = R.string.generic_queue;
                    color = ContextCompat.getColor(context, R.color.status_full);
                    // FULL rows are dimmed to 54% opacity, and the code below applies this to both
                    // the label and the icon.
                    alpha = 0.54f;
                } else if (admission.getStatus() == AdmissionLayer.STATUS.UNKNOWN) {
                    iconResId = R.drawable.ic_search_black_24dp;
                    statusResId = R.string.booking_status_unknown;
                    color = ContextCompat.getColor(context, R.color.black_26);
                }
            }

            statusImageView.setImageResource(iconResId);
            // The same colour tints the icon's background and recolours the icon itself, so both
            // match the label text.
            ViewCompat.setBackgroundTintList(statusImageView, ColorStateList.valueOf(color));
            statusImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            statusImageView.setVisibility(View.VISIBLE);

            statusTextView.setText(statusResId);
            statusTextView.setTypeface(null, statusFontTypeface);
            statusTextView.setTextColor(color);
            statusTextView.setAlpha(alpha);
            statusImageView.setAlpha(alpha);

            // Both cached counts are Integer objects, so checking them for null first keeps the
            // unboxing below from throwing.
            if (shouldShowProgress
                    && admission.getCapacityTotalCache() != null
                    && admission.getValidLinkedTicketsCache() != null) {

                capacityTextView.setVisibility(View.VISIBLE);

                int total = admission.getCapacityTotalCache();
                int linked = admission.getValidLinkedTicketsCache();
                // Remaining places never go below zero: a total of 10 with 3 linked gives 7, while
                // a total of 10 with 12 linked gives 0. The value both chooses the plural form and
                // fills its placeholder.
                int remaining = Math.max(0, total - linked);
                capacityTextView.setText(context.getResources().getQuantityString(R.plurals.booking_details_capacity_resume, remaining, remaining));
            } else {
                capacityTextView.setVisibility(View.GONE);
            }

            // A new click listener is set on each bind, so a click reports the admission shown now
            // and not one from an earlier binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(admission);
                }
            });
        }
    }
}
