package com.beldavik.view.section.profile.data;

import com.beldavik.view.section.BaseView;

import java.util.Calendar;

/**
 * The user's personal data, each field with a picker to change it.
 */
public interface ProfileDataView extends BaseView {

    void setFullName(String fullName);

    void setEmail(String email);

    void setPhone(String phone);

    void setImage(String imageUrl, String name);

    void setGender(String gender);

    void setBirthdate(String date);

    /**
     * Opens a date picker on the given date for the birth date.
     */
    void showDatePicker(Calendar calendar);

    void chooseName(String actualName, String actualSurname);

    void chooseEmail(String actualEmail);

    void choosePhone(String actualPhone);

    void chooseGender(String actualGender);

    void chooseImage();
}
