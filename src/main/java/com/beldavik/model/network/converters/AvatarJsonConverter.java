/*
 * Gson deserializer for Avatar that needs all three URLs: the top-level "url" and the nested "url"
 * inside each of the "thumb" and "icon" objects.
 */
package com.beldavik.model.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.beldavik.model.data.model.Avatar;

import java.lang.reflect.Type;

public class AvatarJsonConverter implements JsonDeserializer<Avatar> {
    @Override
    public Avatar deserialize(JsonElement json,
                              Type typeOfT,
                              JsonDeserializationContext context)
            throws JsonParseException {
        Avatar avatar = new Avatar();
        JsonObject root = json.getAsJsonObject();

        // The three reads share one try, so one missing, null or non-object value drops the whole
        // avatar. For example, JSON with "url" and "thumb" but no "icon" yields null rather than a
        // partly filled Avatar.
        try {
            avatar.setUrl(root.get("url").getAsString());
            avatar.setThumb(root.get("thumb").getAsJsonObject().get("url").getAsString());
            avatar.setIcon(root.get("icon").getAsJsonObject().get("url").getAsString());
        } catch (UnsupportedOperationException | NullPointerException | IllegalStateException e) {
            // If it has no avatar image return null
            return null;
        }

        return avatar;
    }
}
