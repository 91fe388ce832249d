/*
 * Gson deserializer that fills an Image field by field. Every read has its own try, so an absent
 * or mistyped value is skipped and leaves that field unset while the rest still parse. The image
 * URLs come from the nested "image_file" object: its own "url", plus the "url" inside its
 * "full_screen" and "thumb" sub-objects.
 */
package com.beldavik.model.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.beldavik.model.data.model.Image;

import java.lang.reflect.Type;

public class ImageJsonConverter implements JsonDeserializer<Image> {
    @Override
    public Image deserialize(JsonElement json,
                                   Type typeOfT,
                                   JsonDeserializationContext context)
            throws JsonParseException {
        Image image = new Image();
        JsonObject root = json.getAsJsonObject();

        try {
            image.setId(root.get("id").getAsString());
        } catch (Exception ignored) {
        }

        try {
            // The gallery ID is taken only when "resource_type" equals exactly "Gallery"
            // (case-sensitive), and any other type ignores "resource_id". A non-numeric
            // "resource_id" fails getAsInt and is skipped as well.
            if (root.get("resource_type").getAsString().equals("Gallery"))
                image.setGalleryId(root.get("resource_id").getAsInt());
        } catch (Exception ignored) {
        }

        try {
            // "image_file" is looked up again in each of the three blocks, so a missing
            // "full_screen" or "thumb" entry cannot cancel the plain URL.
            image.setUrl(root.get("image_file")
                    .getAsJsonObject()
                    .get("url")
                    .getAsString());
        } catch (Exception ignored) {
        }

        try {
            image.setRegularImageUrl(root.get("image_file")
                    .getAsJsonObject()
                    .get("full_screen")
                    .getAsJsonObject()
                    .get("url")
                    .getAsString());
        } catch (Exception ignored) {
        }

        try {
            image.setThumb(root.get("image_file")
                    .getAsJsonObject()
                    .get("thumb")
                    .getAsJsonObject()
                    .get("url")
                    .getAsString());
        } catch (Exception ignored) {
        }

        try {
            image.setCaption(root.get("caption").getAsString());
        } catch (Exception ignored) {
        }

        try {
            image.setDescription(root.get("description").getAsString());
        } catch (Exception ignored) {
        }

        try {
            // This key is read in camelCase ("svgPath"), unlike the snake_case keys above.
            image.setSvgPath(root.get("svgPath").getAsString());
        } catch (Exception ignored) {
        }

        return image;
    }
}
