/*
 * Flattens three sources, a feed item slide, an avatar and a gallery image, into one parcelable
 * record of image URL, title, message, YouTube id, thumbnail URL and type. Avatar slides never
 * carry a title, message or video, and gallery image slides never carry a video. writeToParcel and
 * the Parcel constructor must keep the same field order, with the type last as its ordinal, or
 * fields come back shifted.
 */
package com.beldavik.view.section.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldavik.model.data.layer.FeedItemLayer;
import com.beldavik.model.data.model.Avatar;
import com.beldavik.model.data.model.Image;

public class GallerySlide implements Parcelable {
    public enum Type {
        CenterStory,
        Avatar,
        Image,
    }

    private String imageUrl;
    private String title;
    private String message;
    private String youtubeId;
    private String thumbUrl;
    private Type type;

    public GallerySlide(FeedItemLayer.Slide slide) {
        // Feed slide types other than Image and CenterStory leave type null, while every other
        // field is still copied.
        switch (slide.getType()) {
            case Image:
                this.type = Type.Image;
                break;
            case CenterStory:
                this.type = Type.CenterStory;
                break;
            default:
                break;
        }
        this.imageUrl = slide.getUrl();
        this.title = slide.getTitle();
        this.message = slide.getMessage();
        this.youtubeId = slide.getYoutubeId();
        this.thumbUrl = slide.getThumbUrl();
    }

    public GallerySlide(Avatar avatar) {
        type = Type.Avatar;
        imageUrl = avatar.getUrl();
        title = null;
        message = null;
        youtubeId = null;
        thumbUrl = avatar.getThumb();
    }

    public GallerySlide(Image image) {
        type = Type.Image;
        imageUrl = image.getUrl();
        title = image.getCaption();
        message = image.getDescription();
        youtubeId = null;
        thumbUrl = image.getThumb();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Type getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.youtubeId);
        dest.writeString(this.thumbUrl);
        // A null type is written as -1, which no ordinal can be; for example Avatar writes 1.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    protected GallerySlide(Parcel in) {
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.message = in.readString();
        this.youtubeId = in.readString();
        this.thumbUrl = in.readString();
        int tmpType = in.readInt();
        // The stored ordinal indexes Type.values(), so reordering or inserting enum constants
        // changes what a parcelled value reads back as.
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
    }

    /**
     * Parcelable requires this creator; createFromParcel defers to the Parcel constructor, so both
     * must read the fields in writing order.
     */
    public static final Parcelable.Creator<GallerySlide> CREATOR = new Parcelable.Creator<GallerySlide>() {
        @Override
        public GallerySlide createFromParcel(Parcel source) {
            return new GallerySlide(source);
        }

        @Override
        public GallerySlide[] newArray(int size) {
            return new GallerySlide[size];
        }
    };
}
