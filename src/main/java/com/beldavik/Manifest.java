package com.beldavik;

/**
 * Generated holder for permission names, each prefixed with the application id.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission required to receive GCM messages from the app
     */
    public static final String C2D_MESSAGE="com.beldavik.ventiminuti.permission.C2D_MESSAGE";
  }
}
