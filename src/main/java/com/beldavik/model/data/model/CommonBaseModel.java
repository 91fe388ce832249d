package com.beldavik.model.data.model;

/**
 * What every model the backend identifies has in common: its id.
 */
public interface CommonBaseModel {

    String getId();
}
