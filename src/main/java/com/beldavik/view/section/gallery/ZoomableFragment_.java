/*
 * Generated subclass that supplies ZoomableFragment's injected members. onCreate copies the bundle
 * arguments into its fields, and onCreateView inflates the layout. onViewCreated then triggers
 * onViewChanged, which looks up the views and calls setUpImage, and onDestroyView drops the view
 * references again. The nested builder assembles the argument bundle and creates instances of this
 * subclass, which is the class the annotated fields rely on.
 */
package com.beldavik.view.section.gallery;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldavik.R;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZoomableFragment_
  extends ZoomableFragment
  implements HasViews, OnViewChangedListener
{

  public static final String IMAGE_URL_ARG = "imageUrl";
  public static final String GALLERY_ARG = "gallery";
  public static final String INDEX_ARG = "index";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this fragment's own notifier while init_ runs, so the listener registration lands
    // on onViewChangedNotifier_; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Arguments are injected before the parent's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Lookups return null before the view is created and after it is destroyed.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // When the parent returns no view, the fragment_zoomable layout is inflated without being
    // attached to container.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_zoomable, container, false);
    }
    return contentView_;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Leads to onViewChanged, which binds the views and calls setUpImage, so setup repeats each
    // time the view is recreated.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these fields stops the fragment from holding the destroyed view hierarchy.
    contentView_ = null;
    viewPager = null;
    textContainer = null;
    titleTextView = null;
    messageTextView = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_!= null) {
      // A key that is absent leaves the field at its current value.
      if (args_.containsKey(GALLERY_ARG)) {
        gallery = args_.getParcelableArrayList("gallery");
      }
      if (args_.containsKey(IMAGE_URL_ARG)) {
        imageUrl = args_.getString("imageUrl");
      }
      if (args_.containsKey(INDEX_ARG)) {
        // index is stored as a Serializable, so it can be null, which ZoomableFragment treats as
        // page 0.
        index = ((Integer) args_.getSerializable("index"));
      }
    }
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPagerZoomable));
    textContainer = hasViews.internalFindViewById(R.id.linearLayoutZoomableContainer);
    titleTextView = ((TextView) hasViews.internalFindViewById(R.id.textViewZoomableTitle));
    messageTextView = ((TextView) hasViews.internalFindViewById(R.id.textViewZoomableMessage));
    setUpImage();
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, ZoomableFragment>
  {


    @Override
    public ZoomableFragment build() {
      ZoomableFragment_ fragment_ = new ZoomableFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ imageUrl(String imageUrl) {
      args.putString(IMAGE_URL_ARG, imageUrl);
      return this;
    }

    public FragmentBuilder_ gallery(ArrayList<GallerySlide> gallery) {
      args.putParcelableArrayList(GALLERY_ARG, gallery);
      return this;
    }

    public FragmentBuilder_ index(Integer index) {
      args.putSerializable(INDEX_ARG, index);
      return this;
    }

  }

}
