/*
 * Saves and restores the list fragment's state fields in a Bundle, each under a fixed key,
 * alongside the base fragment's own saved state.
 */
package com.beldavik.view.section.admission_list;

import android.os.Bundle;

import com.beldavik.view.section.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AdmissionListFragment$$Icepick<T extends AdmissionListFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.beldavik.view.section.admission_list.AdmissionListFragment$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    // A null Bundle means there is no earlier state, so the fields keep their values and the base
    // restore is skipped as well.
    if (state == null) return;
    // The flags are stored boxed so that a null survives the round trip, which lets the fragment
    // tell "never set" apart from false.
    target.shouldShowProgress = H.getBoxedBoolean(state, "shouldShowProgress");
    target.shouldShowProfessional = H.getBoxedBoolean(state, "shouldShowProfessional");
    // The admission list is read back under the key "admissionRowTransformers", so save must write
    // that same key.
    target.admissions = H.getSerializable(state, "admissionRowTransformers");
    target.firstIndex = H.getInt(state, "firstIndex");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedBoolean(state, "shouldShowProgress", target.shouldShowProgress);
    H.putBoxedBoolean(state, "shouldShowProfessional", target.shouldShowProfessional);
    H.putSerializable(state, "admissionRowTransformers", target.admissions);
    H.putInt(state, "firstIndex", target.firstIndex);
  }
}
