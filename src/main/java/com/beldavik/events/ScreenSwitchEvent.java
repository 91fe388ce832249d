/*
 * Describes a request to show a screen: a FragmentType plus an optional id, resource type, payload
 * object, argument bundle, force and parent flags, transition holder and a chained next request.
 * Callers build it fluently through to(...) and setters that return this, then post it to an
 * EventBus with show(). It is Parcelable, and writeToParcel and the Parcel constructor must keep
 * the same field order. transitionHolder is not written, so it is null after a round trip.
 */
package com.beldavik.events;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.beldavik.util.StringParcelable;
import com.beldavik.view.section.gallery.GallerySlide;
import com.beldavik.view.transition.TransitionHolder;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ScreenSwitchEvent implements Parcelable {
    public static final String ARG_MESSAGE = "message";
    public static final String ARG_URL = "url";
    public static final String ARG_TITLE = "title";
    public static final String ARG_BRANCHBUILDING_ID = "branchBuildingId";
    public static final String ARG_ACTIVITY_GROUP_ID = "activityGroupId";
    /**
     * Lets Android rebuild instances from a Parcel; it always creates a plain ScreenSwitchEvent,
     * never one of the subclasses below.
     */
    public static final Parcelable.Creator<ScreenSwitchEvent> CREATOR = new Parcelable.Creator<ScreenSwitchEvent>() {
        @Override
        public ScreenSwitchEvent createFromParcel(Parcel source) {
            return new ScreenSwitchEvent(source);
        }

        @Override
        public ScreenSwitchEvent[] newArray(int size) {
            return new ScreenSwitchEvent[size];
        }
    };
    private final FragmentType type;
    private TransitionHolder transitionHolder;
    private String id;
    private Parcelable object;
    private String resourceType;
    private Bundle bundle;
    /**
     * These flags default to false, but the setters accept null, and writeValue/readValue carry
     * that null through a parcel.
     */
    private Boolean force = false;
    private Boolean isParent = false;
    private ScreenSwitchEvent next;

    /**
     * Used by to() and by both subclasses, so their type is always WALL and the bundle starts
     * empty, never null.
     */
    private ScreenSwitchEvent() {
        type = FragmentType.WALL;
        bundle = new Bundle();
    }

    protected ScreenSwitchEvent(Parcel in) {
        int tmpType = in.readInt();
        // -1 stands for a null type; any other value is an ordinal, so reordering FragmentType
        // constants changes how stored or in-flight parcels are decoded.
        this.type = tmpType == -1 ? null : FragmentType.values()[tmpType];
        this.id = in.readString();
        // Restores whatever Parcelable was set, for example the StringParcelable that
        // setStringObject creates.
        this.object = in.readParcelable(ScreenSwitchEvent.class.getClassLoader());
        this.resourceType = in.readString();
        this.bundle = in.readBundle();
        this.force = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isParent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The chained event is read recursively, so a chain such as A→B→C travels as nested
        // parcels.
        this.next = in.readParcelable(ScreenSwitchEvent.class.getClassLoader());
    }

    private ScreenSwitchEvent(FragmentType type) {
        this.type = type;
        this.bundle = new Bundle();
    }

    public static ScreenSwitchEvent to(FragmentType type) {
        return new ScreenSwitchEvent(type);
    }

    public static ScreenSwitchEvent to() {
        return new ScreenSwitchEvent();
    }

    public String getId() {
        return id;
    }

    public ScreenSwitchEvent setId(String id) {
        this.id = id;
        return this;
    }

    public String getResourceType() {
        return resourceType;
    }

    public ScreenSwitchEvent setResourceType(String resourceType) {
        this.resourceType = resourceType;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public ScreenSwitchEvent setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public FragmentType getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Casts without checking: an object set through setObject that is not a StringParcelable
     * throws ClassCastException here.
     */
    public String getStringObject() {
        return this.object != null ? ((StringParcelable) this.object).getContent() : null;
    }

    public ScreenSwitchEvent setObject(Parcelable object) {
        this.object = object;
        return this;
    }

    public ScreenSwitchEvent setStringObject(String object) {
        this.object = new StringParcelable(object);
        return this;
    }

    public Boolean getForce() {
        return force;
    }

    public ScreenSwitchEvent setForce(Boolean force) {
        this.force = force;
        return this;
    }

    public Boolean isParent() {
        return isParent;
    }

    public ScreenSwitchEvent setParent(Boolean parent) {
        isParent = parent;
        return this;
    }

    public ScreenSwitchEvent getNext() {
        return next;
    }

    public ScreenSwitchEvent setNext(ScreenSwitchEvent next) {
        this.next = next;
        return this;
    }

    public TransitionHolder getTransitionHolder() {
        return transitionHolder;
    }

    public ScreenSwitchEvent setTransitionHolder(TransitionHolder transitionHolder) {
        this.transitionHolder = transitionHolder;
        return this;
    }

    public void show(EventBus eventBus) {
        // Posts this same instance, not a copy.
        eventBus.post(this);
    }

    public void show() {
        // Uses the process-wide default bus instead of one passed in.
        EventBus.getDefault().post(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 for a null type; each write below must match the read at the same position in
        // the Parcel constructor.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.id);
        dest.writeParcelable(this.object, flags);
        dest.writeString(this.resourceType);
        dest.writeBundle(this.bundle);
        dest.writeValue(this.force);
        dest.writeValue(this.isParent);
        dest.writeParcelable(this.next, flags);
    }

    /**
     * Only the ordinal is parceled, so constants must keep their positions for parcels to read
     * back correctly.
     */
    public enum FragmentType implements Serializable {
        WALL, FEED_WALL_DETAILS, FEED_GALLERY_DETAILS, FEED_SERVICE_DETAILS, LOGIN, PROFILE, PROFILE_INFO_DATA, PROFILE_PASSWORD, PROFILE_PAYMENT_METHOD, PROFILE_NOTIFICATION_SETTINGS, ACTIVITY_GROUP, ACTIVITY,
        NOTIFICATIONS, AVAILABLE_ADMISSIONS, AUTO_TICKETS, CENTER_SWITCH, INBOX, INBOX_DETAIL, CREDIT_CARD_LINK, VOUCHER_LIST, PURCHASE_LIST, REGISTER, EMAIL_VALIDATION, HOME,
        FEATURED_SESSIONS, TICKET_LIST_NEXT, TICKET_LIST_PAST, TICKET_RESULT, TUTORIAL, ADMISSION_DETAILS, TICKET_DETAILS,
        ADMISSION_DETAILS_NEW_TICKET, ADMISSION_DETAILS_CONFIRM_TICKET, ZOOMABLE_GALLERY, ZOOMABLE_IMAGE, TOS, WEB_VIEW, AUTO_PURCHASES, CENTER_ITEM_LIST, CENTER_ITEM, LEADERBOARD_LIST, LEADERBOARD, IN_APP_VOUCHER_SELECTOR;
    }

    /**
     * The image field is not parceled, and CREATOR rebuilds the base class, so a parcel round trip
     * loses both the subclass and its image.
     */
    public static class ZoomableImage extends ScreenSwitchEvent {

        private String image;


        public ZoomableImage(String image) {
            super();
            this.image = image;
        }

        public String getImage() {
            return image;
        }
    }

    public static class ZoomableGallery extends ScreenSwitchEvent {

        private ArrayList<GallerySlide> gallery;
        private Integer index;


        public ZoomableGallery(ArrayList<GallerySlide> gallery, Integer index) {
            super();
            this.gallery = gallery;
            this.index = index;
        }

        public ArrayList<GallerySlide> getGallery() {
            return gallery;
        }

        public Integer getIndex() {
            return index;
        }
    }


}
