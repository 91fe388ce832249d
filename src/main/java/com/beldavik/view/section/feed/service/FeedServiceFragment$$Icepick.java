/*
 * Saves and restores the fragment's title, description and header image strings in its state
 * bundle through the Icepick helper, whose keys carry this class's name as a prefix. Fields
 * declared by the superclass are handled by the superclass's own save and restore.
 */
package com.beldavik.view.section.feed.service;

import android.os.Bundle;

import com.beldavik.view.section.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FeedServiceFragment$$Icepick<T extends FeedServiceFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.beldavik.view.section.feed.service.FeedServiceFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle, as on first creation, leaves all three fields and the superclass fields
    // untouched.
    if (state == null) return;
    target.title = H.getString(state, "title");
    target.description = H.getString(state, "description");
    target.headerImage = H.getString(state, "headerImage");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "title", target.title);
    H.putString(state, "description", target.description);
    H.putString(state, "headerImage", target.headerImage);
  }
}
