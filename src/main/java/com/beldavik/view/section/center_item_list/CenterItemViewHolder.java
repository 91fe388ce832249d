/*
 * Fills one center-item row from a CenterItem: the title, an optional subtitle, the price, an
 * optional out-of-stock label, a highlight badge and the main image loaded through Glide. Fields
 * marked Nullable may be absent from a given row layout, so each is used only after a null check.
 * bind also gives the shared views transition names based on the row position and records them in
 * the TransitionHolder, so a later screen transition can find them by the keys held in string
 * resources.
 */
package com.beldavik.view.section.center_item_list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.beldavik.R;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.view.adapters.viewholders.BaseViewHolder;
import com.beldavik.view.transition.TransitionHolder;

public class CenterItemViewHolder extends BaseViewHolder<CenterItem> {

    @BindView(R.id.imageViewRowCenterItemImage)
    ImageView imageView;
    /**
     * Optional bindings stay null when the inflated layout lacks that view.
     */
    @Nullable
    @BindView(R.id.imageViewRowCenterItemHihglighted)
    ImageView highlightedImageView;
    @BindView(R.id.textViewRowCenterItemTitle)
    TextView titleTextView;
    @Nullable
    @BindView(R.id.textViewCenterItemSubtitle)
    TextView subtitleTextView;
    @BindView(R.id.textViewRowCenterItemPrice)
    TextView priceTextView;
    @Nullable
    @BindView(R.id.textViewRowCenterItemStatus)
    TextView statusTextView;

    public CenterItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Context context, @Nullable CenterItem data, int position, TransitionHolder carrierTransition) {
        //Transition name
        ViewCompat.setTransitionName(itemView, String.valueOf(position) + "_centerItemContainer");
        ViewCompat.setTransitionName(titleTextView, String.valueOf(position) + "_centerItemTitle");
        ViewCompat.setTransitionName(priceTextView, String.valueOf(position) + "_centerItemPrice");
        ViewCompat.setTransitionName(imageView, String.valueOf(position) + "_centerItemImage");

        // The keys come from string resources, so whatever reads the TransitionHolder must look
        // the views up by those same names.
        carrierTransition.put(context.getString(R.string.transition_names_container), itemView);
        carrierTransition.put(context.getString(R.string.transition_names_title), titleTextView);
        carrierTransition.put(context.getString(R.string.transition_names_image), imageView);
        carrierTransition.put(context.getString(R.string.transition_names_price), priceTextView);

        titleTextView.setText(data.getCaptionForCustomers());

        if (subtitleTextView != null) {
            ViewCompat.setTransitionName(subtitleTextView, String.valueOf(position) + "_centerItemDescription");
            carrierTransition.put(context.getString(R.string.transition_names_description), subtitleTextView);

            subtitleTextView.setText(data.getDescription());
            // The subtitle is hidden for a null or empty description, so no blank line is left;
            // setText has already run, so a null description only clears the text.
            subtitleTextView.setVisibility(data.getDescription() != null && !data.getDescription().isEmpty() ? View.VISIBLE : View.GONE);
        }

        priceTextView.setText(data.getDisplayPrice());

        if (statusTextView != null) {
            // The label shows only when stock is missing or zero, e.g. stock 0 gives VISIBLE and
            // stock 4 gives GONE; the null test must come first.
            statusTextView.setVisibility(data.getStock() == null || data.getStock() == 0 ? View.VISIBLE : View.GONE);
            ViewCompat.setTransitionName(statusTextView, String.valueOf(position) + "_centerItemStatus");
            carrierTransition.put(context.getString(R.string.transition_names_status), statusTextView);
        }

        if (highlightedImageView != null) {
            // The badge background takes the current theme accent, and its icon is tinted white.
            ViewCompat.setBackgroundTintList(highlightedImageView, ColorStateList.valueOf(ThemeRepository.getInstance().getCurrentAccent().getValue()));
            highlightedImageView.setColorFilter(ContextCompat.getColor(context, R.color.white));
            highlightedImageView.setVisibility(data.isHighlighted() ? View.VISIBLE : View.GONE);
        }

        // Clearing cancels any load still running for this recycled ImageView, and nulling the
        // drawable keeps the previous row's picture from showing while the new one loads.
        Glide.with(context)
                .clear(imageView);

        imageView.setImageDrawable(null);
        // thumbnail(0.5f) shows a half-resolution version first; fallback covers a null URL and
        // error covers a failed load, both showing the no-photo placeholder.
        try {
            Glide.with(context)
                    .load(data.getMainImage().getUrl())
                    .thumbnail(0.5f)
                    .apply(RequestOptions.bitmapTransform(new CenterCrop())
                            .error(R.drawable.ic_no_photo_placeholder)
                            .fallback(R.drawable.ic_no_photo_placeholder))
                    .into(imageView);
        }catch (NullPointerException e) {

            // Reached when the item has no main image, because getUrl() is then called on null.
            imageView.setImageResource(R.drawable.ic_no_photo_placeholder);
        }
    }
}
