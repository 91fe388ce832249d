/*
 * Shows one row per NotificationSettingsLayer in a RecyclerView, each with a title, a rounded logo
 * and eight checkboxes that pair push and email switches for purchase confirmation, queue,
 * cancelation and promo alerts. The adapter owns its list, grows it through the two
 * addNotificationSettings overloads or empties it with clear, and each of these sends the matching
 * fine-grained notify call. On bind, a holder asks the layer for its branch building to fill the
 * title and logo, tints the checkboxes with the current theme primary, and wires each checkbox to
 * the matching layer setter. When a layer reports an update through Layer.OnUpdate, the row at the
 * position captured during bind is redrawn with notifyItemChanged.
 */
package com.beldavik.view.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldavik.R;
import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.data.layer.Layer;
import com.beldavik.model.data.layer.NotificationSettingsLayer;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.DrawableUtils;

import java.util.ArrayList;

public class NotificationSettingsListAdapter extends RecyclerView.Adapter<NotificationSettingsListAdapter.ViewHolder> {

    /**
     * Backing list owned by the adapter; it is final so that add and clear change it in place and
     * the notify calls always describe this same list.
     */
    private final ArrayList<NotificationSettingsLayer> notificationSettingsLayers = new ArrayList<>();
    /**
     * Kept for logo loading in each holder's bind; row inflation uses the parent's context
     * instead.
     */
    private final Context context;

    public NotificationSettingsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification_settings, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationSettingsLayer notificationSettings = notificationSettingsLayers.get(position);
        holder.bind(context, notificationSettings);
    }

    @Override
    public int getItemCount() {
        return notificationSettingsLayers.size();
    }

    public void addNotificationSettings(NotificationSettingsLayer notificationSettingsLayer) {
        notificationSettingsLayers.add(notificationSettingsLayer);
        // The new item is last, so its index is size - 1; adding to a list of 3 items makes the
        // size 4 and notifies index 3.
        notifyItemInserted(notificationSettingsLayers.size() - 1);
    }

    public void addNotificationSettings(ArrayList<NotificationSettingsLayer> notificationSettings) {
        notificationSettingsLayers.addAll(notificationSettings);
        // The start index is the old size: with 2 items and 3 added, the size becomes 5 and the
        // range starts at 5 - 3 = 2 with a count of 3. An empty argument list adds nothing and
        // notifies a zero-length range.
        notifyItemRangeInserted(notificationSettingsLayers.size() - notificationSettings.size(), notificationSettings.size());
    }

    public void clear() {
        // The count must be read before clearing, because afterwards getItemCount returns 0 and
        // the removal would cover nothing.
        int count = getItemCount();
        notificationSettingsLayers.clear();
        notifyItemRangeRemoved(0, count);
    }

    /**
     * Non-static inner class so the update callback can call the outer adapter's
     * notifyItemChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields are package-private because the binding class in this package writes them
         * directly; each id must match the one it looks up.
         */
        @BindView(R.id.textViewProfileNotificationsTilte)
        TextView titleTextView;
        @BindView(R.id.imageViewProfileNotificationsLogo)
        ImageView logoImageView;
        @BindView(R.id.checkBoxProfileNotificationsPurchaseConfirmPush)
        AppCompatCheckBox purchaseConfirmPushCheckBox;
        @BindView(R.id.checkBoxProfileNotificationsPurchaseConfirmEmail)
        AppCompatCheckBox purchaseConfirmEmailCheckBox;
        @BindView(R.id.checkBoxProfileNotificationsQueuePush)
        AppCompatCheckBox queuePushCheckBox;
        @BindView(R.id.checkBoxProfileNotificationsQueueEmail)
        AppCompatCheckBox queueEmailCheckBox;
        @BindView(R.id.checkBoxProfileNotificationsCancelPush)
        AppCompatCheckBox cancelPushCheckBox;
        @BindView(R.id.checkBoxProfileNotificationsCancelEmail)
        AppCompatCheckBox cancelEmailCheckBox;
        @BindView(R.id.checkBoxProfileNotificationsPromoPush)
        AppCompatCheckBox promoPushCheckBox;
        @BindView(R.id.checkBoxProfileNotificationsPromoEmail)
        AppCompatCheckBox promoEmailCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row; the returned unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Context context, final NotificationSettingsLayer notificationSettingsLayer) {
            // Title and logo are written inside the callback rather than read straight from the
            // layer, so they land in this holder's views only when the layer invokes it.
            notificationSettingsLayer.getBranchBuildingInfo(new NotificationSettingsLayer.OnRetrieveBranchBuilding() {
                @Override
                public void onRetrieveBranchBuilding(BranchBuildingLayer branchBuildingLayer) {
                    titleTextView.setText(branchBuildingLayer.getName());
                    DrawableUtils.loadRoundedImage(context, branchBuildingLayer.getImageUrl(), branchBuildingLayer.getName(), logoImageView);
                }
            });

            // Every checkbox gets the same tint, read from the theme singleton on each bind, so a
            // theme change shows up on the next rebind.
            setCheckBoxColor(purchaseConfirmPushCheckBox, ThemeRepository.getInstance().getCurrentPrimary().getValue());
            setCheckBoxColor(purchaseConfirmEmailCheckBox, ThemeRepository.getInstance().getCurrentPrimary().getValue());
            setCheckBoxColor(queuePushCheckBox, ThemeRepository.getInstance().getCurrentPrimary().getValue());
            setCheckBoxColor(queueEmailCheckBox, ThemeRepository.getInstance().getCurrentPrimary().getValue());
            setCheckBoxColor(cancelPushCheckBox, ThemeRepository.getInstance().getCurrentPrimary().getValue());
            setCheckBoxColor(cancelEmailCheckBox, ThemeRepository.getInstance().getCurrentPrimary().getValue());
            setCheckBoxColor(promoPushCheckBox, ThemeRepository.getInstance().getCurrentPrimary().getValue());
            setCheckBoxColor(promoEmailCheckBox, ThemeRepository.getInstance().getCurrentPrimary().getValue());

            // getAdapterPosition is read now, during bind, and frozen into each callback. An
            // update therefore redraws the index the row had when it was bound.
            setPurchaseConfirmPush(notificationSettingsLayer, getDefaultCallback(getAdapterPosition()));
            setPurchaseConfirmEmail(notificationSettingsLayer, getDefaultCallback(getAdapterPosition()));

            setQueuePush(notificationSettingsLayer, getDefaultCallback(getAdapterPosition()));
            setQueueEmail(notificationSettingsLayer, getDefaultCallback(getAdapterPosition()));

            setCancelationPush(notificationSettingsLayer, getDefaultCallback(getAdapterPosition()));
            setCancelationEmail(notificationSettingsLayer, getDefaultCallback(getAdapterPosition()));

            setPromoPush(notificationSettingsLayer, getDefaultCallback(getAdapterPosition()));
            setPromoEmail(notificationSettingsLayer, getDefaultCallback(getAdapterPosition()));
        }

        /**
         * Builds the callback handed to the layer setters. When it fires, the row at the given
         * index is rebound through onBindViewHolder, which re-reads every checkbox state from the
         * layer.
         */
        private Layer.OnUpdate getDefaultCallback(final int adapterPosition) {
            return new Layer.OnUpdate() {
                @Override
                public void onModelTransformerUpdated() {
                    notifyItemChanged(adapterPosition);
                }
            };
        }

        private void setCheckBoxColor(AppCompatCheckBox checkBox, int color) {
            // The tint always comes from the theme's current primary; ColorStateList.valueOf
            // applies one colour to every state of the box.
            ViewCompat.setBackgroundTintList(checkBox, ColorStateList.valueOf(ThemeRepository.getInstance().getCurrentPrimary().getValue()));
        }


        /**
         * All eight setters follow the same order: enable the box, drop its listener, set the
         * checked state from the layer, then attach a fresh listener. Removing the listener first
         * keeps setChecked on a recycled holder from firing the previous row's listener, which
         * would write this value into that other layer.
         */
        public void setPurchaseConfirmPush(final NotificationSettingsLayer notificationSettings, final Layer.OnUpdate defaultCallback) {
            purchaseConfirmPushCheckBox.setEnabled(true);
            purchaseConfirmPushCheckBox.setOnCheckedChangeListener(null);
            purchaseConfirmPushCheckBox.setChecked(notificationSettings.getPurchaseConfirmPush());
            purchaseConfirmPushCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Passes the user's new state to the layer together with the callback, which
                    // gives the layer a way to trigger a redraw of this row.
                    notificationSettings.purchaseConfirmPushCheckBox(isChecked, defaultCallback);
                }
            });
        }

        public void setPurchaseConfirmEmail(final NotificationSettingsLayer notificationSettings, final Layer.OnUpdate defaultCallback) {
            purchaseConfirmEmailCheckBox.setEnabled(true);
            purchaseConfirmEmailCheckBox.setOnCheckedChangeListener(null);
            purchaseConfirmEmailCheckBox.setChecked(notificationSettings.getPurchaseConfirmEmail());
            purchaseConfirmEmailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    notificationSettings.purchaseConfirmEmailCheckBox(isChecked, defaultCallback);
                }
            });
        }

        public void setQueuePush(final NotificationSettingsLayer notificationSettings, final Layer.OnUpdate defaultCallback) {
            queuePushCheckBox.setEnabled(true);
            queuePushCheckBox.setOnCheckedChangeListener(null);
            queuePushCheckBox.setChecked(notificationSettings.getQueueAlertPush());
            queuePushCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    notificationSettings.queuePushCheckBox(isChecked, defaultCallback);
                }
            });
        }

        public void setQueueEmail(final NotificationSettingsLayer notificationSettings, final Layer.OnUpdate defaultCallback) {
            queueEmailCheckBox.setEnabled(true);
            queueEmailCheckBox.setOnCheckedChangeListener(null);
            queueEmailCheckBox.setChecked(notificationSettings.getQueueAlertEmail());
            queueEmailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    notificationSettings.queueEmailCheckBox(isChecked, defaultCallback);
                }
            });
        }

        public void setCancelationPush(final NotificationSettingsLayer notificationSettings, final Layer.OnUpdate defaultCallback) {
            cancelPushCheckBox.setEnabled(true);
            cancelPushCheckBox.setOnCheckedChangeListener(null);
            // The cancel boxes read the layer's cancelation-alert getters and write through its
            // cancelPush and cancelEmail setters.
            cancelPushCheckBox.setChecked(notificationSettings.getCancelationAlertPush());
            cancelPushCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    notificationSettings.cancelPushCheckBox(isChecked, defaultCallback);
                }
            });
        }

        public void setCancelationEmail(final NotificationSettingsLayer notificationSettings, final Layer.OnUpdate defaultCallback) {
            cancelEmailCheckBox.setEnabled(true);
            cancelEmailCheckBox.setOnCheckedChangeListener(null);
            cancelEmailCheckBox.setChecked(notificationSettings.getCancelationAlertEmail());
            cancelEmailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    notificationSettings.cancelEmailCheckBox(isChecked, defaultCallback);
                }
            });
        }

        public void setPromoPush(final NotificationSettingsLayer notificationSettings, final Layer.OnUpdate defaultCallback) {
            promoPushCheckBox.setEnabled(true);
            promoPushCheckBox.setOnCheckedChangeListener(null);
            promoPushCheckBox.setChecked(notificationSettings.getPromoPush());
            promoPushCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    notificationSettings.promoPushCheckBox(isChecked, defaultCallback);
                }
            });
        }

        /**
         * The promo pair closes the set. Adding another checkbox pair needs a field, a matching
         * binding lookup, a tint call, a setter of this shape and a call from bind.
         */
        public void setPromoEmail(final NotificationSettingsLayer notificationSettings, final Layer.OnUpdate defaultCallback) {
            promoEmailCheckBox.setEnabled(true);
            promoEmailCheckBox.setOnCheckedChangeListener(null);
            promoEmailCheckBox.setChecked(notificationSettings.getPromoEmail());
            promoEmailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    notificationSettings.promoEmailCheckBox(isChecked, defaultCallback);
                }
            });
        }
    }
}
