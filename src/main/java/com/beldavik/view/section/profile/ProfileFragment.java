/*
 * Profile screen that shows the signed-in user's name, email and picture, a version line, and rows
 * that open other profile screens. The presenter pushes user data through the ProfileView setters.
 * Taps on bound rows and buttons are forwarded to presenter methods together with
 * transitionHolder. Theme colors arrive through two callbacks: the primary color paints the app
 * bar and toolbar, and the accent color tints the four row icons. Logging out needs a confirmation
 * in a dialog before the presenter ends the session.
 */
package com.beldavik.view.section.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.beldavik.R;
import com.beldavik.util.AttributionBuilder;
import com.beldavik.util.DrawableUtils;
import com.beldavik.view.helper.GoogleApiBridge;
import com.beldavik.view.section.BaseFragment;
import com.beldavik.view.transition.TransitionHolder;

/**
 * Fields marked with BindView and BindViews are filled from the layout named by getLayoutRes once
 * the views are bound, and must not be used before that.
 */
public class ProfileFragment
        extends BaseFragment<ProfileView, ProfilePresenter>
        implements ProfileView {

    @BindView(R.id.appBarLayoutProfile)
    AppBarLayout appBarLayout;

    @BindView(R.id.imageViewProfileImage)
    ImageView imageView;

    @BindView(R.id.imageViewProfileName)
    TextView titleTextView;

    @BindView(R.id.imageViewProfileEmail)
    TextView emailTextView;

    @BindView(R.id.textViewProfileVersion)
    TextView versionTextView;

    /**
     * The four icons are held as one array so the accent color can be applied in a single loop.
     */
    @BindViews({
            R.id.imageViewProfileInfoData,
            R.id.imageViewProfilePassword,
            R.id.imageViewProfilePaymentMethod,
            R.id.imageViewProfileNotificationSettings
    })
    ImageView[] iconsImageView;

    /**
     * Handed as it is to the presenter on each screen switch below.
     */
    TransitionHolder transitionHolder;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public ProfilePresenter createPresenter() {
        // Each fragment instance gets its own presenter, built on the fragment's context.
        return new ProfilePresenter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super runs first because the toolbar and the bound text views are used right after it
        // and must already exist.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        toolbarManager.setToolbarWithBackButton(getToolbar());
        getToolbar().setTitle(getString(R.string.profile_title));
        // The version text is a string resource formatted with two values, given here as literals.
        versionTextView.setText(getString(R.string.profile_version, "4.9.3", 195));
        return view;
    }

    @Override
    public void onColorCurrentPrimary(Integer color) throws NullPointerException {
        super.onColorCurrentPrimary(color);
        // The same color goes to the app bar and the toolbar so the two match.
        appBarLayout.setBackgroundColor(color);
        toolbarManager.setToolbarColor(color);
    }

    @Override
    public void onColorCurrentAccent(Integer color) throws NullPointerException {
        super.onColorCurrentAccent(color);

        // Every icon gets the same filter, replacing any filter set on it earlier.
        for (ImageView imageView : iconsImageView) {
            imageView.setColorFilter(color);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile;
    }

    @Override
    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    @Override
    public void setSubtitle(String subtitle) {
        emailTextView.setText(subtitle);
    }

    @Override
    public void setImage(String imageUrl, String imageTitle) {
        DrawableUtils.loadRoundedImage(getContext(), imageUrl, imageTitle, imageView);
    }

    @OnClick(R.id.tableRowProfileInfoData)
    public void showProfileInformation() {
        presenter.showProfileInformation(transitionHolder);
    }

    @OnClick(R.id.tableRowProfilePassword)
    public void showProfilePassword() {
        presenter.showProfilePassword(transitionHolder);
    }

    @OnClick(R.id.tableRowProfilePaymentMethod)
    public void showProfilePaymentMethod() {
        presenter.showProfilePaymentMethod(transitionHolder);
    }

    @OnClick(R.id.tableRowProfileNotificationSettings)
    public void showProfileNotificationSettings() {
        presenter.showProfileNotificationSettings(transitionHolder);
    }

    @OnClick(R.id.buttonProfileLogout)
    public void onDeleteSession() {
        // The session is only removed after the user confirms; the cancel button does nothing
        // beyond closing the dialog.
        new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setMessage(R.string.profile_alert_session_remove)
                .setPositiveButton(R.string.action_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // Casts the host activity, so this fragment must sit in an activity
                            // that implements GoogleApiBridge or the cast throws. Turning off
                            // automatic sign-in keeps a saved credential from signing the user
                            // straight back in.
                            Auth.CredentialsApi.disableAutoSignIn(((GoogleApiBridge) getActivity()).getGoogleApiClient());
                        } catch (IllegalStateException e) {
                            // Google's services could not be reached (the client never connected):
                            // there is no saved sign-in to turn off, and the log out goes on.
                        }
                        // Reached whether or not the call above succeeded, so a confirmed logout
                        // always goes to the presenter.
                        presenter.onDeleteSessionClick();
                    }
                })
                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .create()
                .show();
    }

    @OnClick(R.id.buttonProfileDataTOS)
    public void onShowToS() {
        presenter.showToS();
    }

    @OnClick(R.id.buttonProfileDataOpenSourceLicenses)
    public void onShowOpenSourceLicenses() {
        // Opens the attribution dialog for the libraries in use, with "Libraries" as its label.
        AttributionBuilder.build(getContext()).showDialog("Libraries");
    }
}
