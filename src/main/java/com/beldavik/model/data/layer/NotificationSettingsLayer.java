/*
 * Wraps one NotificationSettings model and exposes its eight flags: four notification kinds, each
 * with a push channel and an email channel. Each getter reads the model currently held. Each
 * CheckBox method sends one changed flag through setNotificationSettings; when the response
 * arrives, the shared callback swaps in the returned model and tells the caller to refresh. The
 * getters therefore show a new value only after onModelTransformerUpdated has fired. The class can
 * also resolve the branch building linked to the settings' subscription id.
 */
package com.beldavik.model.data.layer;

import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.NotificationSettings;
import com.beldavik.model.network.DefaultCallback;

public class NotificationSettingsLayer extends Layer {
    /**
     * Not final because every successful update replaces it with the model returned by the data
     * manager.
     */
    private NotificationSettings notificationSettings;

    public NotificationSettingsLayer(NotificationSettings notificationSettings) {
        super(notificationSettings.getId());
        this.notificationSettings = notificationSettings;
    }

    public boolean getPurchaseConfirmPush() {
        return notificationSettings.getPurchaseConfirmPush();
    }

    /**
     * The eight flag arguments after the id follow a fixed order: purchase push, purchase email,
     * queue push, queue email, cancel push, cancel email, promo push, promo email. Each CheckBox
     * method puts checked in its own slot and passes null in the other seven, so the position
     * alone decides which setting is sent. Swapping two positions would change the wrong setting.
     */
    public void purchaseConfirmPushCheckBox(final boolean checked, final OnUpdate onUpdate) {
        getDataManager().setNotificationSettings(
                notificationSettings.getId(),
                checked, null,
                null, null,
                null, null,
                null, null,
                getDefaultCallback(onUpdate));
    }

    public boolean getPurchaseConfirmEmail() {
        return notificationSettings.getPurchaseConfirmEmail();
    }

    public void purchaseConfirmEmailCheckBox(final boolean checked, final OnUpdate onUpdate) {
        getDataManager().setNotificationSettings(
                notificationSettings.getId(),
                null, checked,
                null, null,
                null, null,
                null, null,
                getDefaultCallback(onUpdate));
    }

    public boolean getQueueAlertPush() {
        return notificationSettings.getQueueAlertPush();
    }

    public void queuePushCheckBox(final boolean checked, final OnUpdate onUpdate) {
        getDataManager().setNotificationSettings(
                notificationSettings.getId(),
                null, null,
                checked, null,
                null, null,
                null, null,
                getDefaultCallback(onUpdate));
    }

    public boolean getQueueAlertEmail() {
        return notificationSettings.getQueueAlertEmail();
    }

    public void queueEmailCheckBox(final boolean checked, final OnUpdate onUpdate) {
        getDataManager().setNotificationSettings(
                notificationSettings.getId(),
                null, null,
                null, checked,
                null, null,
                null, null,
                getDefaultCallback(onUpdate));
    }

    public boolean getCancelationAlertPush() {
        return notificationSettings.getCancelationAlertPush();
    }

    /**
     * Cancellation push is the fifth slot, so checked sits after four nulls.
     */
    public void cancelPushCheckBox(final boolean checked, final OnUpdate onUpdate) {
        getDataManager().setNotificationSettings(
                notificationSettings.getId(),
                null, null,
                null, null,
                checked, null,
                null, null,
                getDefaultCallback(onUpdate));
    }

    public boolean getCancelationAlertEmail() {
        return notificationSettings.getCancelationAlertEmail();
    }

    public void cancelEmailCheckBox(final boolean checked, final OnUpdate onUpdate) {
        getDataManager().setNotificationSettings(
                notificationSettings.getId(),
                null, null,
                null, null,
                null, checked,
                null, null,
                getDefaultCallback(onUpdate));
    }

    public boolean getPromoPush() {
        return notificationSettings.getPromoPush();
    }

    public void promoPushCheckBox(final boolean checked, final OnUpdate onUpdate) {
        getDataManager().setNotificationSettings(
                notificationSettings.getId(),
                null, null,
                null, null,
                null, null,
                checked, null,
                getDefaultCallback(onUpdate));
    }

    public boolean getPromoEmail() {
        return notificationSettings.getPromoEmail();
    }

    /**
     * Promo email is the last of the eight slots, just before the callback.
     */
    public void promoEmailCheckBox(final boolean checked, final OnUpdate onUpdate) {
        getDataManager().setNotificationSettings(
                notificationSettings.getId(),
                null, null,
                null, null,
                null, null,
                null, checked,
                getDefaultCallback(onUpdate));
    }

    /**
     * Builds a fresh callback for each request. On data it first replaces the held model and only
     * then notifies, so a listener that re-reads the getters sees the server's values. onUpdate is
     * called without a null check, so it must be non-null.
     */
    private DefaultCallback.SingleCache<NotificationSettings> getDefaultCallback(final OnUpdate onUpdate) {
        return new DefaultCallback.SingleCache<NotificationSettings>() {
            @Override
            public void onData(NotificationSettings data) {
                notificationSettings = data;
                onUpdate.onModelTransformerUpdated();
            }
        };
    }

    /**
     * Looks up the branch building using the subscription id of the settings model held at call
     * time, and hands the result to the given listener when it arrives.
     */
    public void getBranchBuildingInfo(final OnRetrieveBranchBuilding onRetrieveBranchBuilding) {
        getDataManager().getBranchBuildingBySuscriptionId(
                notificationSettings.getSuscriptionId(),
                new DefaultCallback.SingleCache<BranchBuilding>() {
                    @Override
                    public void onData(BranchBuilding data) {
                        onRetrieveBranchBuilding.onRetrieveBranchBuilding(data);
                    }
                });
    }

    public interface OnRetrieveBranchBuilding {
        void onRetrieveBranchBuilding(BranchBuildingLayer branchBuilding);
    }
}
