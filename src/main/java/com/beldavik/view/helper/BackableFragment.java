package com.beldavik.view.helper;

/**
 * A screen that wants the Back key before the hub pops it: the hub asks the top screen first.
 */
public interface BackableFragment {

    /**
     * @return true when the screen has handled Back itself (closed a sheet, went back in its
     * history, or blocks it), so the hub does nothing more.
     */
    boolean onBackButton();
}
