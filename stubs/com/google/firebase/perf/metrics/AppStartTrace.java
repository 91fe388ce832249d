// Firebase Performance (not served here): a plain stand-in. The start-time hooks do nothing.
package com.google.firebase.perf.metrics;

/**
 * Start-time hooks of the launcher activity.
 */
public class AppStartTrace {
    public static void setLauncherActivityOnCreateTime(String activity) {
    }

    public static void setLauncherActivityOnStartTime(String activity) {
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
    }
}
