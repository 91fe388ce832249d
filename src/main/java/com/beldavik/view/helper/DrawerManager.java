package com.beldavik.view.helper;

/**
 * The host of the navigation drawer.
 */
public interface DrawerManager {

    void closeDrawer();
}
