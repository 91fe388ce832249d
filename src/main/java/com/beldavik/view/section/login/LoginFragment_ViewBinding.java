/*
 * Binds the login screen's widgets from a root view into a LoginFragment's fields and routes four
 * button clicks to the fragment's handler methods; unbind later reverses every step. The
 * constructor calls the base binding first, then looks up each widget by resource id, so a layout
 * missing any of them fails while binding rather than on first use. Each clickable view is also
 * kept in this object so unbind can detach the listener it installed. A binding can be cleared
 * only once: unbind throws on a second call, and it clears this class's fields and listeners
 * before the base class clears its own.
 */
package com.beldavik.view.section.login;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldavik.R;
import com.beldavik.view.section.BaseFragment_ViewBinding;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set for the life of the binding; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private LoginFragment target;

    /**
     * These four fields each hold one clickable view so unbind can remove the listener the
     * constructor set on it; they are read nowhere else.
     */
    private View view2131296351;
    private View view2131296329;
    private View view2131296948;
    private View view2131296352;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        // The base binding fills the fields declared in BaseFragment before this class fills the
        // login-specific ones.
        super(target, source);

        this.target = target;

        View view;
        // Utils.findRequiredView throws with the quoted description when the id is absent from the
        // layout, so the message names the field that could not be bound.
        target.mainView = Utils.findRequiredView(source, R.id.viewLoginMainView, "field 'mainView'");
        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.imageViewLoginLogo, "field 'logoImageView'", ImageView.class);
        target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLoginEmail, "field 'emailTextInputLayout'", TextInputLayout.class);
        target.passTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLoginPass, "field 'passTextInputLayout'", TextInputLayout.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.editTextLoginEmail, "field 'emailEditText'", TextInputEditText.class);
        target.passEditText = Utils.findRequiredViewAsType(source, R.id.editTextLoginPass, "field 'passEditText'", TextInputEditText.class);
        target.magicLinkDetailsTextView = Utils.findRequiredViewAsType(source, R.id.textViewLoginMagicLinkDetails, "field 'magicLinkDetailsTextView'", TextView.class);
        // A single lookup serves both the field and the click handler; castView then checks that
        // the view really is the requested widget type before assigning it.
        view = Utils.findRequiredView(source, R.id.buttonLoginForgotPassword, "field 'forgotPasswordButton' and method 'onForgotPasswordClick'");
        target.forgotPasswordButton = Utils.castView(view, R.id.buttonLoginForgotPassword, "field 'forgotPasswordButton'", Button.class);
        view2131296351 = view;
        // The debouncing listener drops a repeated tap that arrives before the previous click has
        // finished dispatching, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.appCompatButtonLoginSend, "field 'sendButton' and method 'onSendButton'");
        target.sendButton = Utils.castView(view, R.id.appCompatButtonLoginSend, "field 'sendButton'", AppCompatButton.class);
        view2131296329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewLoginSignUp, "field 'signupButton' and method 'onRegister'");
        target.signupButton = Utils.castView(view, R.id.textViewLoginSignUp, "field 'signupButton'", AppCompatButton.class);
        view2131296948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonLoginModeSwitch, "field 'modeSwitchButton' and method 'onSwitchMode'");
        target.modeSwitchButton = Utils.castView(view, R.id.buttonLoginModeSwitch, "field 'modeSwitchButton'", Button.class);
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchMode();
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // Calling unbind twice, or after the base class has already cleared the binding, ends here
        // instead of nulling fields on a fragment that may be bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainView = null;
        target.logoImageView = null;
        target.emailTextInputLayout = null;
        target.passTextInputLayout = null;
        target.emailEditText = null;
        target.passEditText = null;
        target.magicLinkDetailsTextView = null;
        target.forgotPasswordButton = null;
        target.sendButton = null;
        target.signupButton = null;
        target.modeSwitchButton = null;

        // Removing the listener also drops the anonymous listener's reference to the fragment, so
        // a view that outlives the fragment does not keep it in memory.
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
        view2131296948.setOnClickListener(null);
        view2131296948 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;

        // Called last so the base class clears its fields only after every subclass reference is
        // gone.
        super.unbind();
    }
}
