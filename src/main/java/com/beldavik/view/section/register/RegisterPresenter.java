/*
 * Supplies the registration screen with its logo, account hint and list of branch buildings, and
 * turns a submit into a user creation request. setupData chains three asynchronous lookups:
 * centers, then the branch buildings of each center with signup enabled, then a location string
 * for each building that allows app signup. Each string is stored in branchBuildingList and handed
 * to the view as a spinner title, and onSubmitClick receives the chosen title back and uses the
 * map to find the building id. View calls are guarded by getView() != null, so results that arrive
 * with no view attached are dropped, but the map is still filled.
 */
package com.beldavik.view.section.register;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldavik.R;
import com.beldavik.model.data.layer.AppConfigLayer;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.Center;
import com.beldavik.model.data.model.User;
import com.beldavik.model.manager.DataManager;
import com.beldavik.model.network.DefaultCallback;
import com.beldavik.util.ValidatorUtil;
import com.beldavik.view.section.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    /**
     * Maps each displayed title to its building; a title that arrives twice keeps only the
     * building delivered last.
     */
    private final HashMap<String, BranchBuilding> branchBuildingList;

    public RegisterPresenter(Context context) {
        super(context);
        branchBuildingList = new HashMap<>();

        // analytics
        Bundle bundle = new Bundle();
        // The registration screen is logged as a content selection each time a presenter is built.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "login_register");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "login_register");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    private void setupUI(AppConfigLayer settingsLayer) {
        // fill ui details
        if (getView() != null) {
            // The logo URL comes from the stored app configuration and is passed unchanged to the
            // view's image loader.
            getView().setLogo(settingsLayer.getNavigationLogoUrl());
        }
    }

    @Override
    protected void setupData() {
        // fill ui details
        setupUI(dataManager.getSettingsRepository().getAppConfigLayer());
        // setup hint
        if (getView() != null) {
            getView().setHint();
        }
        // fill branch buildings
        dataManager.getAppCenters(new DefaultCallback.MultipleCache<Center>() {
            @Override
            public void onData(ArrayList<Center> data) {
                // Only centers with the signup module get their branch buildings requested; each
                // request runs on its own, so titles from different centers can reach the view in
                // any order.
                for (final Center center : data) {
                    if (center.isModuleSignup()) {
                        dataManager.getBranchBuildings(center.getId(),
                                new DefaultCallback.MultipleCache<BranchBuilding>() {
                                    @Override
                                    public void onData(ArrayList<BranchBuilding> data) {
                                        for (final BranchBuilding branchBuilding : data) {
                                            // Buildings not flagged for app signup never reach the
                                            // map or the spinner.
                                            if (branchBuilding.isAllowAppSignup()) {
                                                dataManager.getLocationStringBranchBuilding(branchBuilding.getId(),
                                                        new DataManager.OnRetrieveStringCallback() {
                                                            @Override
                                                            public void onStringRetrieved(String text) {
                                                                // The location string becomes both the map key and
                                                                // the spinner title.
                                                                setBranchBuildingName(text, branchBuilding);
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }

    private void setBranchBuildingName(String name, BranchBuilding branchBuilding) {
        // The map entry is written before the view check, so it exists whether or not a view is
        // attached.
        branchBuildingList.put(name, branchBuilding);
        if (getView() != null) {
            getView().setBranchBuilding(name);
        }
    }

    public void onSubmitClick(String name, String surname, String email, String phone, String pass,
                             String comment, String businessType) {
        // analytics
        Bundle bundle = new Bundle();
        // The submit event is logged before validation, so taps that fail a check are counted too.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "login_register_submit");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "login_register_submit");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        if (getView() != null) {
            // Checks run in a fixed order and only the first failure is reported, e.g. an empty
            // name together with a bad email shows just the name error; surname, phone and comment
            // are not checked.
            if (!ValidatorUtil.isNameValid(name)) {
                getView().setNameError(getContext().getString(R.string.validator_name_empty));
            } else if (ValidatorUtil.isEmailInvalid(email)) {
                getView().setEmailError(getContext().getString(R.string.validator_email_format));
            } else if (ValidatorUtil.isPassInvalid(pass)) {
                getView().setPasswordError(getContext().getString(R.string.validator_password_empty_current));
            } else if (branchBuildingList.get(businessType) == null) {
                getView().showLongSnackbar(R.string.info_message_sign_in_branchbuilding_choose_one);
            } else {
                // The loading view shown here is hidden in onData, which then tells the user to
                // check their email.
                showLoadingView();
                dataManager.setUser(name, surname, email, phone, pass, comment,
                        branchBuildingList.get(businessType).getId(), new DefaultCallback.SingleCache<User>() {
                            @Override
                            public void onData(User data) {
                                hideLoadingView();
                                showLongSnackbar(R.string.info_message_sign_in_check_email);
                            }
                        });
            }
        }
    }
}
