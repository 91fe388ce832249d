package com.beldavik.model.data.typeconverter;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.beldavik.model.data.model.AppImage;

/**
 * Stores an AppImage as its JSON text. A plain Gson reads it back, since the stored text is the
 * flat form Gson wrote, not the backend's nested one. Null text gives null.
 */
public class AppImageTypeConverter extends TypeConverter<String, AppImage> {

    @Override
    public String getDBValue(AppImage model) {
        return new Gson().toJson(model);
    }

    @Override
    public AppImage getModelValue(String data) {
        return new Gson().fromJson(data, AppImage.class);
    }
}
