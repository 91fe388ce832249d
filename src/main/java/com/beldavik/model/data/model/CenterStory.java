/*
 * Carries one wall news entry from the backend JSON, read by Gson and extending the DBFlow
 * BaseModel, and serves it to screens through CenterStoryLayer: the video id, image URLs and a
 * formatted publish date. The Parcelable half writes and reads the same eight fields in one fixed
 * order, with CREATOR rebuilding a story through the protected Parcel constructor.
 */
package com.beldavik.model.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.model.data.layer.CenterStoryLayer;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * News entry of a center's wall: a title, a text, an image and optionally a YouTube video. It
 * travels to the detail screen as a Parcelable.
 */
public class CenterStory extends BaseModel implements CommonBaseModel, CenterStoryLayer {

    @SerializedName("id")
    private String id;
    @SerializedName("center_id")
    private Integer centerId;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("youtube_id")
    private String youtubeId;
    /**
     * Parsed by Gson as a Date; getDate formats it and the parcel code turns it into epoch
     * milliseconds.
     */
    @SerializedName("publish_at")
    private Date publishAt;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("image")
    private Image image;

    public CenterStory() {
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getCenterId() {
        return centerId;
    }

    public void setCenterId(Integer centerId) {
        this.centerId = centerId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public Date getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(Date publishAt) {
        this.publishAt = publishAt;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    @Override
    public String getVideoId() {
        // Exposes youtubeId under the layer's name; null when the story has no video.
        return getYoutubeId();
    }

    /**
     * Full image URL; null when the story has no image.
     */
    @Override
    public String getImageUrl() {
        try {
            return getImage().getUrl();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public String getThumb() {
        // Same null handling as getImageUrl: a missing image, or any NullPointerException while
        // reading the thumb, gives null.
        try {
            return getImage().getThumb();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Publication date in the locale's medium style, for example "5 Mar 2024"; null when unset.
     */
    @Override
    public String getDate() {
        if (getPublishAt() == null) {
            return null;
        }
        // The formatter is built for the device's default locale on every call, so the same date
        // prints differently per language; DateTime uses the default time zone, so the shown day
        // can differ from the server's.
        return DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(new DateTime(getPublishAt()));
    }

    /**
     * Copies into a new list holding the same objects, since ArrayList<CenterStory> cannot be
     * passed where ArrayList<CenterStoryLayer> is expected. A null input fails in addAll.
     */
    public static ArrayList<CenterStoryLayer> fromList(ArrayList<CenterStory> centerStories) {
        ArrayList<CenterStoryLayer> layers = new ArrayList<>();
        // Index order is kept: stories [S1, S2] come out as [S1, S2].
        layers.addAll(centerStories);
        return layers;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A null date is written as -1.
     */
    protected CenterStory(Parcel in) {
        id = in.readString();
        // readValue pairs with writeValue, which stores a type tag, so a null centerId survives
        // the round trip as null.
        centerId = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        content = in.readString();
        youtubeId = in.readString();
        long tmpPublishAt = in.readLong();
        // -1 is the marker for no date: a write of null yields -1 here and null again, while 1000
        // yields new Date(1000).
        publishAt = tmpPublishAt == -1 ? null : new Date(tmpPublishAt);
        shareUrl = in.readString();
        // readParcelable with Image's class loader mirrors writeParcelable and returns null when
        // null was written.
        image = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field;
        // adding a field in only one place shifts every later read.
        dest.writeString(id);
        dest.writeValue(centerId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(youtubeId);
        // Null becomes -1 so a primitive long can carry the absence of a date.
        dest.writeLong(publishAt != null ? publishAt.getTime() : -1L);
        dest.writeString(shareUrl);
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild stories from a parcel.
     */
    public static final Parcelable.Creator<CenterStory> CREATOR = new Parcelable.Creator<CenterStory>() {
        @Override
        public CenterStory createFromParcel(Parcel in) {
            return new CenterStory(in);
        }

        @Override
        public CenterStory[] newArray(int size) {
            return new CenterStory[size];
        }
    };
}
