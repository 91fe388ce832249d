/*
 * Shows a feed list under a collapsing toolbar and acts as the view half of a presenter pair. The
 * presenter pushes data and header settings through the setters; each setter updates widgets and
 * also copies its value into an @State field, and restoreView later reapplies those fields to
 * rebuilt widgets. Clicks from the adapter and the booking button go back to the presenter,
 * usually after shared header views are tagged with transition names and collected in a
 * TransitionHolder. The send* methods hand maps, mail, phone and web requests to other apps
 * through intents. The adapter exists from onCreate on, while the switch menu item exists only
 * after onPrepareOptionsMenu.
 */
package com.beldavik.view.section.feed;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v13.view.ViewCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.beldavik.R;
import com.beldavik.model.data.layer.CenterStoryLayer;
import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.model.data.layer.UserLayer;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.FeedItem;
import com.beldavik.view.section.BaseFragment;
import com.beldavik.view.section.gallery.GallerySlide;
import com.beldavik.view.transition.TransitionHolder;

import icepick.State;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;

public class FeedFragment extends BaseFragment<FeedView, FeedPresenter> implements FeedView, FeedAdapter.OnFeedClick{
    /**
     * The saved header state lives in these fields, so restoreView can rebuild the header without
     * new data; the Booleans are boxed, and restoreView treats null as false.
     */
    @State protected Boolean stateFloatingActionButtonEnable;
    @State protected String stateTitle;
    @State protected Boolean stateSwitchButtonEnable;
    @State protected String stateBackgroundImageUrl;
    @State protected String stateLogoUrl;

    @BindView(R.id.collapsingToolbarWall) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBarLayoutWall) AppBarLayout appBarLayout;
    @BindView(R.id.imageViewWallToolbarBackground) ImageView toolbarBackgroundImageView;
    @BindView(R.id.imageViewWallToolbarForeground) ImageView toolbarForegroundImageView;
    @BindView(R.id.imageViewWallToolbarLogo) ImageView toolbarLogoImageView;
    @BindView(R.id.recyclerViewWall) RecyclerView recyclerView;
    @BindView(R.id.floatingBookAction) FloatingActionButton floatingActionButton;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in onCreate, which runs once per fragment instance, so a recreated view in
     * onCreateView reattaches this same adapter and its data.
     */
    private FeedAdapter adapter;

    /**
     * Stays null until onPrepareOptionsMenu runs, so every use below checks for null first.
     */
    private MenuItem swapItem;

    public static FeedFragment newInstance() {
        return new FeedFragment();
    }

    @Override public FeedPresenter createPresenter() {
        return new FeedPresenter(getContext());
    }

    @Override protected int getLayoutRes() {
        return R.layout.fragment_feed;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FeedAdapter(getActivity(), getFragmentManager(), this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        toolbarManager.setToolbarWithBurgerButton(getToolbar());
        toolbarManager.setToolbarColorTransparent();

        // Without this the menu callbacks below are never called, and swapItem is never set.
        setHasOptionsMenu(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Starts transparent; setToolbarLogo and restoreView later show the expanded title only
        // when there is no logo.
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
        collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(getContext(), R.color.colorTitle));

        // One-shot listener: on the first layout pass it removes itself and asks the refresh
        // layout for another pass. The null check covers a call after unbind, which clears
        // swipeRefreshLayout.
        swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(swipeRefreshLayout != null) {
                    swipeRefreshLayout.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                    swipeRefreshLayout.requestLayout();
                }
            }
        });

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Built on each view creation and shown only through showTooltipNewBooking. It sits to the
        // left of the booking button and closes on any touch, which it consumes, or after 3000 ms.
        // Its width is capped at half the screen, e.g. 540 px on a screen 1080 px wide.
        newBookingTooltip = Tooltip.make(
            getContext(),
            new Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayoutCustomStyle)
                .anchor(floatingActionButton, Tooltip.Gravity.LEFT)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 3000)
                .activateDelay(1000)
                .showDelay(1000)
                .text(getString(R.string.booking_title))
                .maxWidth(displayMetrics.widthPixels / 2)
                .withArrow(true)
                .withOverlay(true)
                .build()
        );

        return view;
    }

    /**
     * Each theme color callback first passes the color to super, then tints this screen's header:
     * primary colors the foreground image and the collapsed scrim.
     */
    @Override public void onColorCurrentPrimary(Integer color) {
        super.onColorCurrentPrimary(color);
        toolbarForegroundImageView.setBackgroundColor(color);
        collapsingToolbar.setContentScrimColor(color);
    }

    @Override public void onColorCurrentPrimaryDark(Integer color) {
        super.onColorCurrentPrimaryDark(color);
        collapsingToolbar.setStatusBarScrimColor(color);
    }

    @Override public void onColorCurrentAccent(Integer color) {
        super.onColorCurrentAccent(color);
        // Accent tints the button background; the dark accent below becomes its ripple color.
        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override public void onColorCurrentAccentDark(Integer color) {
        super.onColorCurrentAccentDark(color);
        floatingActionButton.setRippleColor(color);
    }

    /**
     * Null Booleans hide the button and the switch item. A stored logo makes the expanded title
     * transparent, while a null logo shows it in colorTitle, matching setToolbarLogo. The switch
     * item is updated only if the menu already exists.
     */
    @Override protected void restoreView() {
        collapsingToolbar.setTitle(stateTitle);
        floatingActionButton.setVisibility(stateFloatingActionButtonEnable != null && stateFloatingActionButtonEnable ? View.VISIBLE : View.GONE);
        Glide.with(this).load(stateBackgroundImageUrl).thumbnail(0.1f).into(toolbarBackgroundImageView);
        Glide.with(this).load(stateLogoUrl).into(toolbarLogoImageView);
        collapsingToolbar.setExpandedTitleColor(stateLogoUrl == null ? ContextCompat.getColor(getContext(), R.color.colorTitle) : Color.TRANSPARENT);
        if (swapItem != null) {
            swapItem.setVisible(stateSwitchButtonEnable != null && stateSwitchButtonEnable);
        }
    }

    @Override protected Boolean supportsNewInit() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing before inflating keeps items from piling up when the menu is built again.
        menu.clear();
        inflater.inflate(R.menu.feed_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The item is looked up again on each preparation because the menu may have been rebuilt.
        // setupSwitchButton runs after this assignment, so any setSwitchButtonEnable call it
        // triggers finds the item.
        swapItem = menu.findItem(R.id.action_switch_center);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        presenter.setupSwitchButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returning true marks the switch click as handled; every other item is left to super.
            case R.id.action_switch_center:
                presenter.onSwitchButtonClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    Tooltip.TooltipView switchTooltip;

    Tooltip.TooltipView newBookingTooltip;

    @Override
    public void setData(ArrayList<FeedItemLayer> feedItems) {
        // Hands the list to the adapter; emptying it is the separate clearData call.
        adapter.addData(feedItems);
    }

    @Override
    public void clearData() {
        adapter.clearData();
    }

    @Override
    public void setGuestMode() {
        // User and authenticated flag are always set together, null with false here and a real
        // user with true below, so the adapter never holds a mismatched pair.
        adapter.setUser(null);
        adapter.setAuthenticated(false);
    }

    @Override
    public void setLoggedInMode(UserLayer user) {
        adapter.setUser(user);
        adapter.setAuthenticated(true);
    }

    @Override
    public void setBookingButtonEnable(Boolean isButtonEnable) {
        // The argument is unboxed on the next line, so null throws a NullPointerException, unlike
        // restoreView, which reads null as false. The same flag also decides whether the adapter
        // shows purchases.
        this.stateFloatingActionButtonEnable = isButtonEnable;
        floatingActionButton.setVisibility(isButtonEnable ? View.VISIBLE : View.GONE);

        adapter.setShouldShowPurchases(isButtonEnable);
    }

    @Override
    public void setToolbarTitle(String title) {
        this.stateTitle = title;
        collapsingToolbar.setTitle(title);
    }

    @Override
    public void setToolbarImage(String imageUrl) {
        this.stateBackgroundImageUrl = imageUrl;
        Glide.with(this).load(imageUrl).thumbnail(0.1f).into(toolbarBackgroundImageView);
    }

    @Override
    public void setToolbarLogo(String logoUrl) {
        this.stateLogoUrl = logoUrl;

        Glide.with(this).load(logoUrl).into(toolbarLogoImageView);
        // A present logo stands in for the expanded title, which turns transparent; with a null
        // logo the title shows in colorTitle.
        collapsingToolbar.setExpandedTitleColor(logoUrl != null ? Color.TRANSPARENT : ContextCompat.getColor(getContext(), R.color.colorTitle));
    }

    @Override
    public void setSwitchButtonEnable(boolean isEnable) {
        // If the menu is not prepared yet, only the state is stored, and restoreView can apply it
        // later.
        this.stateSwitchButtonEnable = isEnable;
        if (swapItem != null) {
            swapItem.setVisible(isEnable);
        }
    }

    @Override
    public void showTooltipSwitch() {
    }

    @Override
    public void showTooltipNewBooking() {
        // Needs onCreateView to have run, since the tooltip is created there and is null before.
        newBookingTooltip.show();
    }


    // Events
    @OnClick(R.id.floatingBookAction) public void onNewBookingClick(View view) {
        // Each shared view gets a transition name, and the holder maps that same name to the view,
        // so the keys must match the names for the next screen to pair them.
        TransitionHolder transitionHolder = new TransitionHolder();

        ViewCompat.setTransitionName(appBarLayout, getString(R.string.transition_names_appBarLayout));
        ViewCompat.setTransitionName(collapsingToolbar, getString(R.string.transition_names_collapsingToolbarLayout));
        ViewCompat.setTransitionName(getToolbar(), getString(R.string.transition_names_toolbar));

        transitionHolder.put(getString(R.string.transition_names_collapsingToolbarLayout), collapsingToolbar);
        transitionHolder.put(getString(R.string.transition_names_appBarLayout), appBarLayout);
        transitionHolder.put(getString(R.string.transition_names_toolbar), getToolbar());

        presenter.newBooking(transitionHolder);
    }

    // Events from adapter
    @Override
    public void onShowMoreTickets() {
        presenter.onShowMoreTickets();
    }

    @Override
    public void onShowVoucher() {
        presenter.onShowVoucher();
    }

    @Override
    public void onShowTickets(TransitionHolder holder) {
        // From the adapter's holder only the toolbar is added here; the header views are not
        // shared for this transition.
        ViewCompat.setTransitionName(getToolbar(), getString(R.string.transition_names_toolbar));
        holder.put(getString(R.string.transition_names_toolbar), getToolbar());
        presenter.onShowTickets(holder);
    }

    @Override
    public void onShowNotifications() {
        presenter.onShowNotifications();
    }

    @Override
    public void onShowTicket(TicketLayer ticket) {
        presenter.onShowTicket(ticket);
    }

    @Override
    public void onShowWallEntry(CenterStoryLayer wallEntry, TransitionHolder holder) {

        // Shares the same three header views as the booking button click.
        ViewCompat.setTransitionName(appBarLayout, getString(R.string.transition_names_appBarLayout));
        ViewCompat.setTransitionName(collapsingToolbar, getString(R.string.transition_names_collapsingToolbarLayout));
        ViewCompat.setTransitionName(getToolbar(), getString(R.string.transition_names_toolbar));

        holder.put(getString(R.string.transition_names_collapsingToolbarLayout), collapsingToolbar);
        holder.put(getString(R.string.transition_names_appBarLayout), appBarLayout);
        holder.put(getString(R.string.transition_names_toolbar), getToolbar());
        presenter.onShowWallEntry(wallEntry, holder);
    }

    @Override
    public void onShowGalleryEntry(ArrayList<GallerySlide> slides, int modelPosition, TransitionHolder holder) {
        presenter.onShowGalleryEntry(slides, modelPosition, holder);
    }

    @Override public void onContactMapClick(Double latitude, Double longitude) {
        presenter.onContactMapClick(latitude, longitude);
    }

    @Override public void onContactPhoneClick(String phone) {
        presenter.onContactPhoneClick(phone);
    }

    @Override public void onContactEmailClick(String email) {
        presenter.onContactEmailClick(email);
    }

    @Override public void onContactWebsiteClick(String website) {
        presenter.onContactWebsiteClick(website);
    }

    @Override
    public void onServiceClick(FeedItemLayer.Service.ActivityGroup activityGroup, TransitionHolder holder) {

        // A service click also shares the booking button, giving four shared views in all.
        ViewCompat.setTransitionName(appBarLayout, getString(R.string.transition_names_appBarLayout));
        ViewCompat.setTransitionName(collapsingToolbar, getString(R.string.transition_names_collapsingToolbarLayout));
        ViewCompat.setTransitionName(getToolbar(), getString(R.string.transition_names_toolbar));
        ViewCompat.setTransitionName(floatingActionButton, getString(R.string.transition_names_floatingActionButton));

        holder.put(getString(R.string.transition_names_collapsingToolbarLayout), collapsingToolbar);
        holder.put(getString(R.string.transition_names_appBarLayout), appBarLayout);
        holder.put(getString(R.string.transition_names_toolbar), getToolbar());
        holder.put(getString(R.string.transition_names_floatingActionButton), floatingActionButton);

        presenter.onServiceClick(activityGroup, holder);
    }

    @Override public void onLoginButtonClick(TransitionHolder holder) {
        presenter.onLoginButtonClick(holder);
    }

    @Override public void onCustomClick(FeedItem.CustomHolder customHolder, TransitionHolder holder) {
        presenter.onCustomClick(customHolder, holder);
    }

    @Override public void onShowProfile(TransitionHolder holder) {
        presenter.onShowProfile(holder);
    }

    @Override public void onShowStore(TransitionHolder holder) {
        presenter.onShowStore(holder);
    }

    @Override
    public void onShowCenterItem(TransitionHolder holder, CenterItem item) {
        presenter.onShowCenterItem(holder, item);
    }

    @Override
    public void sendToAddress(Double latitude, Double longitude) {
        String requestAddress = latitude + "," + longitude;
        final String URL_TEMPLATE = "http://maps.google.com/maps?daddr=%s";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(URL_TEMPLATE, requestAddress)));
        startActivity(intent);
    }

    @Override
    public void sendToEmail(String address) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        // EXTRA_EMAIL takes an array, here with a single recipient; the chooser lets the user pick
        // a mail app under the given title.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { address });

        startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.action_send_mail_with)));
    }

    @Override
    public void sendToPhone(String phone) {
        String encodedPhone = "tel:" + phone;
        // ACTION_DIAL opens the dialer with the number filled in, e.g. "tel:123", but does not
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(encodedPhone));
        startActivity(intent);
    }

    @Override
    public void sendToWeb(String url) {
        try {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as a null url or no app able to open the link, is printed and
            // swallowed, so the fragment keeps running.
            e.printStackTrace();
        }
    }
}
