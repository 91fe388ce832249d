/*
 * Binds the view pager of GalleryFragment's view holder on top of the base holder binding, and
 * clears it again on unbind.
 */
package com.beldavik.view.section.gallery;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.FragmentViewHolder_ViewBinding;

public class GalleryFragment$GalleryFragmentViewHolder_ViewBinding extends FragmentViewHolder_ViewBinding {
  private GalleryFragment.GalleryFragmentViewHolder target;

  @UiThread
  public GalleryFragment$GalleryFragmentViewHolder_ViewBinding(GalleryFragment.GalleryFragmentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if viewPagerFeedGallery is missing from the layout or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerFeedGallery, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GalleryFragment.GalleryFragmentViewHolder target = this.target;
    // A second unbind throws here, before any field is cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
