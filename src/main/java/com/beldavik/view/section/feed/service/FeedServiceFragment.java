/*
 * Shows the details of one service activity group: a header image in a collapsing toolbar, a
 * title, an HTML description, a vertical list of activities, a horizontal strip of professionals
 * and a floating action button. The group arrives as a Parcelable argument and is passed to the
 * presenter. The FeedServiceView setters fill the views and also keep title, description and image
 * URL in fields that Icepick saves, so restoreView can apply them again. Clicks on the image, the
 * button and activity rows go to the presenter; the button and activity rows also pass a
 * TransitionHolder of shared views. Theme colour callbacks tint the toolbar, the image and the
 * button.
 */
package com.beldavik.view.section.feed.service;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v13.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.beldavik.R;
import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.layer.ProfessionalLayer;
import com.beldavik.util.SpannedUtils;
import com.beldavik.view.adapters.ProfessionalChipAdapter;
import com.beldavik.view.section.BaseFragment;
import com.beldavik.view.transition.TransitionHolder;

import icepick.State;

import java.util.ArrayList;

public class FeedServiceFragment
        extends BaseFragment<FeedServiceView, FeedServicePresenter>
        implements FeedServiceView, FeedServicesActivityAdapter.OnServiceActivityItemClick {

    /*------------------------------ Constants -------------------------*/
    private static final String ARG_SERVICE = "service";


    /*------------------------------ Attributes ------------------------*/
    @State
    protected String title;
    @State
    protected String description;
    @State
    protected String headerImage;
    @BindView(R.id.appBarFeedServicesDetails)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarFeedServicesDetails)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.imageViewSlideDetailsImage)
    ImageView mainImageView;
    @BindView(R.id.textViewSlideDetailsTitle)
    TextView titleTextView;
    @BindView(R.id.textViewSlideDetailsDescription)
    TextView descriptionTextView;
    @BindView(R.id.recyclerViewSlideDetailsActivities)
    RecyclerView recyclerViewActivities;
    @BindView(R.id.recyclerViewSlideDetailsProfessionals)
    RecyclerView recyclerViewProfessionals;
    @BindView(R.id.floatingActionButtonSlideDetails)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Read from the arguments in onCreate; it stays null if the argument is absent.
     */
    private FeedItemLayer.Service.ActivityGroup activityGroup;

    private FeedServicesActivityAdapter adapter;
    private ProfessionalChipAdapter professionalChipAdapter;

    /*------------------------- Lifecycle methods ----------------------*/

    public static FeedServiceFragment newInstance(FeedItemLayer.Service.ActivityGroup serviceActivity) {
        FeedServiceFragment fragment = new FeedServiceFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SERVICE, serviceActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public FeedServicePresenter createPresenter() {
        // The presenter receives activityGroup as it is at this moment, so it gets null if this
        // runs before onCreate has read the arguments.
        return new FeedServicePresenter(getContext(), activityGroup);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Delays this fragment's enter transition until startPostponedEnterTransition is called
        // for it.
        postponeEnterTransition();

        if (getArguments() != null) {
            // If the argument is missing, activityGroup keeps its previous value instead of being
            // set to null.
            if (getArguments().getParcelable(ARG_SERVICE) != null) {
                activityGroup = getArguments().getParcelable(ARG_SERVICE);
            }
        }
        // Both adapters are created once per fragment instance, so they survive re-creation of the
        // view and are attached again in each onViewCreated.
        adapter = new FeedServicesActivityAdapter(this);
        professionalChipAdapter = new ProfessionalChipAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        toolbarManager.setToolbarWithBackButton(getToolbar());
        // The toolbar title starts from the generic_empty string resource and is replaced when
        // setTitle gets a non-empty title.
        toolbarManager.setTitle(getString(R.string.generic_empty));
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerViewActivities.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewProfessionals.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewActivities.setItemAnimator(new DefaultItemAnimator());
        recyclerViewProfessionals.setItemAnimator(new DefaultItemAnimator());

        recyclerViewActivities.setAdapter(adapter);
        recyclerViewProfessionals.setAdapter(professionalChipAdapter);

        // With nested scrolling off, both lists move with the enclosing NestedScrollView instead
        // of scrolling on their own.
        recyclerViewActivities.setNestedScrollingEnabled(false);
        recyclerViewProfessionals.setNestedScrollingEnabled(false);

        // Both texts stay hidden until setTitle or setDescription supplies non-empty text.
        titleTextView.setVisibility(View.GONE);
        descriptionTextView.setVisibility(View.GONE);
        appBarLayout.setExpanded(true, true);

        // Runs once: after the first global layout it removes itself and asks the scroll view for
        // another layout pass.
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Guards against the scroll view having been cleared by unbind before this
                // callback ran.
                if (nestedScrollView != null && nestedScrollView.getViewTreeObserver() != null) {
                    nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    nestedScrollView.requestLayout();
                }
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    /*------------------------ Color callbacks ------------------------*/
    @Override
    public void onColorCurrentPrimary(Integer colorCurrentPrimary) throws NullPointerException {
        super.onColorCurrentPrimary(colorCurrentPrimary);
        collapsingToolbar.setBackgroundColor(colorCurrentPrimary);
        collapsingToolbar.setContentScrimColor(colorCurrentPrimary);
        // The image is tinted with the primary colour until Glide finishes loading it, when
        // onResourceReady replaces the filter with transparent.
        mainImageView.setColorFilter(colorCurrentPrimary);
    }

    @Override
    public void onColorCurrentPrimaryDark(Integer colorCurrentPrimaryDark) throws NullPointerException {
        super.onColorCurrentPrimaryDark(colorCurrentPrimaryDark);
        collapsingToolbar.setStatusBarScrimColor(colorCurrentPrimaryDark);
    }

    @Override
    public void onColorCurrentAccent(Integer colorCurrentAccent) throws NullPointerException {
        super.onColorCurrentAccent(colorCurrentAccent);
        // The accent colour is wrapped as a single-colour state list, so the button has the same
        // tint in every state.
        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(colorCurrentAccent));
    }

    @Override
    public void onColorCurrentAccentDark(Integer colorCurrentAccentDark) throws NullPointerException {
        super.onColorCurrentAccentDark(colorCurrentAccentDark);
        floatingActionButton.setRippleColor(colorCurrentAccentDark);
    }


    /*------------------------ BaseFragment overrides -----------------*/
    @Override
    protected void restoreView() {
        // Applies the saved strings through the setters, which also write them back into the saved
        // fields.
        setTitle(title);
        setDescription(description);
        setHeaderImage(headerImage);
    }

    @Override
    protected Boolean supportsNewInit() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_feed_service;
    }


    /*-------------------------- implements onClickListener ------------*/
    @OnClick(R.id.imageViewSlideDetailsImage)
    public void onImageClickListener() {
        presenter.onShowZoomableImage();
    }

    /*------------------------ implements FeedServiceView  ------------*/
    @Override
    public void hideActionButton() {
        floatingActionButton.hide();
    }

    @Override
    public void showActionButton() {
        floatingActionButton.show();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // The field is set even for null or empty text, so that value is what gets saved. In that
        // case the text view is hidden and the toolbar keeps its last title.
        if (title != null && !title.isEmpty()) {
            titleTextView.setText(title);
            toolbarManager.setTitle(title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        if (description != null && !description.isEmpty()) {
            // The description is treated as HTML and converted to styled text before display.
            descriptionTextView.setText(SpannedUtils.getFromHtmlString(description));
            descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            descriptionTextView.setVisibility(View.GONE);

        }
    }

    @Override
    public void setHeaderImage(String imageUrl) {
        // A null URL does nothing and keeps the previously saved headerImage, unlike the title and
        // description setters, which always overwrite their fields.
        if (imageUrl != null) {
            this.headerImage = imageUrl;
            // Both listener callbacks return false, so Glide still performs its normal handling of
            // the target on failure and on success.
            Glide.with(getActivity()).load(imageUrl).apply(RequestOptions.centerCropTransform()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The check covers a load that finishes after unbind has cleared
                    // mainImageView.
                    if (mainImageView != null) mainImageView.setColorFilter(Color.TRANSPARENT);
                    return false;
                }
            }).into(mainImageView);
        }
    }

    @Override
    public void setServiceList(ArrayList<FeedItemLayer.Service.ActivityGroup.Activity> activityList) {
        // A null or empty list hides the activity list but leaves the adapter's previous contents
        // in place.
        if (activityList != null && !activityList.isEmpty()) {
            recyclerViewActivities.setVisibility(View.VISIBLE);
            adapter.set(activityList);
        } else {
            recyclerViewActivities.setVisibility(View.GONE);
        }
    }

    @Override
    public void setProfessionalList(ArrayList<ProfessionalLayer> professionalList) {
        // As with the activities, an empty or null list only hides the strip and does not clear
        // the adapter.
        if (professionalList != null && !professionalList.isEmpty()) {
            recyclerViewProfessionals.setVisibility(View.VISIBLE);
            professionalChipAdapter.set(professionalList);
        } else {
            recyclerViewProfessionals.setVisibility(View.GONE);
        }
    }

    /*------------------------- implements ActionButton click ----------------*/
    @OnClick(R.id.floatingActionButtonSlideDetails)
    public void onShowActivityGroup() {
        // Transition names are assigned just before the presenter is asked to navigate. The title
        // gets a fixed name, while the holder maps it under the key itemTitle.
        ViewCompat.setTransitionName(collapsingToolbar, getString(R.string.transition_names_collapsingToolbarLayout));
        ViewCompat.setTransitionName(appBarLayout, getString(R.string.transition_names_appBarLayout));
        ViewCompat.setTransitionName(getToolbar(), getString(R.string.transition_names_toolbar));
        ViewCompat.setTransitionName(titleTextView, "textViewAutoTicketRowTitle");

        TransitionHolder transitionHolder = new TransitionHolder();
        transitionHolder.put(getString(R.string.transition_names_collapsingToolbarLayout), collapsingToolbar);
        transitionHolder.put(getString(R.string.transition_names_toolbar), getToolbar());
        transitionHolder.put(getString(R.string.transition_names_appBarLayout), appBarLayout);
        transitionHolder.put("itemTitle", titleTextView);
        presenter.onShowActivityGroup(transitionHolder);
    }

    /*------------------------- Activity Adapter Callback  --------------*/
    @Override
    public void onItemClickListener(FeedItemLayer.Service.ActivityGroup.Activity activity, TransitionHolder transitionHolder) {
        // Renames the collapsing toolbar before forwarding, because the holder passed in comes
        // from the activity adapter rather than from this fragment.
        ViewCompat.setTransitionName(collapsingToolbar, "collapsingToolbar");
        presenter.onShowActivity(activity.getActivityId(), transitionHolder);
    }
}
