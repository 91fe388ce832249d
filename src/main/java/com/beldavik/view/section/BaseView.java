package com.beldavik.view.section;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * What every presenter may ask of its view: loading and empty states, short messages and closing
 * the app. Activities, fragments and dialogs implement it.
 */
public interface BaseView extends MvpView {

    void showLoading();

    void hideLoading();

    /**
     * A modal loading indicator, shown even where the screen has a lighter one.
     */
    void showHardLoading();

    void hideHardLoading();

    void showEmptyView();

    void hideEmptyView();

    /**
     * A message meant for debug builds only.
     */
    void showPublicLog(String message);

    void showLongSnackbar(String message);

    void showShortSnackbar(String message);

    void showLongSnackbar(int resourceId);

    void showShortSnackbar(int resourceId);

    void finishApp();
}
