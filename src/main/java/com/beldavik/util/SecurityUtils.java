/*
 * Asks the user to confirm an action that shows the current branch building's invoice name and VAT
 * number. It uses the device credential screen when one is available and a confirmation dialog
 * otherwise. checkCredentials stores the callback in a static field. The result reaches that
 * callback either from the dialog button or from onActivityResult, which the hosting screen must
 * call with its own result. A second check replaces the stored callback, so only one check can be
 * pending.
 */
package com.beldavik.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.beldavik.R;
import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.manager.DataManager;
import com.beldavik.model.manager.DataManagerImpl;

public class SecurityUtils {

    public interface OnCredentialsResult{
        void onCredentialsGranted();
        void onCredentialsRevoked();
    }

    /**
     * Both result paths dereference this field, so it must be set before any result arrives.
     */
    public static OnCredentialsResult callback;

    public static void checkCredentials(@NonNull Fragment fragment, OnCredentialsResult callback){
        SecurityUtils.callback = callback;

        DataManager dataManager = DataManagerImpl.getInstance();
        BranchBuildingLayer build = dataManager.getCurrentBranchBuilding();
        try {
            // Falls back to a plain confirmation dialog when device credentials are unavailable
            if (Build.VERSION.SDK_INT < 21){
                throw new NullPointerException();
            }
            KeyguardManager mKeyguardManager = (KeyguardManager) fragment.getContext().getSystemService(Context.KEYGUARD_SERVICE);
            Intent intent = mKeyguardManager.createConfirmDeviceCredentialIntent(null, fragment.getString(R.string.in_app_purchase_security_dialog,
                    build.getInvoiceName(), build.getInvoiceVatNumber()));
            // createConfirmDeviceCredentialIntent returns null when the device has no secure lock
            // screen.
            if (intent == null) {
                throw new NullPointerException();
            }
            // Request code 1 must match the value that onActivityResult checks.
            fragment.startActivityForResult(intent, 1);
        } catch (NullPointerException e) {
            new MaterialDialog.Builder(fragment.getContext())
                    .content(fragment.getString(R.string.in_app_purchase_unsecurity_dialog,
                            build.getInvoiceName(), build.getInvoiceVatNumber()))
                    .positiveText(R.string.action_confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The field is read when the button is pressed, so whichever callback
                            // is stored at that moment is the one notified.
                            SecurityUtils.callback.onCredentialsGranted();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            SecurityUtils.callback.onCredentialsRevoked();
                        }
                    })
                    .show();
        }
    }

    /**
     * Returns true only for request code 1, which tells the caller the result was handled. Any
     * result other than RESULT_OK, including cancel, counts as revoked.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data){
        boolean consume = false;
        if (requestCode == 1) {
            consume = true;
            if (resultCode == Activity.RESULT_OK) {
                callback.onCredentialsGranted();
            } else {
                callback.onCredentialsRevoked();
            }
        }
        return consume;
    }
}
