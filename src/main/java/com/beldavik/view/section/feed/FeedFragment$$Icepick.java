/*
 * Copies the five @State fields of a FeedFragment into a Bundle under their field names, and back
 * out again, through a shared helper whose keys carry this class's prefix. It chains to the base
 * fragment's saver so inherited state travels in the same bundle. Save writes the parent's entries
 * first, and restore fills this class's fields before delegating.
 */
package com.beldavik.view.section.feed;

import android.os.Bundle;

import com.beldavik.view.section.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FeedFragment$$Icepick<T extends FeedFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.beldavik.view.section.feed.FeedFragment$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    // With no bundle, restore returns at once, so neither these fields nor the inherited ones are
    // touched.
    if (state == null) {
      return;
    }
    target.stateFloatingActionButtonEnable = H.getBoxedBoolean(state, "stateFloatingActionButtonEnable");
    target.stateTitle = H.getString(state, "stateTitle");
    target.stateSwitchButtonEnable = H.getBoxedBoolean(state, "stateSwitchButtonEnable");
    target.stateBackgroundImageUrl = H.getString(state, "stateBackgroundImageUrl");
    target.stateLogoUrl = H.getString(state, "stateLogoUrl");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedBoolean(state, "stateFloatingActionButtonEnable", target.stateFloatingActionButtonEnable);
    H.putString(state, "stateTitle", target.stateTitle);
    H.putBoxedBoolean(state, "stateSwitchButtonEnable", target.stateSwitchButtonEnable);
    H.putString(state, "stateBackgroundImageUrl", target.stateBackgroundImageUrl);
    H.putString(state, "stateLogoUrl", target.stateLogoUrl);
  }
}
