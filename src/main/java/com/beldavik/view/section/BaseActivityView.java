package com.beldavik.view.section;

/**
 * What an activity's view adds to {@link BaseView}: the connection issue dialog, server error
 * messages and the task colour in the recent apps list.
 */
public interface BaseActivityView extends BaseView {

    void showConnectionIssue();

    void hideConnectionIssue();

    /**
     * Shows the given text (not a resource id) in a dialog.
     */
    void showErrorMessage(String message);

    /**
     * Colours the app's task in the recent apps list.
     */
    void setTask(int color);
}
