package com.beldavik.model.data.typeconverter;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.beldavik.model.data.model.Avatar;

/**
 * Stores an Avatar as its JSON text. A plain Gson reads it back, since the stored text is the
 * flat form Gson wrote, not the backend's nested one. Null text gives null.
 */
public class AvatarTypeConverter extends TypeConverter<String, Avatar> {

    @Override
    public String getDBValue(Avatar model) {
        return new Gson().toJson(model);
    }

    @Override
    public Avatar getModelValue(String data) {
        return new Gson().fromJson(data, Avatar.class);
    }
}
