package com.beldavik.events;

/**
 * Checked exceptions the data layer throws for conditions the screens handle themselves.
 */
public class Exceptions {

    /**
     * The running app is older than the minimum version the app config asks for; the message
     * holds the running version.
     */
    public static class MinVersionRequired extends Exception {
        public MinVersionRequired(String version) {
            super(version);
        }
    }
}
