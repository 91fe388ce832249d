package com.beldavik.model.data.typeconverter;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.beldavik.model.data.model.Image;

/**
 * Stores an Image as its JSON text. A plain Gson reads it back, since the stored text is the
 * flat form Gson wrote, not the backend's nested one. Null text gives null.
 */
public class ImageTypeConverter extends TypeConverter<String, Image> {

    @Override
    public String getDBValue(Image model) {
        return new Gson().toJson(model);
    }

    @Override
    public Image getModelValue(String data) {
        return new Gson().fromJson(data, Image.class);
    }
}
