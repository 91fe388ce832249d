package com.beldavik.view.helper;

import android.support.v7.widget.Toolbar;

/**
 * The host activity's side of each screen's own toolbar: it makes that toolbar the action bar
 * and paints it.
 */
public interface ToolbarManager {

    void setToolbar(Toolbar toolbar);

    /**
     * The toolbar shows an up arrow that goes back one screen.
     */
    void setToolbarWithBackButton(Toolbar toolbar);

    /**
     * The toolbar shows the burger that opens the drawer.
     */
    void setToolbarWithBurgerButton(Toolbar toolbar);

    void setToolbarColor(int color);

    void setToolbarColorTransparent();

    void setTitle(String title);

    void setStatusBarColor(int color);

    /**
     * The navigation button a screen asks for: up arrow, burger, or none.
     */
    enum ActionType {
        BACK,
        MENU,
        NONE
    }
}
