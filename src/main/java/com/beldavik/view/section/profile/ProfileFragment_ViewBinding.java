/*
 * Connects ProfileFragment's annotated fields and click methods to the views of its inflated
 * layout. The constructor looks up each required view and stores it in the fragment's field. For
 * clickable rows and buttons it instead attaches a listener that calls the matching fragment
 * method, and keeps the view so the listener can be removed later. unbind clears the fragment's
 * fields, detaches every listener, then lets the base class release its own bindings; it may run
 * only once, after the constructor.
 */
package com.beldavik.view.section.profile;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

/**
 * Extending the base binding means the base fragment's views are bound first by super and released
 * last by super.unbind.
 */
public class ProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the binding as already released.
   */
  private ProfileFragment target;

  /**
   * Each of these seven fields holds one clickable view so unbind can remove its listener; they
   * pair with the seven click bindings in the constructor.
   */
  private View view2131296846;

  private View view2131296852;

  private View view2131296853;

  private View view2131296851;

  private View view2131296358;

  private View view2131296357;

  private View view2131296356;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayoutProfile, "field 'appBarLayout'", AppBarLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewProfileImage, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.imageViewProfileName, "field 'titleTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.imageViewProfileEmail, "field 'emailTextView'", TextView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.textViewProfileVersion, "field 'versionTextView'", TextView.class);
    // One local variable is reused for every clickable view; each value is copied to its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tableRowProfileInfoData, "method 'showProfileInformation'");
    view2131296846 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step posted to the main
    // thread has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showProfileInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tableRowProfilePassword, "method 'showProfilePassword'");
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showProfilePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tableRowProfilePaymentMethod, "method 'showProfilePaymentMethod'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showProfilePaymentMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.tableRowProfileNotificationSettings, "method 'showProfileNotificationSettings'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showProfileNotificationSettings();
      }
    });
    // The logout button only opens the confirmation dialog in the fragment; nothing is removed at
    // this point.
    view = Utils.findRequiredView(source, R.id.buttonProfileLogout, "method 'onDeleteSession'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteSession();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonProfileDataTOS, "method 'onShowToS'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowToS();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonProfileDataOpenSourceLicenses, "method 'onShowOpenSourceLicenses'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowOpenSourceLicenses();
      }
    });
    // Bound as one array in the order listed in the fragment's BindViews, which is the order the
    // accent loop tints them.
    target.iconsImageView = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.imageViewProfileInfoData, "field 'iconsImageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageViewProfilePassword, "field 'iconsImageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageViewProfilePaymentMethod, "field 'iconsImageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageViewProfileNotificationSettings, "field 'iconsImageView'", ImageView.class));
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above still holds if a later step throws.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment object
    // lives on.
    target.appBarLayout = null;
    target.imageView = null;
    target.titleTextView = null;
    target.emailTextView = null;
    target.versionTextView = null;
    target.iconsImageView = null;

    // Removing each listener drops the view's reference to the listener, which holds the fragment.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;

    // Runs last so the base bindings are released after this class's own.
    super.unbind();
  }
}
