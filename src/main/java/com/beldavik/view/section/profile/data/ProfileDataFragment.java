/*
 * Displays a user's name, email, phone, gender, birthdate and picture, and turns each tap on a row
 * or on the picture button into a presenter call. The presenter answers by calling back into an
 * edit dialog, a date picker or the image chooser, and each confirmed value goes back to it as an
 * onXChanged or onImageSelected call. Picking a picture runs across three callbacks: the chooser
 * returns under request code 200, a storage-permission request under 201 may come next with the
 * URI parked in mCropImageUri, and then the cropper returns with the cropped URI. Theme colour
 * callbacks recolour the toolbar and the edit-picture button.
 */
package com.beldavik.view.section.profile.data;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.beldavik.R;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.util.DrawableUtils;
import com.beldavik.view.section.BaseFragment;

import java.util.Calendar;

import org.joda.time.DateTime;

public class ProfileDataFragment extends BaseFragment<ProfileDataView, ProfileDataPresenter> implements ProfileDataView {

    private static final String ARG_USER_ID = "userId";

    @BindView(R.id.textViewProfileDataName)
    TextView nameTextView;
    @BindView(R.id.textViewProfileDataEmail)
    TextView emailTextView;
    @BindView(R.id.textViewProfileDataPhone)
    TextView phoneTextView;

    @BindView(R.id.textViewProfileDataBirthdate)
    TextView birthdateTextView;
    @BindView(R.id.textViewProfileDataGender)
    TextView genderTextView;

    @BindView(R.id.imageViewProfileDataImage)
    ImageView imageView;
    @BindView(R.id.buttonProfileDataImage)
    FloatingActionButton editImageFloatingActionButton;

    /**
     * Root view kept from onCreateView so the permission-denied Snackbar in
     * onRequestPermissionsResult has something to anchor to.
     */
    private View view;

    public static ProfileDataFragment newInstance() {
        return new ProfileDataFragment();
    }

    @Override
    public ProfileDataPresenter createPresenter() {
        return new ProfileDataPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile_data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutRes(); the toolbar and button calls
        // below come after it so they act on the inflated views.
        view = super.onCreateView(inflater, container, savedInstanceState);

        toolbarManager.setToolbarWithBackButton(getToolbar());
        getToolbar().setTitle(getString(R.string.profile_data_info_title));
        // Starts the edit-picture button with a white tint; onColorCurrentAccent may later replace
        // it with the theme accent.
        ViewCompat.setBackgroundTintList(editImageFloatingActionButton, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));

        return view;
    }

    @Override
    public void onColorCurrentPrimary(Integer integer) throws NullPointerException {
        super.onColorCurrentPrimary(integer);
        // The primary theme colour goes to the toolbar.
        toolbarManager.setToolbarColor(integer);
    }

    @Override
    public void onColorCurrentAccent(Integer integer) throws NullPointerException {
        super.onColorCurrentAccent(integer);
        // The accent colour becomes the button's fill; the dark accent below becomes its ripple.
        editImageFloatingActionButton.setBackgroundTintList(ColorStateList.valueOf(integer));
    }

    @Override
    public void onColorCurrentAccentDark(Integer integer) throws NullPointerException {
        super.onColorCurrentAccentDark(integer);
        editImageFloatingActionButton.setRippleColor(integer);
    }

    @Override
    public void setFullName(String fullName) {
        nameTextView.setText(fullName);
    }

    @Override
    public void setEmail(String email) {
        emailTextView.setText(email);
    }

    @Override
    public void setPhone(String phone) {
        phoneTextView.setText(phone);
    }

    @Override
    public void setImage(String imageUrl, String name) {
        DrawableUtils.loadRoundedImage(getContext(), imageUrl, name, imageView);
    }

    @Override
    public void setGender(String gender) {
        // Maps the stored code to a label by comparing it with the gender_m and gender_f strings;
        // null or any other value leaves the current text unchanged.
        if (gender != null && gender.equals(getString(R.string.gender_m)))
            genderTextView.setText(R.string.profile_data_info_gender_male);
        else if (gender != null && gender.equals(getString(R.string.gender_f)))
            genderTextView.setText(R.string.profile_data_info_gender_female);
    }

    @Override
    public void setBirthdate(String date) {
        // A null date leaves whatever text is already shown instead of clearing it.
        if (date != null)
            birthdateTextView.setText(date);
    }

    @Override
    @SuppressWarnings("MagicConstant")
    public void showDatePicker(Calendar calendar) {
        // Opens on the calendar's year, month and day; Calendar.MONTH is zero based, which is what
        // the dialog expects.
        new DatePickerDialog(getContext(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // Built from the current moment, so the time of day stays the current time. The
                // dialog's month is zero based and Joda's is one based, hence the +1: picking
                // March gives i1 = 2 and month 3.
                DateTime date = new DateTime()
                        .withYear(i)
                        .withMonthOfYear(i1 + 1)
                        .withDayOfMonth(i2);
                presenter.onBirthdateChanged(date.toDate());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.buttonProfileDataImage)
    public void onEditImageClick() {
        // Clicks only notify the presenter; it decides whether to call chooseImage back.
        presenter.onEditImageEdit();
    }

    @OnClick(R.id.tableRowProfileInfoName)
    public void onNameEdit() {
        presenter.onNameEdit();
    }

    @OnClick(R.id.tableRowProfileInfoEmail)
    public void onEmailEdit() {
        presenter.onEmailEdit();
    }

    @OnClick(R.id.tableRowProfileInfoPhone)
    public void onPhoneEdit() {
        presenter.onPhoneEdit();
    }

    @OnClick(R.id.tableRowProfileInfoGender)
    public void onGenderEdit() {
        presenter.onGenderEdit();
    }

    @OnClick(R.id.tableRowProfileInfoBirthdate)
    public void onBirthdateEdit() {
        presenter.onBirthdateEdit();
    }

    @Override
    public void chooseName(String actualName, String actualSurname) {
        // The dialog is shown first and its returned custom view is then filled with the current
        // name and surname. On confirm both fields are read back and sent, possibly as empty
        // strings, to onNameChanged. Its widgets take the theme accent as it stands when the
        // dialog is built, as in the other dialogs.
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.profile_data_info_name)
                .customView(R.layout.row_dialog_edit, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String name = ((TextInputEditText) dialog.getCustomView().findViewById(R.id.textInputEditTextRowDialogEditName)).getText().toString();
                        String surname = ((TextInputEditText) dialog.getCustomView().findViewById(R.id.textInputEditTextRowDialogEditSurname)).getText().toString();
                        presenter.onNameChanged(name, surname);
                    }
                })
                .positiveText(R.string.action_confirm)
                .widgetColor(ThemeRepository.getInstance().getCurrentAccent().getValue())
                .choiceWidgetColor(ColorStateList.valueOf(ThemeRepository.getInstance().getCurrentAccent().getValue()))
                .show();
        ((TextInputEditText) dialog.getCustomView().findViewById(R.id.textInputEditTextRowDialogEditName)).setText(actualName);
        ((TextInputEditText) dialog.getCustomView().findViewById(R.id.textInputEditTextRowDialogEditSurname)).setText(actualSurname);
    }

    @Override
    public void chooseEmail(String actualEmail) {
        // The input callback does nothing; the text is read only when the confirm button is
        // pressed and is then passed on unchanged.
        new MaterialDialog.Builder(getContext())
                .title(R.string.profile_data_info_email)
                .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input(getString(R.string.profile_data_info_email), actualEmail, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .positiveText(R.string.action_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.onEmailChanged(dialog.getInputEditText().getText().toString());
                    }
                })
                .widgetColor(ThemeRepository.getInstance().getCurrentAccent().getValue())
                .choiceWidgetColor(ColorStateList.valueOf(ThemeRepository.getInstance().getCurrentAccent().getValue()))
                .show();
    }

    @Override
    public void choosePhone(String actualPhone) {
        // Same flow as the email dialog, with a phone keyboard.
        new MaterialDialog.Builder(getContext())
                .title(R.string.profile_data_info_phone)
                .inputType(InputType.TYPE_CLASS_PHONE)
                .input(getString(R.string.profile_data_info_phone), actualPhone, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .positiveText(R.string.action_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.onPhoneChanged(dialog.getInputEditText().getText().toString());
                    }
                })
                .widgetColor(ThemeRepository.getInstance().getCurrentAccent().getValue())
                .choiceWidgetColor(ColorStateList.valueOf(ThemeRepository.getInstance().getCurrentAccent().getValue()))
                .show();
    }

    @Override
    public void chooseGender(String actualGender) {
        // Preselects index 1 when the stored code is exactly "M" and index 0 otherwise, including
        // for null.
        new MaterialDialog.Builder(getContext())
                .title(R.string.profile_data_info_gender)
                .items(R.array.profile_data_info_genders)
                .itemsCallbackSingleChoice(actualGender != null && actualGender.equals("M") ? 1 : 0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Returning true lets the radio selection change; nothing is sent until
                        // confirm.
                        return true;
                    }
                })
                .positiveText(R.string.action_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Index 0 maps back to "F" and any other index to "M", the same mapping
                        // used for the preselection.
                        presenter.onGenderChanged(dialog.getSelectedIndex() == 0 ? "F" : "M");
                    }
                })
                .widgetColor(ThemeRepository.getInstance().getCurrentAccent().getValue())
                .choiceWidgetColor(ColorStateList.valueOf(ThemeRepository.getInstance().getCurrentAccent().getValue()))
                .show();
    }

    static final int REQUEST_IMAGE_CAPTURE = 1;

    @Override
    public void chooseImage() {
        // Opens the library's pick-image chooser under request code 200, which onActivityResult
        // matches.
        startActivityForResult(CropImage.getPickImageChooserIntent(getContext()), 200);
    }

    /**
     * Holds the picked URI while the storage-permission request is pending, so
     * onRequestPermissionsResult can crop it afterwards.
     */
    private Uri mCropImageUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled; a cancelled chooser falls through both branches and
        // is ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(getContext(), data);
            // Some picked URIs cannot be read without storage permission, so the URI is parked and
            // cropping waits for the answer under code 201.
            if (CropImage.isReadExternalStoragePermissionsRequired(getContext(), imageUri)) {
                mCropImageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
            } else {
                startCropImageActivity(imageUri);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is read before resultCode is checked, and only RESULT_OK hands the
            // cropped URI to the presenter; a cancelled crop does nothing.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                presenter.onImageSelected(resultUri);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 201) {
            // Crops only when a URI is parked and the first requested permission was granted; an
            // empty result array or a denial shows the Snackbar instead.
            if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(mCropImageUri);
            } else {
                Snackbar.make(view, getString(R.string.info_message_permissions_not_granted), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    private void startCropImageActivity(Uri imageUri) {
        // Requests a 1024 by 1024 output in an oval at a 10:10 (square) ratio; starting with this
        // fragment routes the result back to onActivityResult here.
        CropImage.activity(imageUri)
                .setRequestedSize(1024, 1024)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setAspectRatio(10, 10)
                .start(getContext(), this);
    }

}
