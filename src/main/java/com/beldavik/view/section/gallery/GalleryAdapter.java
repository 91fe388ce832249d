/*
 * Pages gallery slides as fragments in a ViewPager, built either from feed item slides or from an
 * avatar plus gallery images. Both setters replace the whole slide list, store the caption flag,
 * fill mode and selection listener, then call notifyDataSetChanged. Because getItemPosition
 * returns POSITION_NONE, the pager drops and rebuilds every page after each change instead of
 * keeping stale fragments. A tap on any page reaches the stored listener with the full slide list
 * and the tapped index.
 */
package com.beldavik.view.section.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.model.Avatar;
import com.beldavik.model.data.model.Gallery;
import com.beldavik.model.data.model.Image;
import com.beldavik.view.transition.TransitionHolder;

import java.util.ArrayList;

public class GalleryAdapter extends FragmentStatePagerAdapter {

    public interface OnItemSelectedListener {
        void onItemSelected(GallerySlide slide, int index, TransitionHolder transitionHolder);
    }

    public interface OnGalleryItemSelectedListener {
        void onItemSelected(ArrayList<GallerySlide> gallery, int index, TransitionHolder transitionHolder);
    }

    /**
     * Null until one of the setters runs; handed unchanged to each page fragment.
     */
    private Boolean showCaption;
    /**
     * Feed slides are shown unfilled and avatar galleries filled; this default holds only before
     * any setter.
     */
    private Boolean fillImage = true;
    private ArrayList<GallerySlide> slides = new ArrayList<>();
    private OnGalleryItemSelectedListener listener;

    public GalleryAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setSlides(ArrayList<FeedItemLayer.Slide> slides,
                          Boolean showCaption,
                          OnGalleryItemSelectedListener galleryListener) {

        this.listener = galleryListener;
        this.showCaption = showCaption;
        this.fillImage = false;
        this.slides.clear();
        for (FeedItemLayer.Slide s : slides) {
            this.slides.add(new GallerySlide(s));
        }
        this.notifyDataSetChanged();
    }

    public void setGalleryAvatar(Avatar avatar,
                                 Gallery gallery,
                                 Boolean showCaption,
                                 OnGalleryItemSelectedListener galleryListener) {
        this.listener = galleryListener;
        this.showCaption = showCaption;
        this.fillImage = true;
        this.slides.clear();
        // The avatar, when present, becomes slide 0, so gallery image i sits at index i+1; with a
        // null avatar the images start at 0.
        if (avatar != null) {
            this.slides.add(new GallerySlide(avatar));
        }
        if (gallery != null) {
            for (Image image : gallery.getImages()) {
                this.slides.add(new GallerySlide(image));
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // The listener field is read at tap time, not when the page is built, so a later setter
        // redirects taps from existing pages too; with no listener taps are ignored.
        return GallerySlideFragment.newInstance(slides.get(position), showCaption, fillImage, position)
                .setOnClickListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(GallerySlide slide, int index, TransitionHolder transitionHolder) {
                        if (listener != null) {
                            listener.onItemSelected(slides, index, transitionHolder);
                        }
                    }
                });
    }


    @Override
    public int getCount() {
        return slides.size();
    }
}
