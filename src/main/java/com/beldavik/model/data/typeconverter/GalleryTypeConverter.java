package com.beldavik.model.data.typeconverter;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.beldavik.model.data.model.Gallery;

/**
 * Stores a Gallery with its images as JSON text. A plain Gson reads it back, since the stored
 * text is the flat form Gson wrote, not the backend's nested one. Null text gives null.
 */
public class GalleryTypeConverter extends TypeConverter<String, Gallery> {

    @Override
    public String getDBValue(Gallery model) {
        return new Gson().toJson(model);
    }

    @Override
    public Gallery getModelValue(String data) {
        return new Gson().fromJson(data, Gallery.class);
    }
}
