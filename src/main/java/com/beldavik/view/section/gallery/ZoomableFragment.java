/*
 * Shows a full-screen zoomable view of one image or of a whole gallery. setUpImage gives a
 * ZoomablePagerAdapter either the slide list or the single URL, then opens the requested page.
 * Each selected slide's caption arrives through the OnChangeText callbacks. The generated
 * ZoomableFragment_ fills the annotated fields and calls setUpImage once the views exist.
 */
package com.beldavik.view.section.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.beldavik.R;
import com.beldavik.view.helper.BackableFragment;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_zoomable)
public class ZoomableFragment
        extends Fragment
        implements BackableFragment,
        ZoomablePagerAdapter.OnChangeText {

    @ViewById(R.id.viewPagerZoomable)
    ViewPager viewPager;

    @ViewById(R.id.linearLayoutZoomableContainer)
    View textContainer;

    @ViewById(R.id.textViewZoomableTitle)
    TextView titleTextView;

    @ViewById(R.id.textViewZoomableMessage)
    TextView messageTextView;

    @FragmentArg("imageUrl")
    String imageUrl;

    @FragmentArg("gallery")
    ArrayList<GallerySlide> gallery;

    @FragmentArg("index")
    Integer index;

    @AfterViews
    public void setUpImage() {
        // A gallery takes precedence over imageUrl. Only in gallery mode is the adapter registered
        // for page changes, so captions update on swipe only there.
        if (gallery != null) {
            ZoomablePagerAdapter adapter = new ZoomablePagerAdapter(getActivity(), gallery, this);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(adapter);
        } else {
            viewPager.setAdapter(new ZoomablePagerAdapter(getActivity(), imageUrl, this));
        }
        // A missing index opens the first page.
        if (index != null) {
            viewPager.setCurrentItem(index);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onTitleText(String title) {
        titleTextView.setText(title);
    }

    @Override
    public void onMessageText(String message) {
        messageTextView.setText(message);
    }

    @Override
    public boolean onBackButton() {
        return false;
    }
}
