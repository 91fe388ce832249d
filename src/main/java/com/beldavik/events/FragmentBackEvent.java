package com.beldavik.events;

/**
 * Asks the host to drop the fragment on top of its stack; it carries no data.
 */
public class FragmentBackEvent {
}
