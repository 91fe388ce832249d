package com.beldavik.model.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldavik.model.data.layer.ImageLayer;
import com.beldavik.model.helper.ImageContent;

import java.util.ArrayList;

/**
 * One picture, alone or in a gallery, filled by ImageJsonConverter. url is the original file,
 * regularImageUrl its full-screen version and thumb the small one. It travels to the detail
 * screen as a Parcelable.
 */
public class Image implements ImageLayer, ImageContent {

    private String id;
    /**
     * Set only when the image belongs to a gallery.
     */
    private Integer galleryId;
    private String url;
    private String regularImageUrl;
    private String thumb;
    private String caption;
    private String description;
    private String svgPath;

    public Image() {
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGalleryId(int galleryId) {
        this.galleryId = galleryId;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRegularImageUrl(String regularImageUrl) {
        this.regularImageUrl = regularImageUrl;
    }

    @Override
    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSvgPath(String svgPath) {
        this.svgPath = svgPath;
    }

    /**
     * Copies into a new list holding the same objects, since ArrayList<Image> cannot be passed
     * where ArrayList<ImageLayer> is expected. A null input fails in addAll.
     */
    public static ArrayList<ImageLayer> fromList(ArrayList<Image> images) {
        ArrayList<ImageLayer> layers = new ArrayList<>();
        layers.addAll(images);
        return layers;
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected Image(Parcel in) {
        id = in.readString();
        galleryId = (Integer) in.readValue(Integer.class.getClassLoader());
        url = in.readString();
        regularImageUrl = in.readString();
        thumb = in.readString();
        caption = in.readString();
        description = in.readString();
        svgPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeValue(galleryId);
        dest.writeString(url);
        dest.writeString(regularImageUrl);
        dest.writeString(thumb);
        dest.writeString(caption);
        dest.writeString(description);
        dest.writeString(svgPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
