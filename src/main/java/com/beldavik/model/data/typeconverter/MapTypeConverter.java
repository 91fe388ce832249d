package com.beldavik.model.data.typeconverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Map;

/**
 * Stores a leaderboard row's values (column name to value) as a JSON object. Null text gives
 * null.
 */
public class MapTypeConverter extends TypeConverter<String, Map<String, String>> {

    @Override
    public String getDBValue(Map<String, String> model) {
        return new Gson().toJson(model);
    }

    @Override
    public Map<String, String> getModelValue(String data) {
        return new Gson().fromJson(data, new TypeToken<Map<String, String>>() {}.getType());
    }
}
