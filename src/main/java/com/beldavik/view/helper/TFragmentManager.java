package com.beldavik.view.helper;

import android.support.v4.app.FragmentManager;

/**
 * What {@link TFragmentTransaction} needs from the host of the screens: its fragment manager, the
 * name of its back stack entries and the two ways of cleaning the back stack.
 */
public interface TFragmentManager {

    FragmentManager getSupportFragmentManager();

    /**
     * The name given to the back stack entries this manager adds.
     */
    String getTag();

    /**
     * Pops every screen from the back stack.
     */
    void cleanAllBackStack();

    /**
     * Pops every screen above the first one on the back stack.
     */
    void cleanIntermediateBackStack();
}
