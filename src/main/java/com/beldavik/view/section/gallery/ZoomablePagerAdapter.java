/*
 * Pager adapter for the zoomable viewer that runs either over a list of gallery slides or over one
 * image URL. It creates a PhotoView for each page and loads the image into it with Glide. When a
 * page is selected, it pushes that slide's title and message to the OnChangeText callback.
 */
package com.beldavik.view.section.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ZoomablePagerAdapter
        extends PagerAdapter
        implements ViewPager.OnPageChangeListener {

    private final OnChangeText callback;
    private Context context;
    private ArrayList<GallerySlide> feedGalleryLayers;
    private String imageUrl;

    /**
     * layers must not be null because its size is read at once. A non-empty list reports slide 0's
     * caption immediately.
     */
    public ZoomablePagerAdapter(Context context, ArrayList<GallerySlide> layers, OnChangeText callback) {
        this.callback = callback;
        this.context = context;
        this.feedGalleryLayers = layers;
        // Show the caption of the first slide right away
        if (this.feedGalleryLayers.size() > 0) {
            onPageSelected(0);
        }
    }

    public ZoomablePagerAdapter(Context context, String imageUrl, OnChangeText callback) {
        this.callback = callback;
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getCount() {
        // The list wins over the URL. For example, one URL and no list gives one page, and neither
        // gives none.
        if (feedGalleryLayers != null) {
            return feedGalleryLayers.size();
        } else if (imageUrl != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Each page gets a fresh PhotoView, which is itself returned as the page key, matching the
        // identity check in isViewFromObject.
        PhotoView photoView = new PhotoView(container.getContext());
        if (feedGalleryLayers != null) {
            Glide.with(context)
                    .load(feedGalleryLayers.get(position).getImageUrl())
                    .thumbnail(0.1f)
                    .into(photoView);
        } else if (imageUrl != null) {
            Glide.with(context)
                    .load(imageUrl)
                    .thumbnail(0.1f)
                    .into(photoView);
        }
        // With neither source, the PhotoView is still added, but it stays empty.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The key object is the view that instantiateItem added.
        container.removeView((View) view);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onPageSelected(int position) {
        // Reads the list directly, so this works only in list mode. The list constructor calls it,
        // and ZoomableFragment registers the adapter as a page listener only for galleries.
        callback.onTitleText(feedGalleryLayers.get(position).getTitle());
        callback.onMessageText(feedGalleryLayers.get(position).getMessage());
    }

    public interface OnChangeText {
        void onTitleText(String title);

        void onMessageText(String message);
    }
}
