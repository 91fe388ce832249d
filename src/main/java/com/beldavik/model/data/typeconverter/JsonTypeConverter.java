package com.beldavik.model.data.typeconverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * Stores a free-form JSON object (admission room schema, purchase resource) as its text. Null
 * text gives null.
 */
public class JsonTypeConverter extends TypeConverter<String, JsonObject> {

    @Override
    public String getDBValue(JsonObject model) {
        return new Gson().toJson(model);
    }

    @Override
    public JsonObject getModelValue(String data) {
        return new Gson().fromJson(data, JsonObject.class);
    }
}
