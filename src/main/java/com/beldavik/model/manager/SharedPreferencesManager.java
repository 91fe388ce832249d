/*
 * Lazily created singleton that reads and writes app settings across three SharedPreferences files
 * opened from the application context. Setters use apply, so the value is visible at once and is
 * written to disk in the background. The two clear methods use commit, which blocks until the file
 * is written. The getters for the previous file only return stored values, and
 * getPreviousAccessToken builds a token only when all three of its keys exist.
 */
package com.beldavik.model.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.beldavik.Timp;
import com.beldavik.model.data.model.AccessToken;

public class SharedPreferencesManager {

  public static final String PUSH_TOKEN = "pushToken";
  public static final String PRIMARY_COLOR = "mainColor";
  public static final String ACCENT_COLOR = "accentColor";
  public static final String CURRENT_BRANCH_BUILDING_ID = "currentBranchBuildingId";

  /**
   * Created on the first getInstance call and kept for the life of the process.
   */
  private static SharedPreferencesManager preferencesManager;

  public enum Tooltip {
    NEW_BOOKING,
    BRANCH_BUILDING_SWITCH
  }

  /**
   * These static fields are assigned only in the private constructor, which getInstance runs once.
   */
  private static SharedPreferences sharedUserPreferences;
  private static SharedPreferences sharedAppPreferences;
  private static SharedPreferences sharedPreviousPreferences;

  public static final String DEFAULT_CENTER_ID = "defaultCenterId";
  public static final String DEVICE_ID = "deviceId";

  private Integer deviceId;

  /**
   * Three separate files. clearUserData empties only the user file, so the push token and colors
   * in the app file survive it. The "TimpPreferences" file is only read and cleared here, never
   * written.
   */
  private SharedPreferencesManager() {
    sharedUserPreferences = Timp.getContext().getSharedPreferences("TimpUserPreferences", Context.MODE_PRIVATE);
    sharedAppPreferences = Timp.getContext().getSharedPreferences("TimpAppPreferences", Context.MODE_PRIVATE);
    sharedPreviousPreferences =
      Timp.getContext().getSharedPreferences("TimpPreferences", Context.MODE_PRIVATE);
  }

  /**
   * Synchronized so that two threads calling it first at the same time still create one instance.
   * Timp.getContext() must already return a context on that first call.
   */
  public synchronized static SharedPreferencesManager getInstance() {
    if (SharedPreferencesManager.preferencesManager == null) {
      SharedPreferencesManager.preferencesManager = new SharedPreferencesManager();
    }
    return SharedPreferencesManager.preferencesManager;
  }

  /**
   * Returns null unless accessTokenId, accessTokenSerial and userId are all stored. If any one is
   * missing, the other two are ignored.
   */
  @Nullable
  public AccessToken getPreviousAccessToken() {
    AccessToken token = null;
    if (sharedPreviousPreferences.contains("accessTokenId") && sharedPreviousPreferences.contains("accessTokenSerial")
      && sharedPreviousPreferences.contains("userId")) {
        token = new AccessToken();
        token.setId(sharedPreviousPreferences.getString("accessTokenId", null));
        token.setSerial(sharedPreviousPreferences.getString("accessTokenSerial", null));
        token.setResourceId(sharedPreviousPreferences.getString("userId", null));
    }
    return token;
  }
  /**
   * Uses commit, so the previous file is empty on disk before this returns.
   */
  public void clearPrevious() {
    sharedPreviousPreferences.edit().clear().commit();
  }

  public String getPreviousDeviceId() {
    return sharedPreviousPreferences.getString("deviceId", null);
  }
  public String getPreviousCurrentCenterId() {
    return  sharedPreviousPreferences.getString("lastSelectedCenterId", null);
  }

  public String getPushToken() {
    return sharedAppPreferences.getString(PUSH_TOKEN, null);
  }

  public void setPushToken(String pushToken) {
    sharedAppPreferences.edit().putString(PUSH_TOKEN, pushToken).apply();
  }

  /**
   * Returns 0 when no color has been stored, so 0 stands for "unset".
   */
  public Integer getPrimaryColor() {
    return sharedAppPreferences.getInt(PRIMARY_COLOR, 0);
  }

  public void setPrimaryColor(int color) {
    sharedAppPreferences.edit().putInt(PRIMARY_COLOR, color).apply();
  }

  public Integer getAccentColor() {
    return sharedAppPreferences.getInt(ACCENT_COLOR, 0);
  }

  public void setAccentColor(int color) {
    sharedAppPreferences.edit().putInt(ACCENT_COLOR, color).apply();
  }

  public String getCurrentCenter() {
    return sharedUserPreferences.getString(DEFAULT_CENTER_ID, null);
  }
  public void setCurrentCenter(String currentCenter) {
    sharedUserPreferences.edit().putString(DEFAULT_CENTER_ID, currentCenter).apply();
  }

  public String getDeviceId() {
    return sharedUserPreferences.getString(DEVICE_ID, null);
  }

  public void setDeviceId(String deviceId) {
    sharedUserPreferences.edit().putString(DEVICE_ID, deviceId).apply();
  }

  /**
   * Defaults to true, so a tooltip counts as pending until setTooltip is called. The key is the
   * enum constant's name, so renaming a constant loses its stored flag.
   */
  public Boolean getTooltip(Tooltip key) {
    return sharedUserPreferences.getBoolean(key.name(), true);
  }

  /**
   * Always stores false. Only clearUserData brings a tooltip back to its default of true.
   */
  public void setTooltip(Tooltip key) {
    sharedUserPreferences.edit().putBoolean(key.name(), false).apply();
  }

  public String getCurrentBranchBuildingId(){
    return sharedUserPreferences.getString(CURRENT_BRANCH_BUILDING_ID, null);
  }

  public void setCurrentBranchBuildingId(String key) {
    sharedUserPreferences.edit().putString(CURRENT_BRANCH_BUILDING_ID, key).apply();

  }

  /**
   * Afterwards the center, device id, branch building and tooltip getters return their defaults:
   * null, or true for tooltips.
   */
  public void clearUserData() {
    sharedUserPreferences.edit().clear().commit();
  }

  /**
   * Exposes the user file directly, so callers can read keys or register change listeners without
   * going through this class.
   */
  public SharedPreferences getSharedUserPreferences() {
    return sharedUserPreferences;
  }
}
