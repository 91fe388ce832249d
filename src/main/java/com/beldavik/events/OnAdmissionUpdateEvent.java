package com.beldavik.events;

/**
 * Tells the admission lists that the tickets behind them changed, so they load again.
 */
public class OnAdmissionUpdateEvent {
}
