/*
 * Drives the splash screen: it stores the launch action, extras and latest link, applies app
 * config to the view, and runs a background load that ends by opening the main screen. setupData
 * starts SplashLoad. Its worker thread loads config, checks the minimum version, restores older
 * data, and refreshes the user and the device. onProgressUpdate brings the config and any version
 * block back to the UI thread. Navigation happens only when the load returns true; an exception, a
 * version block or cancellation in onStop prevents it.
 */
package com.beldavik.view.section.splash;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.beldavik.events.Exceptions;
import com.beldavik.model.data.layer.AppConfigLayer;
import com.beldavik.model.data.model.AppConfig;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.view.section.BasePresenter;

import java.io.IOException;

public class SplashPresenter extends BasePresenter<SplashActivityView> {
    private SplashLoad splashLoad;
    private String deepLinking;
    private String action;
    private Bundle extras;

    public SplashPresenter(Context context) {
        super(context);
    }

    @Override
    protected void setupData() {
        splashLoad = new SplashLoad();
        splashLoad.execute();
    }

    public void onStop() {
        try {
            // splashLoad is null until setupData runs. cancel(true) interrupts the worker, and a
            // cancelled AsyncTask skips onPostExecute, so no navigation follows.
            splashLoad.cancel(true);
        } catch (NullPointerException npe) {
        }
    }

    private void goToNext() {
        if (getView() != null)
            getView().goToMain(deepLinking, action, extras);

    }

    public void manageDeepLinking(String deepLinking) {
        try {
            // Each call replaces the earlier value; only the link stored last before goToNext
            // reaches the main screen.
            this.deepLinking = deepLinking;

        } catch (NullPointerException | ClassCastException | IndexOutOfBoundsException e) {

        }
    }

    public void showMustUpdateApp() {
        if (getView() != null)
            getView().showMustUpdateApp();
    }

    public void setupLaunchParams(String action, Bundle extras) {
        this.action = action;
        this.extras = extras;
    }

    public void onContainerViewLoaded() {
        // Applies config the settings repository already holds. If it holds none, nothing is
        // applied until the background load publishes fresh config.
        AppConfigLayer appConfigLayer = dataManager.getSettingsRepository().getAppConfigLayer();
        if (getView() != null && appConfigLayer != null)
            setupAppConfig(appConfigLayer, false );
    }

    /**
     * Stores the primary and accent colours in ThemeRepository, then passes the primary colour to
     * both setTask and setColor. getView is dereferenced without a check, so callers test it
     * first.
     */
    private void setupAppConfig(AppConfigLayer appConfig, Boolean animate) { ThemeRepository.getInstance().setAppPrimaryColor(appConfig.getColor());
        ThemeRepository.getInstance().setAppAccentColor(appConfig.getAccentColor());
        getView().setLogo(appConfig.getSplashLogoUrl());
        getView().setTask(appConfig.getColor());
        getView().setColor(appConfig.getColor(), animate);
    }

    private class SplashLoad extends AsyncTask<Void, Object, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs on a worker thread; the cache is cleared before anything is loaded.
            dataManager.clearCacheData();
            try {
                // Setup app config
                AppConfig appConfig = dataManager.getSettingsRepository().loadAppConfig();
                // Publishes the config to the UI thread right away, so the colours and logo update
                // while the remaining steps run.
                publishProgress(appConfig);

                // Check min versions
                dataManager.getSettingsRepository().checkMinVersion();

                // Try to Restore from V1
                dataManager.restoreDataFromV1();

                // Load user general info
                if (dataManager.isUserAuthenticated()) {
                    try {
                        dataManager.loadUser();
                        dataManager.loadSuscriptions();
                    } catch (NullPointerException | IOException e) {
                        dataManager.clearUserData();
                    }
                }
                dataManager.updateDevice(getContext());
                dataManager.setupDefaultBranchBuilding(appConfig);
                // Holds the splash at least one more second after loading. An interrupt here, such
                // as from cancel(true), lands in the catch below.
                Thread.sleep(1000);
                return true;
            } catch (IOException | NullPointerException | IndexOutOfBoundsException | InterruptedException e) {
                showConnectionIssue();
                e.printStackTrace();
                Crashlytics.logException(e);
                return false;
            } catch (Exceptions.MinVersionRequired minVersionRequired) {
                // Publishes the exception so the update dialog is shown on the UI thread.
                publishProgress(minVersionRequired);
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);
            // values[0] is either the loaded AppConfig or the version exception. The cast to
            // AppConfigLayer relies on AppConfig being one.
            if (values[0] instanceof AppConfig)
                if (getView() != null)
                    setupAppConfig((AppConfigLayer) values[0], true);

            if (values[0] instanceof Exceptions.MinVersionRequired) {
                showMustUpdateApp();
            }

        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean)
                goToNext();
        }
    }
}
