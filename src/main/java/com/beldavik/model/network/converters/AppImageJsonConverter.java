/*
 * Gson deserializer that builds an AppImage from a JSON object with a top-level "url" string and
 * an "sd" object that holds its own "url". Each field is read on its own, so a missing or wrongly
 * typed value falls back to the app's generic empty string instead of failing the whole parse.
 */
package com.beldavik.model.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.model.AppImage;

import java.lang.reflect.Type;

public class AppImageJsonConverter implements JsonDeserializer<AppImage> {
    @Override
    public AppImage deserialize(JsonElement json,
                                Type typeOfT,
                                JsonDeserializationContext context)
            throws JsonParseException {
        AppImage appImage = new AppImage();
        JsonObject root = json.getAsJsonObject();

        // url
        try {
            // A missing key gives null and so a NullPointerException, and a JSON null throws
            // UnsupportedOperationException; both are caught below.
            appImage.setUrl(root.get("url").getAsString());
        } catch (NullPointerException | UnsupportedOperationException ignored) {
            appImage.setUrl(Timp.getContext().getString(R.string.generic_empty));
        }

        // sd
        try {
            // This read also catches IllegalStateException, which is thrown when "sd" is present
            // but is not an object.
            appImage.setSd(root.get("sd").getAsJsonObject().get("url").getAsString());
        } catch (NullPointerException | UnsupportedOperationException | IllegalStateException ignored) {
            appImage.setSd(Timp.getContext().getString(R.string.generic_empty));
        }

        return appImage;
    }
}
