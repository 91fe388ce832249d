/*
 * Converts a purchase's token type list to JSON text with Gson and back. TokenType declares no
 * fields, so each element is written as an empty object and only the number of elements survives
 * the round trip.
 */
package com.beldavik.model.data.typeconverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.beldavik.model.data.model.TokenType;

import java.util.ArrayList;

/**
 * Stores a purchase's token types as a JSON array. Null text gives null.
 */
public class TokenTypeListTypeConverter extends TypeConverter<String, ArrayList<TokenType>> {

    @Override
    public String getDBValue(ArrayList<TokenType> model) {
        return new Gson().toJson(model);
    }

    @Override
    public ArrayList<TokenType> getModelValue(String data) {
        return new Gson().fromJson(data, new TypeToken<ArrayList<TokenType>>() {}.getType());
    }
}
