/*
 * Connects the profile-data fragment's fields and click handlers to views in its inflated layout,
 * and undoes that connection. The constructor looks up each view by id, assigns the six display
 * fields, and gives the picture button and five table rows a click listener that forwards to the
 * matching fragment method. Each clicked view is also kept in a field so unbind can remove its
 * listener; unbind clears the fragment's fields before the base class releases its own bindings.
 */
package com.beldavik.view.section.profile.data;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class ProfileDataFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ProfileDataFragment target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * detach it.
   */
  private View view2131296355;

  private View view2131296849;

  private View view2131296847;

  private View view2131296850;

  private View view2131296848;

  private View view2131296845;

  @UiThread
  public ProfileDataFragment_ViewBinding(final ProfileDataFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail at once when the id is missing or the view has a different type; the
    // string names the field for that error message.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textViewProfileDataName, "field 'nameTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.textViewProfileDataEmail, "field 'emailTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.textViewProfileDataPhone, "field 'phoneTextView'", TextView.class);
    target.birthdateTextView = Utils.findRequiredViewAsType(source, R.id.textViewProfileDataBirthdate, "field 'birthdateTextView'", TextView.class);
    target.genderTextView = Utils.findRequiredViewAsType(source, R.id.textViewProfileDataGender, "field 'genderTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewProfileDataImage, "field 'imageView'", ImageView.class);
    // The picture button is both a bound field and a click target, so it is found once and then
    // cast to FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.buttonProfileDataImage, "field 'editImageFloatingActionButton' and method 'onEditImageClick'");
    target.editImageFloatingActionButton = Utils.castView(view, R.id.buttonProfileDataImage, "field 'editImageFloatingActionButton'", FloatingActionButton.class);
    view2131296355 = view;
    // The debouncing listener drops clicks that follow one another too closely, so a double tap
    // does not open two dialogs or choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditImageClick();
      }
    });
    // The table rows are click targets only and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tableRowProfileInfoName, "method 'onNameEdit'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tableRowProfileInfoEmail, "method 'onEmailEdit'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tableRowProfileInfoPhone, "method 'onPhoneEdit'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tableRowProfileInfoGender, "method 'onGenderEdit'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tableRowProfileInfoBirthdate, "method 'onBirthdateEdit'");
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdateEdit();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDataFragment target = this.target;
    // A second unbind throws instead of working on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.emailTextView = null;
    target.phoneTextView = null;
    target.birthdateTextView = null;
    target.genderTextView = null;
    target.imageView = null;
    target.editImageFloatingActionButton = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;

    // The base class bindings are released last, after this class's own.
    super.unbind();
  }
}
