/*
 * Connects RegisterFragment's view fields and its submit handler to the inflated layout, and later
 * removes those connections. The constructor looks up each id in the source view, casts the view
 * to the field's type and stores it in the target; the description string is used when a view is
 * missing or of the wrong type. unbind must come after the constructor and run only once: it nulls
 * every field, detaches the submit listener and then lets the base binding clean up its own part.
 */
package com.beldavik.view.section.register;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private RegisterFragment target;

  /**
   * Keeps the submit button so unbind can remove the listener attached in the constructor even
   * after the fragment's field has been nulled.
   */
  private View view2131296330;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    // The base binding fills whatever fields the superclass declares before this class fills its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.imageViewRegisterLogo = Utils.findRequiredViewAsType(source, R.id.imageViewRegisterLogo, "field 'imageViewRegisterLogo'", ImageView.class);
    target.nameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutRegisterName, "field 'nameTextInputLayout'", TextInputLayout.class);
    target.nameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditTextRegisterName, "field 'nameTextInputEditText'", TextInputEditText.class);
    target.surnameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutRegisterSurname, "field 'surnameTextInputLayout'", TextInputLayout.class);
    target.surnameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditTextRegisterSurname, "field 'surnameTextInputEditText'", TextInputEditText.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutRegisterEmail, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.emailTextInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditTextRegisterEmail, "field 'emailTextInputEditText'", TextInputEditText.class);
    target.phoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutRegisterPhone, "field 'phoneTextInputLayout'", TextInputLayout.class);
    target.phoneTextInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditTextRegisterPhone, "field 'phoneTextInputEditText'", TextInputEditText.class);
    target.passTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutRegisterPass, "field 'passTextInputLayout'", TextInputLayout.class);
    target.passTextInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditTextRegisterPass, "field 'passTextInputEditText'", TextInputEditText.class);
    target.commentTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutRegisterComment, "field 'commentTextInputLayout'", TextInputLayout.class);
    target.commentTextInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditTextRegisterComment, "field 'commentTextInputEditText'", TextInputEditText.class);
    target.tosCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBoxRegisterToS, "field 'tosCheckBox'", AppCompatCheckBox.class);
    // The submit button is first looked up without a type because the same view serves as both the
    // field and the click target, so the description names both.
    view = Utils.findRequiredView(source, R.id.appCompatButtonRegisterSend, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = Utils.castView(view, R.id.appCompatButtonRegisterSend, "field 'submitButton'", AppCompatButton.class);
    view2131296330 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    target.branchBuildingSelectorSpinner = Utils.findRequiredViewAsType(source, R.id.spinnerRegisterbranchBuilding, "field 'branchBuildingSelectorSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on, e.g. when
    // its view is destroyed and created again.
    target.imageViewRegisterLogo = null;
    target.nameTextInputLayout = null;
    target.nameTextInputEditText = null;
    target.surnameTextInputLayout = null;
    target.surnameTextInputEditText = null;
    target.emailTextInputLayout = null;
    target.emailTextInputEditText = null;
    target.phoneTextInputLayout = null;
    target.phoneTextInputEditText = null;
    target.passTextInputLayout = null;
    target.passTextInputEditText = null;
    target.commentTextInputLayout = null;
    target.commentTextInputEditText = null;
    target.tosCheckBox = null;
    target.submitButton = null;
    target.branchBuildingSelectorSpinner = null;

    // Detaching the listener drops the reference to the fragment that the button held through it.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;

    // The base binding is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
