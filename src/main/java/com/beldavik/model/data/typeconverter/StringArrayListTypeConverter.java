package com.beldavik.model.data.typeconverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;

/**
 * Stores a list of strings (available days, linked admission ids) as a JSON array. Null text
 * gives null.
 */
public class StringArrayListTypeConverter extends TypeConverter<String, ArrayList<String>> {

    @Override
    public String getDBValue(ArrayList<String> model) {
        return new Gson().toJson(model);
    }

    @Override
    public ArrayList<String> getModelValue(String data) {
        return new Gson().fromJson(data, new TypeToken<ArrayList<String>>() {}.getType());
    }
}
