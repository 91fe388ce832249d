/*
 * Copies the fragment's presenterInitialized flag into a Bundle on save and back onto the fragment
 * on restore, as a boxed Boolean, and lets the superclass injector handle any other fields.
 */
package com.beldavik.view.section;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class BaseFragment$$Icepick<T extends BaseFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.beldavik.view.section.BaseFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the field keeps its declared value.
    if (state == null) return;
    target.presenterInitialized = H.getBoxedBoolean(state, "presenterInitialized");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedBoolean(state, "presenterInitialized", target.presenterInitialized);
  }
}
