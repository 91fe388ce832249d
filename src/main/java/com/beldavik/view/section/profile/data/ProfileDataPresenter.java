/*
 * Loads the current user once, caches it in userLayer and pushes its fields into the view; edit
 * requests from the view open an editor seeded with the cached values. Each onXChanged call sends
 * one changed field to uploadData, which fills the others from the cache, saves, replaces the
 * cache with the returned user, redraws and posts a user-change event. A new picture goes through
 * ImageUpload instead and follows the same refresh path. The edit handlers read userLayer
 * directly, so they need the first load to have finished.
 */
package com.beldavik.view.section.profile.data;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.beldavik.R;
import com.beldavik.events.Events;
import com.beldavik.model.data.layer.UserLayer;
import com.beldavik.model.data.model.User;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.util.ImageUpload;
import com.beldavik.view.section.BasePresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class ProfileDataPresenter extends BasePresenter<ProfileDataView> {

    /**
     * Cached user: null until the first fetch returns, then replaced after each successful save or
     * picture upload.
     */
    private UserLayer userLayer;

    public ProfileDataPresenter(Context context) {
        super(context);
    }

    @Override
    protected void setupData() {
        setupUserData();
    }

    private void setupUserData() {
        // Fetch only when nothing is cached; later calls redraw from the cache without a request.
        if (userLayer == null) {
            dataManager.getCurrentUser(false, new DefaultCallback.SingleCache<User>() {
                @Override
                public void onData(User data) {
                    userLayer = data;
                    setUserData();
                }
            });
        } else {
            setUserData();
        }
    }

    private void setUserData() {
        // Skipped when no view is attached; the cache is left as it is.
        if (getView() != null) {
            getView().setFullName(userLayer.getFullName());
            getView().setEmail(userLayer.getEmail());
            getView().setPhone(userLayer.getPhone());
            getView().setGender(userLayer.getGender());
            getView().setImage(userLayer.getThumbUrl(), userLayer.getName());
            // Medium date style in the device locale, for display only.
            DateTimeFormatter format = DateTimeFormat.mediumDate().withLocale(Locale.getDefault());
            // A missing birthdate would otherwise be printed as the current date
            getView().setBirthdate(userLayer.getBirthDate() != null ? format.print(userLayer.getBirthDate()) : null);
        }
    }

    private void uploadData(@Nullable String name, @Nullable String surname, @Nullable String email, @Nullable String phone, @Nullable String gender, @Nullable Long dateMillis) {
        showLoadingView();
        // Full ISO timestamp with time and offset, so the birthdate is sent with the time of day
        // the date picker kept.
        DateTimeFormatter format = ISODateTimeFormat.dateTime();
        // A null argument falls back to the cached value, so a phone change resends the stored
        // name, email and gender; the birthdate goes as null unless it is the field being changed.
        dataManager.setUserData(userLayer.getId(),
                name != null ? name : userLayer.getName(),
                surname != null ? surname : userLayer.getSurname(),
                email != null ? email : userLayer.getEmail(),
                phone != null ? phone : userLayer.getPhone(),
                gender != null ? gender : userLayer.getGender(),
                dateMillis != null ? format.print(dateMillis) : null,
                new DefaultCallback.SingleCache<User>() {
                    @Override
                    public void onData(User data) {
                        // The loading view is hidden and the cache updated only while a view is
                        // attached.
                        if (getView() != null) {
                            hideLoadingView();
                            userLayer = data;
                            // setupData now finds the cache set and only redraws.
                            setupData();
                            eventBus.post(new Events.User.Change(data));
                            getView().showShortSnackbar(R.string.info_message_user_profile_modified);
                        }
                    }
                });
    }

    /**
     * Redraws from the cache without fetching, so the cache must already be set.
     */
    public void setUnselected() {
        setUserData();
    }

    public void onNameChanged(String name, String surname) {
        uploadData(name, surname, null, null, null, null);
    }

    public void onEmailChanged(String email) {
        uploadData(null, null, email, null, null, null);
    }

    public void onPhoneChanged(String phone) {
        uploadData(null, null, null, phone, null, null);
    }

    public void onGenderChanged(String gender) {
        uploadData(null, null, null, null, gender, null);
    }

    public void onBirthdateChanged(Date date) {
        // Date.getTime gives epoch milliseconds, the form uploadData formats.
        uploadData(null, null, null, null, null, date.getTime());
    }

    public void onNameEdit() {
        if (getView() != null) {
            getView().chooseName(userLayer.getName(), userLayer.getSurname());
        }
    }

    public void onEmailEdit() {
        if (getView() != null) {
            getView().chooseEmail(userLayer.getEmail());
        }
    }

    public void onPhoneEdit() {
        if (getView() != null) {
            getView().choosePhone(userLayer.getPhone());
        }
    }

    public void onGenderEdit() {
        if (getView() != null) {
            getView().chooseGender(userLayer.getGender());
        }
    }

    public void onEditImageEdit() {
        if (getView() != null) {
            getView().chooseImage();
        }
    }

    public void onBirthdateEdit() {
        if (getView() != null) {
            // Defaults to today when no birthdate is stored.
            Calendar calendar = Calendar.getInstance();
            if (userLayer.getBirthDate() != null)
                calendar.setTime(userLayer.getBirthDate().toDate());
            getView().showDatePicker(calendar);
        }
    }

    public void onImageSelected(Uri image) {
        showLoadingView();
        // Success replaces the cache with the returned user, posts the change event and redraws;
        // failure shows the message in a long snackbar. Both outcomes hide the loading view.
        new ImageUpload(image) {

            @Override
            public void onSuccess(User user) {
                userLayer = user;
                eventBus.post(new Events.User.Change(user));
                // The cache was just set, so this redraws without another fetch.
                setupUserData();
                hideLoadingView();
            }

            @Override
            public void onFailure(String message) {
                hideLoadingView();
                showLongSnackbar(message);
            }
        };
    }

}
