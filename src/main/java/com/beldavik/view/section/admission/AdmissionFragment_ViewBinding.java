/*
 * Connects the admission fragment's view fields to the views of its layout, then releases them
 * again. The constructor looks up each field by resource id under the source view using Butter
 * Knife's Utils, checking the type wherever a concrete class is given. unbind nulls the same
 * fields, so the fragment stops referencing those views. The constructor must run before the
 * fragment uses these fields, and each binding may be unbound only once.
 */
package com.beldavik.view.section.admission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldavik.R;

/**
 * Implements Unbinder, so the fragment can keep this object and call unbind when its views go
 * away.
 */
public class AdmissionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private AdmissionFragment target;

  /**
   * Runs on the UI thread with the root view that contains every listed id. A missing id or wrong
   * view class makes the lookup throw an exception naming the field, so a layout change that drops
   * or retypes a view fails here at binding time rather than later.
   */
  @UiThread
  public AdmissionFragment_ViewBinding(AdmissionFragment target, View source) {
    this.target = target;

    target.appBarLayoutAdmissionDetails = Utils.findRequiredViewAsType(source, R.id.appBarLayoutAdmissionDetails, "field 'appBarLayoutAdmissionDetails'", AppBarLayout.class);
    // This field is looked up under the shared toolbar id, not an admission-specific one, so the
    // layout's toolbar must carry that id.
    target.toolbarAdmissionDetails = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarAdmissionDetails'", Toolbar.class);
    target.textViewAdmissionDetailsBranchBuilding = Utils.findRequiredViewAsType(source, R.id.textViewAdmissionDetailsBranchBuilding, "field 'textViewAdmissionDetailsBranchBuilding'", TextView.class);
    target.textViewAdmissionDetailsSchedule = Utils.findRequiredViewAsType(source, R.id.textViewAdmissionDetailsSchedule, "field 'textViewAdmissionDetailsSchedule'", TextView.class);
    target.textViewAdmissionDetailsCapacity = Utils.findRequiredViewAsType(source, R.id.textViewAdmissionDetailsCapacity, "field 'textViewAdmissionDetailsCapacity'", TextView.class);
    target.mainButtonContainer = Utils.findRequiredViewAsType(source, R.id.frameLayoutAdmissionDetailsMainButtonContainer, "field 'mainButtonContainer'", FrameLayout.class);
    target.linearLayoutAdmissionDetailsBook = Utils.findRequiredViewAsType(source, R.id.linearLayoutAdmissionDetailsBook, "field 'linearLayoutAdmissionDetailsBook'", LinearLayout.class);
    target.textViewAdmissionDetailsBook = Utils.findRequiredViewAsType(source, R.id.textViewAdmissionDetailsBook, "field 'textViewAdmissionDetailsBook'", TextView.class);
    target.imageViewAdmissionDetailsBook = Utils.findRequiredViewAsType(source, R.id.imageViewAdmissionDetailsBook, "field 'imageViewAdmissionDetailsBook'", ImageView.class);
    // The containers are fetched with findRequiredView and no concrete class, so only their
    // presence is checked, not their type.
    target.viewAdmissionDetailsStatusContainer = Utils.findRequiredView(source, R.id.viewAdmissionDetailsStatusContainer, "field 'viewAdmissionDetailsStatusContainer'");
    target.viewAdmissionDetailsProfessionalContainer = Utils.findRequiredView(source, R.id.viewAdmissionDetailsProfessionalContainer, "field 'viewAdmissionDetailsProfessionalContainer'");
    target.viewAdmissionDetailsDescriptionContainer = Utils.findRequiredView(source, R.id.viewAdmissionDetailsDescriptionContainer, "field 'viewAdmissionDetailsDescriptionContainer'");
    target.viewAdmissionDetailsAutoContainer = Utils.findRequiredView(source, R.id.viewAdmissionDetailsAutoContainer, "field 'viewAdmissionDetailsAutoContainer'");
    target.checkBoxAdmissionDetailsAuto = Utils.findRequiredViewAsType(source, R.id.checkBoxAdmissionDetailsAuto, "field 'checkBoxAdmissionDetailsAuto'", CheckBox.class);
    target.viewAdmissionDetailsResourcesContainer = Utils.findRequiredView(source, R.id.viewAdmissionDetailsResourcesContainer, "field 'viewAdmissionDetailsResourcesContainer'");
    target.viewAdmissionCancelDetailsContainer = Utils.findRequiredView(source, R.id.viewAdmissionCancelDetailsContainer, "field 'viewAdmissionCancelDetailsContainer'");
    target.viewAdmissionDetailsCommentContainer = Utils.findRequiredView(source, R.id.viewAdmissionDetailsCommentContainer, "field 'viewAdmissionDetailsCommentContainer'");
    target.imageViewAdmissionDetailsStatus = Utils.findRequiredViewAsType(source, R.id.imageViewAdmissionDetailsStatus, "field 'imageViewAdmissionDetailsStatus'", ImageView.class);
    target.textViewAdmissionDetailsStatus = Utils.findRequiredViewAsType(source, R.id.textViewAdmissionDetailsStatus, "field 'textViewAdmissionDetailsStatus'", TextView.class);
    target.linearLayoutAdmissionDetailsStatusAlert = Utils.findRequiredView(source, R.id.linearLayoutAdmissionDetailsStatusAlert, "field 'linearLayoutAdmissionDetailsStatusAlert'");
    target.textViewAdmissionDetailsStatusAlert = Utils.findRequiredViewAsType(source, R.id.textViewAdmissionDetailsStatusAlert, "field 'textViewAdmissionDetailsStatusAlert'", TextView.class);
    target.imageViewChipPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewChipPhoto, "field 'imageViewChipPhoto'", ImageView.class);
    target.textViewChipName = Utils.findRequiredViewAsType(source, R.id.textViewChipName, "field 'textViewChipName'", TextView.class);
    target.progressBarAdmissionDetailsCapacity = Utils.findRequiredViewAsType(source, R.id.progressBarAdmissionDetailsCapacity, "field 'progressBarAdmissionDetailsCapacity'", ProgressBar.class);
    target.textViewAdmissionResourcesDescription = Utils.findRequiredViewAsType(source, R.id.textViewAdmissionResourcesDescription, "field 'textViewAdmissionResourcesDescription'", TextView.class);
    target.textViewAdmissionDetailsDescription = Utils.findRequiredViewAsType(source, R.id.textViewAdmissionDetailsDescription, "field 'textViewAdmissionDetailsDescription'", TextView.class);
    target.textViewAdmissionDetailsCancel = Utils.findRequiredViewAsType(source, R.id.textViewAdmissionDetailsCancel, "field 'textViewAdmissionDetailsCancel'", TextView.class);
    // The comment field is requested as a Button, so the view behind this id must be a Button or a
    // subclass of it, or the type check throws.
    target.editTextAdmissionDetailsComment = Utils.findRequiredViewAsType(source, R.id.editTextAdmissionDetailsComment, "field 'editTextAdmissionDetailsComment'", Button.class);
    target.textViewAdmissionDetailsComment = Utils.findRequiredViewAsType(source, R.id.textViewAdmissionDetailsComment, "field 'textViewAdmissionDetailsComment'", TextView.class);
    target.textViewAdmissionDetailsCenterComment = Utils.findRequiredViewAsType(source, R.id.textViewAdmissionDetailsCenterComment, "field 'textViewAdmissionDetailsCenterComment'", TextView.class);
    // touch_outside and the overall container are also bound without a concrete class.
    target.touch_outside = Utils.findRequiredView(source, R.id.touch_outside, "field 'touch_outside'");
    target.layoutAdmissionDetailsContainer = Utils.findRequiredView(source, R.id.layoutAdmissionDetailsContainer, "field 'layoutAdmissionDetailsContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmissionFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, in the same order, so the fragment keeps no
    // references to the views of a destroyed layout. A field added to the constructor needs a
    // matching line here.
    target.appBarLayoutAdmissionDetails = null;
    target.toolbarAdmissionDetails = null;
    target.textViewAdmissionDetailsBranchBuilding = null;
    target.textViewAdmissionDetailsSchedule = null;
    target.textViewAdmissionDetailsCapacity = null;
    target.mainButtonContainer = null;
    target.linearLayoutAdmissionDetailsBook = null;
    target.textViewAdmissionDetailsBook = null;
    target.imageViewAdmissionDetailsBook = null;
    target.viewAdmissionDetailsStatusContainer = null;
    target.viewAdmissionDetailsProfessionalContainer = null;
    target.viewAdmissionDetailsDescriptionContainer = null;
    target.viewAdmissionDetailsAutoContainer = null;
    target.checkBoxAdmissionDetailsAuto = null;
    target.viewAdmissionDetailsResourcesContainer = null;
    target.viewAdmissionCancelDetailsContainer = null;
    target.viewAdmissionDetailsCommentContainer = null;
    target.imageViewAdmissionDetailsStatus = null;
    target.textViewAdmissionDetailsStatus = null;
    target.linearLayoutAdmissionDetailsStatusAlert = null;
    target.textViewAdmissionDetailsStatusAlert = null;
    target.imageViewChipPhoto = null;
    target.textViewChipName = null;
    target.progressBarAdmissionDetailsCapacity = null;
    target.textViewAdmissionResourcesDescription = null;
    target.textViewAdmissionDetailsDescription = null;
    target.textViewAdmissionDetailsCancel = null;
    target.editTextAdmissionDetailsComment = null;
    target.textViewAdmissionDetailsComment = null;
    target.textViewAdmissionDetailsCenterComment = null;
    // Like its binding, this field keeps its name exactly as declared on the fragment.
    target.touch_outside = null;
    target.layoutAdmissionDetailsContainer = null;
  }
}
