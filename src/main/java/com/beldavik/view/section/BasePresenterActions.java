package com.beldavik.view.section;

/**
 * The loading and empty states a presenter can switch on its view; helpers such as the
 * pagination helper drive them through this interface.
 */
public interface BasePresenterActions {

    void showEmptyView();

    void hideEmptyView();

    void showLoadingView();

    void hideLoadingView();

    void showHardLoadingView();

    void hideHardLoadingView();
}
