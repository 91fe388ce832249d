/*
 * Shows a paged gallery of an avatar and its images, and opens a zoomable full-screen gallery when
 * a page is tapped. The adapter is created once in onCreate on the child fragment manager, so the
 * page fragments are nested in this fragment, and it outlives view recreation. onCreateView
 * inflates the layout through the view holder, and onViewCreated then attaches the adapter to the
 * holder's pager. setGallery writes straight into the adapter, so it needs onCreate to have run
 * first.
 */
package com.beldavik.view.section.gallery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.model.Avatar;
import com.beldavik.model.data.model.Gallery;
import com.beldavik.view.helper.ToolbarManager;
import com.beldavik.view.section.FragmentViewHolder;
import com.beldavik.view.section.LiveFragment;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

public class GalleryFragment extends LiveFragment {

    private static final String ARG_SLIDES = "argSlides";
    private static final String ARG_SHOW_CAPTION = "argShowCaption";

    public static GalleryFragment newInstance() {
        return new GalleryFragment();
    }

    /**
     * Replaced on each onCreateView and released through unbindViewHolder.
     */
    private GalleryFragmentViewHolder viewHolder;
    GalleryAdapter adapter;

    public GalleryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GalleryAdapter(getChildFragmentManager());
    }

    @Override
    protected void unbindViewHolder() {
        viewHolder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewHolder = new GalleryFragmentViewHolder(this,
                inflater,
                container,
                R.layout.fragment_gallery);
        return viewHolder.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHolder.bind(adapter);
    }

    public void setGallery(Avatar avatar, Gallery gallery) {
        // Captions are off here, and setGalleryAvatar makes the adapter fill the images.
        adapter.setGalleryAvatar(avatar, gallery, false, new GalleryAdapter.OnGalleryItemSelectedListener() {
            @Override
            public void onItemSelected(ArrayList<GallerySlide> gallery, int index, TransitionHolder transitionHolder) {
                // Passes the whole slide list and the tapped index to the zoomable gallery screen,
                // with the tapped page's transition holder attached.
                new ScreenSwitchEvent.ZoomableGallery(gallery, index)
                        .setTransitionHolder(transitionHolder)
                        .show();
            }
        });
    }

    /**
     * The constructor uses viewPager right after super, so the superclass inflation has already
     * bound the annotated field.
     */
    class GalleryFragmentViewHolder extends FragmentViewHolder {

        @BindView(R.id.viewPagerFeedGallery)
        public ViewPager viewPager;

        public GalleryFragmentViewHolder(Fragment fragment,
                                         LayoutInflater inflater,
                                         ViewGroup container,
                                         int layoutId) {
            super(fragment, inflater, container, layoutId);
            // The gap between pages is the margin_half dimension, truncated to whole pixels.
            viewPager.setPageMargin((int) getContext().getResources().getDimension(R.dimen.margin_half));
        }

        @Override
        protected ToolbarManager.ActionType getToolbarActionType() {
            return ToolbarManager.ActionType.NONE;
        }

        public void bind(GalleryAdapter adapter) {
            viewPager.setAdapter(adapter);
        }
    }
}
