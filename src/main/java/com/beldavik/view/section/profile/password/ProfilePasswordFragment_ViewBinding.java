/*
 * Binds ProfilePasswordFragment's three edit texts, three input layouts and confirm button to the
 * inflated layout, and wires the button's click to onActionClick. The constructor lets the base
 * binding run first, then looks up each view by id, failing when a view is absent or has the wrong
 * type. The button's view is also kept in its own field so that unbind can detach the click
 * listener after the fragment's fields have been nulled; unbind then hands over to the base
 * binding.
 */
package com.beldavik.view.section.profile.password;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class ProfilePasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfilePasswordFragment target;

  /**
   * Kept apart from target.confirmActionButton because unbind nulls the fragment's field before it
   * removes the listener.
   */
  private View confirmActionView;

  @UiThread
  public ProfilePasswordFragment_ViewBinding(final ProfilePasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.editTextProfileDataOldPassword, "field 'oldPasswordEditText'", AppCompatEditText.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.editTextProfileDataNewPassword, "field 'newPasswordEditText'", AppCompatEditText.class);
    target.newPasswordAgainEditText = Utils.findRequiredViewAsType(source, R.id.editTextProfileDataNewPasswordAgain, "field 'newPasswordAgainEditText'", AppCompatEditText.class);
    target.oldPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutProfileDataOldPassword, "field 'oldPasswordTextInputLayout'", TextInputLayout.class);
    target.newPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutProfileDataNewPassword, "field 'newPasswordTextInputLayout'", TextInputLayout.class);
    target.newPasswordAgainTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutProfileDataNewPasswordAgain, "field 'newPasswordAgainTextInputLayout'", TextInputLayout.class);
    // Looked up as a plain View first so one reference serves both the typed button field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.buttonProfileDataConfirmAction, "field 'confirmActionButton' and method 'onActionClick'");
    target.confirmActionButton = Utils.castView(view, R.id.buttonProfileDataConfirmAction, "field 'confirmActionButton'", Button.class);
    confirmActionView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession, so a
    // fast double tap does not start two validations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfilePasswordFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEditText = null;
    target.newPasswordEditText = null;
    target.newPasswordAgainEditText = null;
    target.oldPasswordTextInputLayout = null;
    target.newPasswordTextInputLayout = null;
    target.newPasswordAgainTextInputLayout = null;
    target.confirmActionButton = null;

    // Removing the listener stops later clicks from reaching a fragment whose fields are already
    // null.
    confirmActionView.setOnClickListener(null);
    confirmActionView = null;

    super.unbind();
  }
}
