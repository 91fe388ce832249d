package com.beldavik.model.event;

import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.model.AccessToken;

/**
 * Posted when the session changes: after a log in with the new token and the screen that was
 * waiting for it, or with nothing after a log out.
 */
public class UserAuthenticationEvent {
    private AccessToken accessToken;
    private ScreenSwitchEvent nextScreenSwitchEvent;

    public UserAuthenticationEvent() {
    }

    public UserAuthenticationEvent(AccessToken accessToken, ScreenSwitchEvent nextScreenSwitchEvent) {
        this.accessToken = accessToken;
        this.nextScreenSwitchEvent = nextScreenSwitchEvent;
    }

    /**
     * The screen the user asked for before logging in, or null when there is none to replay.
     */
    public ScreenSwitchEvent getNextScreenSwitchEvent() {
        return nextScreenSwitchEvent;
    }
}
