package com.beldavik.model.manager;

/**
 * State of a resource being loaded: still LOADING, loaded with SUCCESS, or failed with ERROR.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
