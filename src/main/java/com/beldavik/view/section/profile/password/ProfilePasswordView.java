package com.beldavik.view.section.profile.password;

import com.beldavik.model.data.layer.ValidationErrorLayer;
import com.beldavik.view.section.BaseView;

import java.util.List;

/**
 * The password change form.
 */
public interface ProfilePasswordView extends BaseView {

    void clearFields();

    /**
     * Hides the save button while a field is empty.
     */
    void hideButton();

    /**
     * Shows the save button.
     */
    void setSaveButton();

    /**
     * Validates the fields; the presenter hears the result as the validation listener.
     */
    void validateForm();

    /**
     * Shows the form's validation errors on their fields.
     */
    void showErrorsValidation(List<ValidationErrorLayer> validationErrorLayers);
}
