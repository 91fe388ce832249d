/*
 * Maps transition names to views and registers each pair as a shared element on a fragment
 * transaction, after setting enter, exit and shared element transitions on the destination
 * fragment. This happens only on Lollipop and later; on older versions the method does nothing. A
 * null holder still gets the transitions set but adds no shared elements.
 */
package com.beldavik.view.transition;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.transition.AutoTransition;
import android.util.Log;
import android.view.View;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TransitionHolder extends HashMap<String, View> implements Serializable {


    public static void setupFragmentAnimation(Fragment destFragment, TransitionHolder viewHolder, FragmentTransaction fragmentTransaction) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            destFragment.setSharedElementEnterTransition(new DetailsTransition());
            destFragment.setEnterTransition(new AutoTransition());
            destFragment.setSharedElementReturnTransition(new DetailsTransition());
            destFragment.setExitTransition(new AutoTransition());

            if(viewHolder != null) {
                for(Map.Entry<String, View> transitionMap: viewHolder.entrySet()) {
                    // Logs each key next to the view's own transition name, which may differ from
                    // the key used as the shared element name.
                    Log.d("transitionNames: ", transitionMap.getKey() + ", " + transitionMap.getValue().getTransitionName());
                }

                for (Map.Entry<String, View> set :
                        viewHolder.entrySet()) {
                    // Each view must be add to the fragment transaction in order to work the transition
                    // Fragment transactions support multiple shared elements.
                    fragmentTransaction.addSharedElement(set.getValue(), set.getKey());
                }
            }
        }
    }
}
