package com.beldavik.model.data.typeconverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.beldavik.model.data.model.PerTokenTypeAvailabilityDates;

import java.util.ArrayList;

/**
 * Stores a purchase's availability dates, grouped by token type, as a JSON array. Null text
 * gives null.
 */
public class PurchaseAvailabilityDateListTypeConverter extends TypeConverter<String, ArrayList<PerTokenTypeAvailabilityDates>> {

    @Override
    public String getDBValue(ArrayList<PerTokenTypeAvailabilityDates> model) {
        return new Gson().toJson(model);
    }

    @Override
    public ArrayList<PerTokenTypeAvailabilityDates> getModelValue(String data) {
        return new Gson().fromJson(data, new TypeToken<ArrayList<PerTokenTypeAvailabilityDates>>() {}.getType());
    }
}
