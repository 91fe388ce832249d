/*
 * Shows a scrolling list of notification settings in the profile section, filled by
 * ProfileNotificationsPresenter through the ProfileNotificationsView callbacks. The adapter is
 * built once per fragment in onCreate and attached to the recycler view each time the view is
 * inflated. The presenter then pushes settings either one at a time as they arrive or as its whole
 * stored list, and both paths hand straight to the adapter.
 */
package com.beldavik.view.section.profile.notification_settings_list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.model.data.layer.NotificationSettingsLayer;
import com.beldavik.view.adapters.NotificationSettingsListAdapter;
import com.beldavik.view.section.BaseFragment;

import java.util.ArrayList;

public class ProfileNotificationsFragment extends BaseFragment<ProfileNotificationsView,ProfileNotificationsPresenter> implements ProfileNotificationsView {

    private NotificationSettingsListAdapter adapter;
    private boolean isSelected;

    @BindView(R.id.appBarLayoutProfileNotificationSettings) AppBarLayout appBarLayout;
    @BindView(R.id.recyclerViewProfileNotificationSettings) RecyclerView recyclerView;

    public static ProfileNotificationsFragment newInstance(){
        return new ProfileNotificationsFragment();
    }

    @Override
    public ProfileNotificationsPresenter createPresenter() {
        return new ProfileNotificationsPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile_notifications;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here rather than in onCreateView so the same adapter outlives view rebuilds; both
        // addNotificationSettings methods use it without a null check, so it must exist before the
        // presenter sends data.
        adapter = new NotificationSettingsListAdapter(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        toolbarManager.setToolbarWithBackButton(getToolbar());
        getToolbar().setTitle(getString(R.string.profile_section_notifications));

        // Emptied on every view build because the adapter outlives the view and the presenter can
        // resend its whole stored list on a later setup; without this a rebuilt view could show
        // settings twice.
        adapter.clear();

        // A recycler view lays out no rows until it has a layout manager, so this must be set
        // alongside the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onColorCurrentPrimary(Integer color) throws NullPointerException {
        super.onColorCurrentPrimary(color);
        // Tints the toolbar with the primary color after the base class has handled it.
        toolbarManager.setToolbarColor(color);
    }

    @Override
    public void addNotificationSettings(NotificationSettingsLayer notificationSettings) {
        // Used by the presenter for each single result from the settings requests.
        adapter.addNotificationSettings(notificationSettings);
    }

    @Override
    public void addNotificationSettings(ArrayList<NotificationSettingsLayer> notificationSettings) {
        // Used by the presenter to resend every setting it already holds when subscriptions are
        // known.
        adapter.addNotificationSettings(notificationSettings);
    }

}
