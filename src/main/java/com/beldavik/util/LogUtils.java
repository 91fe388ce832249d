/*
 * Declares static logging entry points at verbose, debug, info, warning, error and wtf levels,
 * each in a plain form and a form that also takes a Tag. Every method body is empty, so calling
 * any of them has no effect.
 */
package com.beldavik.util;

/**
 * Utility to manage logs.
 */
public class LogUtils {
    /**
     * This class made to encapsulate List on Tags
     */
    public enum Tag {
        FRAGMENT,
        PUSH,
        DEEPLINKING,
        MERLIN,
        ERROR_MESSAGE,
        RULES,
        COLOR,
        NETWORK
    }

    private static final String DEFAULT = "[TIMP]";
    private static final String TIME_DEFAULT = "[TIMESTAP]";

    public static void v(String content) {
    }

    /**
     * The Tag overloads take a category from the Tag enum alongside the message, and have empty
     * bodies like the plain forms.
     */
    public static void v(Tag tag, String msg) {
    }

    public static void d(String content) {
    }

    public static void d(Tag tag, String msg) {
    }

    public static void i(String content) {
    }

    public static void i(Tag tag, String msg) {
    }

    public static void w(String content) {
    }

    public static void w(Tag tag, String msg) {
    }


    public static void e(String content) {
    }

    public static void e(Tag tag, String msg) {
    }


    public static void wtf(String content) {
    }

    public static void wtf(Tag tag, String msg) {
    }

}
