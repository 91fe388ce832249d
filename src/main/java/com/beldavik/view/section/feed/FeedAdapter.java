/*
 * Shows a mixed feed in a RecyclerView where each row is one FeedItemLayer subtype.
 * getItemViewType maps the item's runtime class to a type constant, and onCreateViewHolder
 * inflates the layout for that constant. onBindViewHolder then casts holder and item back to the
 * matching pair and calls that holder's bind. The holders are inner classes, so they read the
 * adapter's context, user, isAuthenticated, shouldShowPurchases, fragmentManager and callback
 * directly. Row clicks leave through OnFeedClick, except leaderboard clicks, which post a
 * ScreenSwitchEvent. addData replaces the whole list, while setUser, setAuthenticated and
 * setShouldShowPurchases only refresh rows already present.
 */
package com.beldavik.view.section.feed;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.layer.CenterStoryLayer;
import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.layer.TicketLayer;
import com.beldavik.model.data.layer.UserLayer;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.FeedItem;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.DrawableUtils;
import com.beldavik.util.NameUtils;
import com.beldavik.view.adapters.BaseSimpleAdapter;
import com.beldavik.view.section.center_item_list.CenterItemAdapter;
import com.beldavik.view.section.feed.leaderboard.FeedLeaderboardAdapter;
import com.beldavik.view.section.feed.service.FeedServicesAdapter;
import com.beldavik.view.section.gallery.GalleryAdapter;
import com.beldavik.view.section.gallery.GallerySlide;
import com.beldavik.view.transition.TransitionHolder;

import java.io.IOException;
import java.util.ArrayList;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.ViewHolder> {

  /**
   * The Activity given to the constructor; holders use it for Geocoder, Glide, resources and their
   * nested adapters.
   */
  private Activity context;
  /**
   * Null until setUser receives a non-null user; profile rows use the signed-in layout only when
   * this is set and isAuthenticated is true.
   */
  private UserLayer user;

  /**
   * The nine constants 0 to 8 are what getItemViewType returns and what onCreateViewHolder and
   * onBindViewHolder compare against, so all three methods must change together. TYPE_SERVICE and
   * TYPE_CUSTOM are separate types but build the same holder and layout.
   */
  private int TYPE_CONTACT = 0;
  private int TYPE_TICKETS = 1;
  private int TYPE_WALL = 2;
  private int TYPE_SERVICE = 3;
  private int TYPE_GALLERY = 4;
  private int TYPE_PROFILE = 5;
  private int TYPE_CUSTOM = 6;
  private int TYPE_STORE = 7;
  private int TYPE_LEADERBOARDS = 8;

  /**
   * Starts false, so profile rows show the guest layout until setAuthenticated(true) is called and
   * a user has been set.
   */
  private Boolean isAuthenticated = false;

  /**
   * The backing list: a position in it is the adapter position, and every view-type and bind call
   * reads it directly by that index.
   */
  private ArrayList<FeedItemLayer> feedItemLayers = new ArrayList<>();
  /**
   * Only profile rows read this flag, to show or hide a signed-in user's voucher container; by
   * default the container is shown.
   */
  private Boolean shouldShowPurchases = true;
  /**
   * Receives every row click except leaderboard ones; the listeners call it without a null check.
   */
  private OnFeedClick callback;
  /**
   * Passed to the pager adapters that the wall, gallery and leaderboard holders each create once.
   */
  private FragmentManager fragmentManager;

  // Constructors
  public FeedAdapter(Activity context, FragmentManager fragmentManager, OnFeedClick callback) {
    this.context = context;
    this.fragmentManager = fragmentManager;
    this.callback = callback;
  }

  @Override
  public FeedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_CONTACT) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feed_contact, parent, false);
      return new ContactViewHolder(view);
    } else if (viewType == TYPE_TICKETS) {
      View view =
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.row_feed_ticket_list, parent, false);
      return new TicketsViewHolder(view);
    } else if (viewType == TYPE_WALL) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feed_wall, parent, false);
      return new WallViewHolder(view);
    } else if (viewType == TYPE_SERVICE) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feed_services, parent, false);
      return new ServiceViewHolder(view);
    } else if (viewType == TYPE_GALLERY) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feed_gallery, parent, false);
      return new GalleryViewHolder(view);
    } else if (viewType == TYPE_PROFILE) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feed_profile, parent, false);
      return new ProfileViewHolder(view);
    } else if (viewType == TYPE_CUSTOM) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feed_services, parent, false);
      return new ServiceViewHolder(view);
    } else if (viewType == TYPE_STORE) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feed_store, parent, false);
      return new StoreViewHolder(view);
    } else if (viewType == TYPE_LEADERBOARDS) {
      View view =
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.row_feed_leaderboard_list, parent, false);
      return new LeaderboardViewHolder(view);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(FeedAdapter.ViewHolder holder, int position) {

    if (getItemViewType(position) == TYPE_CONTACT) {
      ContactViewHolder h = (ContactViewHolder) holder;
      FeedItemLayer item = feedItemLayers.get(position);
      h.bind((FeedItemLayer.Contact) item);

    } else if (getItemViewType(position) == TYPE_TICKETS) {
      TicketsViewHolder h = (TicketsViewHolder) holder;
      FeedItemLayer item = feedItemLayers.get(position);
      h.bind((FeedItemLayer.Tickets) item);

    } else if (getItemViewType(position) == TYPE_WALL) {
      WallViewHolder h = (WallViewHolder) holder;
      FeedItemLayer item = feedItemLayers.get(position);
      h.bind((FeedItemLayer.Wall) item);

    } else if (getItemViewType(position) == TYPE_SERVICE) {
      ServiceViewHolder h = (ServiceViewHolder) holder;
      FeedItemLayer item = feedItemLayers.get(position);
      h.bind((FeedItemLayer.Service) item);

    } else if (getItemViewType(position) == TYPE_GALLERY) {
      GalleryViewHolder h = (GalleryViewHolder) holder;
      FeedItemLayer item = feedItemLayers.get(position);
      h.bind((FeedItemLayer.Gallery) item);

    } else if (getItemViewType(position) == TYPE_PROFILE) {
      ProfileViewHolder h = (ProfileViewHolder) holder;
      FeedItemLayer item = feedItemLayers.get(position);
      h.bind((FeedItemLayer.Profile) item);

    } else if (getItemViewType(position) == TYPE_CUSTOM) {
      // The same holder class as service rows, but casting the item to Custom selects the overload
      // that lists custom sections.
      ServiceViewHolder h = (ServiceViewHolder) holder;
      FeedItemLayer item = feedItemLayers.get(position);
      h.bind((FeedItemLayer.Custom) item);
    } else if (getItemViewType(position) == TYPE_STORE) {
      StoreViewHolder h = (StoreViewHolder) holder;
      FeedItemLayer item = feedItemLayers.get(position);
      h.bind((FeedItemLayer.Store) item);
    } else if (getItemViewType(position) == TYPE_LEADERBOARDS) {
      LeaderboardViewHolder h = (LeaderboardViewHolder) holder;
      FeedItemLayer item = feedItemLayers.get(position);
      h.bind((FeedItemLayer.Leaderboard) item);
    }
  }

  @Override
  public int getItemViewType(int position) {

    if (feedItemLayers.get(position) instanceof FeedItemLayer.Contact) {
      return TYPE_CONTACT;
    } else if (feedItemLayers.get(position) instanceof FeedItemLayer.Tickets) {
      return TYPE_TICKETS;
    } else if (feedItemLayers.get(position) instanceof FeedItemLayer.Wall) {
      return TYPE_WALL;
    } else if (feedItemLayers.get(position) instanceof FeedItemLayer.Service) {
      return TYPE_SERVICE;
    } else if (feedItemLayers.get(position) instanceof FeedItemLayer.Gallery) {
      return TYPE_GALLERY;
    } else if (feedItemLayers.get(position) instanceof FeedItemLayer.Profile) {
      return TYPE_PROFILE;
    } else if (feedItemLayers.get(position) instanceof FeedItemLayer.Custom) {
      return TYPE_CUSTOM;
    } else if (feedItemLayers.get(position) instanceof FeedItemLayer.Store) {
      return TYPE_STORE;
    } else if (feedItemLayers.get(position) instanceof FeedItemLayer.Leaderboard) {
      return TYPE_LEADERBOARDS;
    }
    return -1;
  }

  @Override
  public int getItemCount() {
    return feedItemLayers.size();
  }

  /**
   * Replaces the data rather than appending: clearData empties the list and reports the removal,
   * then the new items are reported as inserted from position 0. For example, 4 old items and 6
   * new ones give notifyItemRangeRemoved(0, 4) and then notifyItemRangeInserted(0, 6). feedItem
   * must not be null, since addAll and size are called on it.
   */
  public void addData(ArrayList<FeedItemLayer> feedItem) {
    clearData();
    feedItemLayers.addAll(feedItem);
    notifyItemRangeInserted(0, feedItem.size());
  }

  /**
   * A null user is ignored and any earlier user is kept; a non-null user triggers a rebind of
   * profile rows only.
   */
  public void setUser(UserLayer user) {
    if (user != null) {
      this.user = user;
      updateProfile();
    }
  }

  /**
   * Profile rows are refreshed at once, but they switch to the signed-in layout only when user is
   * also set. Calling this before setUser therefore keeps the guest layout until setUser runs.
   * authenticated must not be null, because ProfileViewHolder.bind unboxes it.
   */
  public void setAuthenticated(Boolean authenticated) {
    isAuthenticated = authenticated;
    updateProfile();
  }

  /**
   * The size is read before clearing so the removal notice covers the old rows; an empty list
   * reports a range of zero.
   */
  public void clearData() {
    int s = feedItemLayers.size();
    feedItemLayers.clear();
    notifyItemRangeRemoved(0, s);
  }

  /**
   * Scans every position and requests a rebind only for profile rows, leaving other rows alone.
   */
  private void updateProfile() {
    for (int i = 0; i < getItemCount(); i++) {
      if (getItemViewType(i) == TYPE_PROFILE) {
        notifyItemChanged(i);
      }
    }
  }

  /**
   * Rebinds every row through notifyDataSetChanged, though only profile rows read the flag; the
   * value must not be null, because bind unboxes it in a conditional.
   */
  public void setShouldShowPurchases(Boolean shouldShowPurchases) {
    this.shouldShowPurchases = shouldShowPurchases;
    notifyDataSetChanged();
  }

  // **********************************************************************************************
  // ** Feed holder callback
  // *********************************************************************************************
  public interface OnFeedClick {
    void onLoginButtonClick(TransitionHolder holder);

    void onShowVoucher();

    void onShowNotifications();

    void onShowTickets(TransitionHolder holder);

    /**
     * Called from the tickets pager's show-all entry; onShowTicket is called instead for a single
     * ticket page.
     */
    void onShowMoreTickets();

    void onShowTicket(TicketLayer ticket);

    void onShowProfile(TransitionHolder holder);

    void onServiceClick(FeedItemLayer.Service.ActivityGroup service, TransitionHolder holder);

    void onCustomClick(FeedItem.CustomHolder customHolder, TransitionHolder transitionHolder);

    void onShowGalleryEntry(ArrayList<GallerySlide> slides, int position, TransitionHolder holder);

    void onShowWallEntry(CenterStoryLayer news, TransitionHolder holder);

    void onContactPhoneClick(String phone);

    void onContactEmailClick(String email);

    void onContactWebsiteClick(String web);

    /**
     * Receives the coordinates of the geocoded address, not the item's own latitude and longitude,
     * and is called only when geocoding found an address.
     */
    void onContactMapClick(Double latitude, Double longitude);

    /**
     * The store row's button passes null here instead of a holder.
     */
    void onShowStore(TransitionHolder transitionHolder);

    void onShowCenterItem(TransitionHolder transitionHolder, CenterItem centerItem);
  }

  /**
   * Base holder for every row type: it binds the optional header view and fills it with the item's
   * caption.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.textViewRowNavigationHeader)
    public TextView textViewHeader;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Layouts without a header view leave textViewHeader null, so the caption is skipped for them.
     */
    public void bind(FeedItemLayer item) {
      if (textViewHeader != null) {
        textViewHeader.setText(item.getCaption());
      }
    }
  }

  /**
   * Serves both TYPE_SERVICE and TYPE_CUSTOM rows. Each bind overload builds a new
   * FeedServicesAdapter, so a recycled holder does not show the previous row's entries.
   */
  public class ServiceViewHolder extends ViewHolder {

    @BindView(R.id.recyclerViewFeedServices)
    public RecyclerView recyclerView;

    public ServiceViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(FeedItemLayer.Service item) {
      super.bind(item);
      FeedServicesAdapter adapter =
          new FeedServicesAdapter(
              context,
              item.getActivityGroups(),
              new FeedServicesAdapter.OnServiceItemClick() {
                @Override
                public void onItemClickListener(
                    FeedItemLayer.Service.ActivityGroup source, TransitionHolder transitionHolder) {
                  // A service tap is passed straight to the feed callback with the transition
                  // views the inner adapter supplies.
                  callback.onServiceClick(source, transitionHolder);
                }
              });
      // Nested scrolling is switched off for the inner list on every bind, before its adapter is
      // attached.
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setAdapter(adapter);
    }

    // Custom services

    public void bind(FeedItemLayer.Custom item) {
      super.bind(item);
      FeedServicesAdapter adapter =
          new FeedServicesAdapter(
              context,
              item.getCustomSections(),
              new FeedServicesAdapter.OnCustomItemClick() {
                @Override
                public void onItemClickListener(
                    FeedItem.CustomHolder item1, TransitionHolder transitionHolder) {
                  callback.onCustomClick(item1, transitionHolder);
                }
              });
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setAdapter(adapter);
    }
  }

  public class TicketsViewHolder extends ViewHolder {

    @BindView(R.id.viewPagerFeedTickets)
    ViewPager viewPager;

    /**
     * Replaced on every bind, so it holds the adapter of the most recently bound element.
     */
    FeedTicketPagerAdapter adapter;

    public TicketsViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Set pager margin
      viewPager.setPageMargin(
          (int) context.getResources().getDimension(R.dimen.margin_half));
    }

    public void bind(FeedItemLayer.Tickets element) {
      super.bind(element);
      // The pager adapter is rebuilt on every bind, so a recycled holder shows this element's
      // tickets.
      {
        adapter =
            new FeedTicketPagerAdapter(
                context,
                element.getTicketLayers(),
                new FeedTicketPagerAdapter.OnTicketItemClick() {

                  @Override
                  public void onItemClickListener(TicketLayer ticket) {
                    // A tapped ticket page goes to onShowTicket, and the pager's show-all entry
                    // goes to onShowMoreTickets.
                    callback.onShowTicket(ticket);
                  }

                  @Override
                  public void onShowAllTickets() {
                    callback.onShowMoreTickets();
                  }
                });
      }
      viewPager.setAdapter(adapter);
    }
  }

  /**
   * Unlike the tickets holder, this holder creates one GalleryAdapter and keeps it; bind only
   * swaps its slides and listener.
   */
  public class WallViewHolder extends ViewHolder {

    @BindView(R.id.viewPagerFeedWallGallery)
    public ViewPager viewPager;

    private final GalleryAdapter adapter;

    public WallViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Set pager margin
      viewPager.setPageMargin(
          (int) context.getResources().getDimension(R.dimen.margin_half));
      // Adapters
      adapter = new GalleryAdapter(fragmentManager);
      viewPager.setAdapter(adapter);
    }

    public void bind(FeedItemLayer.Wall element) {
      super.bind(element);
      // Passes true here, where the gallery row passes false.
      adapter.setSlides(
          element.getFeedGalleryLayers(),
          true,
          new GalleryAdapter.OnGalleryItemSelectedListener() {
            @Override
            public void onItemSelected(
                ArrayList<GallerySlide> feedGalleryLayers, int position, TransitionHolder holder) {
              // The selected position indexes the element captured at bind time, and that entry is
              // cast to FeedItemLayer.Slide. Every wall entry must therefore be a Slide for the
              // click to reach onShowWallEntry with its story.
              callback.onShowWallEntry(
                  ((FeedItemLayer.Slide) element.getFeedGalleryLayers().get(position))
                      .getCenterStoryLayer(),
                  holder);
            }
          });
    }
  }

  /**
   * Set up like the wall holder, with one kept GalleryAdapter; on a click it passes the whole
   * slide list and the position straight to onShowGalleryEntry instead of looking up a story.
   */
  public class GalleryViewHolder extends ViewHolder {

    @BindView(R.id.viewPagerFeedImageGallery)
    public ViewPager viewPager;

    private final GalleryAdapter adapter;

    public GalleryViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // Set pager margin
      viewPager.setPageMargin(
          (int) context.getResources().getDimension(R.dimen.margin_half));

      adapter = new GalleryAdapter(fragmentManager);
      viewPager.setAdapter(adapter);
    }

    public void bind(FeedItemLayer.Gallery element) {
      super.bind(element);
      adapter.setSlides(
          element.getFeedGalleryLayers(),
          false,
          new GalleryAdapter.OnGalleryItemSelectedListener() {
            @Override
            public void onItemSelected(
                ArrayList<GallerySlide> feedGalleryLayers, int position, TransitionHolder holder) {
              callback.onShowGalleryEntry(feedGalleryLayers, position, holder);
            }
          });
    }
  }

  public class ProfileViewHolder extends ViewHolder {

    @BindView(R.id.imageViewFeedProfileImage)
    ImageView imageViewFeedProfileImage;

    @BindView(R.id.linearLayoutFeedProfileVoucherContainer)
    View linearLayoutFeedProfileVoucherContainer;

    @BindView(R.id.linearLayoutFeedProfileLogged)
    View linearLayoutFeedProfileLogged;

    @BindView(R.id.linearLayoutFeedProfileLogin)
    View loginView;

    @BindView(R.id.imageViewFeedProfileImageBackground)
    View imageViewFeedProfileImageBackground;

    @BindView(R.id.textViewProfileVoucherCount)
    TextView textViewProfileVoucherCount;

    @BindView(R.id.textViewProfileTicketsCount)
    TextView textViewProfileTicketsCount;

    @BindView(R.id.textViewProfileNotificationCount)
    TextView textViewProfileNotificationCount;

    @BindView(R.id.textViewFeedProfileTitle)
    TextView textViewFeedProfileTitle;

    /**
     * The three count colors are taken from the theme once, when the holder is created; bind never
     * sets them again.
     */
    public ProfileViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // Set color
      textViewProfileVoucherCount.setTextColor(
          ThemeRepository.getInstance().getCurrentPrimary().getValue());
      textViewProfileTicketsCount.setTextColor(
          ThemeRepository.getInstance().getCurrentPrimary().getValue());
      textViewProfileNotificationCount.setTextColor(
          ThemeRepository.getInstance().getCurrentPrimary().getValue());
    }

    /**
     * Chooses between two layouts: signed-in when isAuthenticated is true and user is set, guest
     * otherwise. Each branch sets the visibility of the login view and the signed-in container and
     * sets or clears the background click listener, so a recycled holder that changes state does
     * not keep the other branch's setup.
     */
    public void bind(FeedItemLayer.Profile element) {
      // setElevation exists only from Lollipop, API 21, onward, so older devices skip it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        imageViewFeedProfileImage.setElevation(12);
        imageViewFeedProfileImageBackground.setElevation(12);
      }

      if (isAuthenticated && user != null) {
        // The transition holder is built inside the click, mapping the two transition-name strings
        // to the image and title views before onShowProfile is called.
        imageViewFeedProfileImageBackground.setOnClickListener(
            v -> {
              TransitionHolder holder = new TransitionHolder();
              holder.put(
                  Timp.getContext().getString(R.string.transition_names_imageView),
                  imageViewFeedProfileImage);
              holder.put(
                  Timp.getContext().getString(R.string.transition_names_textView),
                  textViewFeedProfileTitle);
              callback.onShowProfile(holder);
            });
        loginView.setVisibility(View.GONE);
        linearLayoutFeedProfileLogged.setVisibility(View.VISIBLE);
        DrawableUtils.loadRoundedImage(
            context,
            user.getThumbUrl(),
            NameUtils.getFullName(user.getName(), user.getSurname()),
            imageViewFeedProfileImage);
        // Hidden once setShouldShowPurchases(false) has been called, and shown again when it is
        // set back to true.
        linearLayoutFeedProfileVoucherContainer.setVisibility(
            shouldShowPurchases ? View.VISIBLE : View.GONE);

        // Each count is shown as a plain decimal number; for example, 3 expiring tokens show as
        // "3".
        textViewProfileVoucherCount.setText(String.valueOf(element.getExpireTokensCount()));
        textViewProfileTicketsCount.setText(String.valueOf(element.getTicketsForWeekCount()));
        textViewProfileNotificationCount.setText(
            String.valueOf(element.getPendingNotificationsCount()));

        // Set up profile name
        if (user.getFullName() != null
            && !user.getFullName().isEmpty()
            && !user.getFullName().equals("null")) {
          textViewFeedProfileTitle.setText(user.getFullName());
          textViewFeedProfileTitle.setVisibility(View.VISIBLE);
        } else {
          textViewFeedProfileTitle.setVisibility(View.GONE);
        }

        textViewFeedProfileTitle.setText(user.getFullName());

      } else {
        // The view is given the transition name "loginContainer", while the holder passed to
        // onLoginButtonClick stores it under the key "loginView".
        ViewCompat.setTransitionName(loginView, "loginContainer");
        loginView.setVisibility(View.VISIBLE);
        loginView.setBackgroundColor(
            ThemeRepository.getInstance().getCurrentPrimary().getValue());
        imageViewFeedProfileImageBackground.setOnClickListener(null);
        TransitionHolder transitionHolder = new TransitionHolder();
        transitionHolder.put("loginView", loginView);
        loginView.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                callback.onLoginButtonClick(transitionHolder);
              }
            });

        linearLayoutFeedProfileLogged.setVisibility(View.GONE);
        // One of two avatar drawables is picked at random on each bind, so the guest avatar can
        // change whenever the row is rebound, for example after setAuthenticated or
        // setShouldShowPurchases.
        DrawableUtils.loadRoundedImage(
            context,
            Math.random() < 0.5
                ? R.drawable.ilustration_avatar_woman
                : R.drawable.ilustration_avatar_man,
            ThemeRepository.getInstance().getCurrentPrimary().getValue(),
            imageViewFeedProfileImage);
        textViewFeedProfileTitle.setText(R.string.generic_guest);
        textViewFeedProfileTitle.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Attached to the voucher container by the binding class through a debouncing listener; no
     * transition views are passed.
     */
    @OnClick(R.id.linearLayoutFeedProfileVoucherContainer)
    protected void onVoucherContainerClick() {
      callback.onShowVoucher();
    }

    @OnClick(R.id.linearLayoutFeedProfileTicketContainer)
    protected void onTicketContainerClick() {
      // The holder is empty: no views are registered before onShowTickets is called.
      TransitionHolder holder = new TransitionHolder();
      callback.onShowTickets(holder);
    }

    @OnClick(R.id.linearLayoutFeedProfileNotificationContainer)
    protected void onNotificationContainerClick() {
      callback.onShowNotifications();
    }
  }

  public class ContactViewHolder extends ViewHolder {

    @BindView(R.id.textViewFeedContactFirstLine)
    public TextView textViewFirstLine;

    @BindView(R.id.textViewFeedContactSecondLine)
    public TextView textViewSecondLine;

    @BindView(R.id.imageViewFeedContactMap)
    public ImageView imageViewFeedContactMap;

    @BindView(R.id.imageButtonFeedContactMap)
    public ImageButton imageButtonFeedContactMap;

    @BindView(R.id.imageButtonFeedContactPhone)
    public ImageButton imageButtonPhone;

    @BindView(R.id.imageButtonFeedContactEmail)
    public ImageButton imageButtonEmail;

    @BindView(R.id.imageButtonFeedContactWebsite)
    public ImageButton imageButtonWebsite;

    public ContactViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(FeedItemLayer.Contact feedItem) {
      super.bind(feedItem);

      // Stays null when the name lookup finds nothing and the item has no coordinates. In that
      // case the raw address text is shown and the map button's listener does nothing.
      Address address = null;
      try {
        // Geocoder returns an empty list when nothing matches, and get(0) on it throws
        // IndexOutOfBoundsException, which the inner catch turns into a lookup by coordinates.
        try {
          // Look the address up by its name
          address = new Geocoder(context).getFromLocationName(feedItem.getAddress(), 1).get(0);
        } catch (IndexOutOfBoundsException notFound) {
          // No match by name: fall back to the coordinates
          if (feedItem.getLatitude() != null && feedItem.getLongitude() != null) {
            // If this list is also empty, its get(0) throws outside the inner catch, and the outer
            // catch shows the raw address instead.
            address = new Geocoder(context)
                .getFromLocation(feedItem.getLatitude(), feedItem.getLongitude(), 1)
                .get(0);
          }
        }
        if (address != null) {
          textViewFirstLine.setText(address.getAddressLine(0));
          textViewSecondLine.setText(address.getAddressLine(1));
          textViewSecondLine.setVisibility(View.VISIBLE);
        } else {
          textViewFirstLine.setText(feedItem.getAddress());
          textViewSecondLine.setVisibility(View.GONE);
        }
        // Copied into an effectively final local so the listener can capture it.
        Address finalAddress = address;
        imageButtonFeedContactMap.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                if (finalAddress != null) {
                  callback.onContactMapClick(
                      finalAddress.getLatitude(), finalAddress.getLongitude());
                }
              }
            });
        // The theme tint is applied only when geocoding did not throw.
        imageButtonFeedContactMap.setColorFilter(
            ThemeRepository.getInstance().getCurrentPrimary().getValue());
      } catch (IndexOutOfBoundsException | IOException e) {
        e.printStackTrace();
        imageButtonFeedContactMap.setOnClickListener(null);
        textViewFirstLine.setText(feedItem.getAddress());
        textViewSecondLine.setVisibility(View.GONE);
      }

      // The map image is loaded from the item's URL whether or not geocoding succeeded.
      Glide.with(context).load(feedItem.getImageUrl()).into(imageViewFeedContactMap);

      // Behaviours
      imageButtonPhone.setVisibility(
          feedItem.getPhone() == null || feedItem.getPhone().isEmpty() ? View.GONE : View.VISIBLE);
      // Like the phone button above, the email and website buttons are hidden when their value is
      // null or empty.
      imageButtonEmail.setVisibility(
          feedItem.getEmail() == null || feedItem.getEmail().isEmpty() ? View.GONE : View.VISIBLE);
      imageButtonWebsite.setVisibility(
          feedItem.getWeb() == null || feedItem.getWeb().isEmpty() ? View.GONE : View.VISIBLE);
      // Listeners are attached even to hidden buttons; a GONE view receives no clicks, so each
      // callback gets a non-empty value.
      imageButtonPhone.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              callback.onContactPhoneClick(feedItem.getPhone());
            }
          });
      imageButtonEmail.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              callback.onContactEmailClick(feedItem.getEmail());
            }
          });
      imageButtonWebsite.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              callback.onContactWebsiteClick(feedItem.getWeb());
            }
          });
    }
  }

  public class StoreViewHolder extends ViewHolder {

    @BindView(R.id.cardViewFeedStoreContainer)
    public CardView cardView;

    @BindView(R.id.imageViewFeedStoreIlustration)
    public ImageView ilustrationImageView;

    @BindView(R.id.imageViewFeedStoreIlustrationOverlay)
    public View ilustrationOverlayImageView;

    @BindView(R.id.recyclerViewFeedStore)
    public RecyclerView recyclerView;

    @BindView(R.id.buttonFeedStoreAction)
    public Button goStore;

    CenterItemAdapter adapter;

    /**
     * The theme color, the button listener and the list adapter are all set once per holder; each
     * bind reuses the same adapter.
     */
    public StoreViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      TransitionHolder transitionHolder = new TransitionHolder();
      transitionHolder.put(context.getString(R.string.transition_names_toolbar), cardView);

      //Set view behavior
      //By theme color
      ilustrationOverlayImageView.setBackgroundColor(
          ThemeRepository.getInstance().getCurrentPrimary().getValue());
      goStore.setTextColor(ThemeRepository.getInstance().getCurrentPrimary().getValue());
      goStore.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Passes null rather than a transition holder.
              callback.onShowStore(null);
            }
          });
      if (adapter == null) {
        adapter =
            new CenterItemAdapter(
                context,
                CenterItemAdapter.ORIENTATION.HORIZONTAL,
                new BaseSimpleAdapter.OnItemClickListener<CenterItem>() {
                  @Override
                  public void onItemClickListener(CenterItem service, int position, TransitionHolder holder) {
                    callback.onShowCenterItem(holder, service);
                  }
                });
      }
    }

    public void bind(FeedItemLayer.Store feedItem) {
      super.bind(feedItem);

      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setAdapter(adapter);
      // Clearing first means a recycled holder keeps exactly one scroll listener instead of adding
      // another on every bind.
      recyclerView.clearOnScrollListeners();
      recyclerView.addOnScrollListener(
          new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
              super.onScrolled(recyclerView, dx, dy);
              // Fades the illustration as the list scrolls. relation is (D - offset) / D, where D
              // is the margin_double dimension, and alpha is relation clamped to the range 0.20 to
              // 0.80. For example, with D = 32 px, offset 0 gives 1.0, clamped to 0.80; offset 16
              // gives 0.5; offset 32 or more gives 0 or less, clamped to 0.20.
              double currentOffset =
                  context.getResources().getDimension(R.dimen.margin_double)
                      - recyclerView.computeHorizontalScrollOffset();
              double maxOffset =
                  context.getResources().getDimension(R.dimen.margin_double);
              double relation = currentOffset / maxOffset;
              double alpha = Math.min(Math.max(relation, 0.20), 0.80);
              ilustrationImageView.setAlpha((float) alpha);
            }
          });
      // The kept adapter's contents are swapped for this row's items after it is attached.
      adapter.replace(feedItem.getCenterItemLayers());
    }
  }

  public class LeaderboardViewHolder extends ViewHolder {

    @BindView(R.id.viewPagerFeedLeaderboard)
    public ViewPager viewPager;

    @BindView(R.id.buttonFeedLeaderboard)
    public Button goToLeaderboards;

    /**
     * Created once per holder in the constructor; each bind swaps in the new leaderboards.
     */
    private final FeedLeaderboardAdapter adapter;

    public LeaderboardViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // Set pager margin
      viewPager.setPageMargin(
          (int) context.getResources().getDimension(R.dimen.margin_half));

      adapter = new FeedLeaderboardAdapter(fragmentManager);
      viewPager.setAdapter(adapter);

      // Apply theme color
      goToLeaderboards.setTextColor(
          ThemeRepository.getInstance().getCurrentPrimary().getValue());
    }

    public void bind(FeedItemLayer.Leaderboard element) {
      super.bind(element);
      // Leaderboard clicks bypass OnFeedClick and post a ScreenSwitchEvent carrying the selected
      // id.
      adapter.setLeaderboards(
          element.getLeaderboards(),
          new FeedLeaderboardAdapter.OnLeaderboardClickListener() {
            @Override
            public void onItemSelected(String id) {
              ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.LEADERBOARD).setId(id).show();
            }
          });

      // The button opens the leaderboard list screen through a ScreenSwitchEvent as well; its
      // listener is replaced on each bind.
      goToLeaderboards.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.LEADERBOARD_LIST).show();
            }
          });
    }
  }
}
