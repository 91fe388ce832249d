/*
 * Posts a single fixed value, either null or the given one, so callers that need a LiveData get
 * one without a live source.
 */
package com.beldavik.model.manager;

import android.arch.lifecycle.LiveData;

public class AbsentLiveData extends LiveData {
  public AbsentLiveData() {
    postValue(null);
  }

  public <T> AbsentLiveData(T table) {
    postValue(table);
  }

  public static <T> LiveData<T> create() {
    //noinspection unchecked
    return new AbsentLiveData();
  }

  public static <T> LiveData<T> create(T value) {
    return new AbsentLiveData(value);
  }
}
