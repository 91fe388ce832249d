/*
 * Converts a leaderboard's column list to JSON text for its database column and back with Gson.
 */
package com.beldavik.model.data.typeconverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.beldavik.model.data.model.LeaderboardColumn;

import java.util.ArrayList;

/**
 * Stores a leaderboard's columns as a JSON array. Null text gives null.
 */
public class LeaderboardColumnListTypeConverter extends TypeConverter<String, ArrayList<LeaderboardColumn>> {

    @Override
    public String getDBValue(ArrayList<LeaderboardColumn> model) {
        return new Gson().toJson(model);
    }

    @Override
    public ArrayList<LeaderboardColumn> getModelValue(String data) {
        // The anonymous TypeToken subclass keeps the element type at run time, so Gson builds
        // LeaderboardColumn objects instead of untyped maps.
        return new Gson().fromJson(data, new TypeToken<ArrayList<LeaderboardColumn>>() {}.getType());
    }
}
