package com.beldavik.view.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Holds a value that belongs to a fragment's view (an adapter, a view holder) and drops it when
 * that view is destroyed, so the fragment does not keep the old view alive. {@link #get()}
 * answers null after that.
 */
public class AutoClearedValue<T> {
    private T value;

    /**
     * The fragment must already be added, since the callback is registered on its fragment
     * manager.
     */
    public AutoClearedValue(final Fragment fragment, T value) {
        final FragmentManager fragmentManager = fragment.getFragmentManager();
        fragmentManager.registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                        if (f == fragment) {
                            AutoClearedValue.this.value = null;
                            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                        }
                    }
                }, false);
        this.value = value;
    }

    public T get() {
        return value;
    }
}
