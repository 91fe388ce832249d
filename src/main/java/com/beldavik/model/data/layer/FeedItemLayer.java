/*
 * Converts a list of FeedItem models into typed feed sections, picking a subclass from each item's
 * type string. Each subclass copies or converts the fields its section needs when it is built. The
 * caption lives in the base class, and a subclass may replace it. Slide is a shared Parcelable
 * entry used by both the image gallery and the center story wall, and ActivityGroup with its
 * Activity entries can be sent through a Parcel as well. Output order follows input order, and one
 * input item may produce zero, one or two sections.
 */
package com.beldavik.model.data.layer;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.CenterStory;
import com.beldavik.model.data.model.FeedItem;
import com.beldavik.model.data.model.Image;
import com.beldavik.model.data.model.Professional;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public abstract class FeedItemLayer {

    private String caption;

    /**
     * Every section starts with the caption of the item it came from; Tickets replaces it right
     * after.
     */
    public FeedItemLayer(FeedItem feedItem) {
        this.caption = feedItem.getCaption();
    }

    public static ArrayList<FeedItemLayer> fromList(ArrayList<FeedItem> feedItems) {
        ArrayList<FeedItemLayer> feedItemLayers = new ArrayList<>();
        for (FeedItem feedItem : feedItems) {
            // Switching on a String throws NullPointerException when getType() returns null, and
            // any type not listed below adds nothing to the result.
            switch (feedItem.getType()) {
                case "map":
                    feedItemLayers.add(new Contact(feedItem));
                    break;
                case "leaderboards":
                    feedItemLayers.add(new Leaderboard(feedItem));
                    break;
                case "activities":
                    feedItemLayers.add(new Service(feedItem));
                    break;
                // A profile item yields a Profile section and, just after it, a Tickets section
                // built from the same item, but the Tickets section is added only when it holds at
                // least one ticket.
                case "profile":
                    feedItemLayers.add(new Profile(feedItem));
                    Tickets tickets = new Tickets(feedItem);
                    if (tickets.getTicketLayers() != null && !tickets.getTicketLayers().isEmpty())
                        feedItemLayers.add(tickets);
                    break;
                case "gallery":
                    feedItemLayers.add(new Gallery(feedItem));
                    break;
                case "center_stories":
                    feedItemLayers.add(new Wall(feedItem));
                    break;
                case "center_items":
                    feedItemLayers.add(new Store(feedItem));
                    break;
                case "custom_webviews":
                    feedItemLayers.add(new Custom(feedItem));
                    break;
            }
        }
        return feedItemLayers;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public static class Contact extends FeedItemLayer {

        private final Double latitude;
        private final Double longitude;
        private final String address;
        private final String phone;
        private final String email;
        private final String web;
        private String imageUrl;

        Contact(FeedItem feedItem){
            super(feedItem);
            this.address = feedItem.getAddress();
            this.latitude = feedItem.getLatitude();
            this.longitude = feedItem.getLongitude();
            this.phone = feedItem.getPhone();
            this.email = feedItem.getEmail();
            this.web = feedItem.getWebsite();
            // A missing static map makes getUrl() throw NullPointerException, which is caught so
            // the contact section is still built with a null image URL.
            try {
                this.imageUrl = feedItem.getStaticMap().getUrl();
            } catch (NullPointerException ex) {
                this.imageUrl = null;
            }
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getWeb() {
            return web;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public static class Service extends FeedItemLayer  {

        private ArrayList<ActivityGroup> activityGroups;

        public Service(FeedItem feedItem){
            super(feedItem);

            // ActivityGroup.fromList returns an empty list for a null or empty input, so
            // activityGroups is never null here.
            this.activityGroups = ActivityGroup.fromList(feedItem.getActivityGroups());
        }

        public ArrayList<ActivityGroup> getActivityGroups() {
            return activityGroups;
        }

        /**
         * A converted activity group; it is written to and read from a Parcel in the field order
         * given by writeToParcel and the Parcel constructor.
         */
        public static class ActivityGroup implements Parcelable {

            private String groupId;
            private String name;
            private String description;
            private String imageUrl;
            private ArrayList<Activity> activities;
            private ArrayList<ProfessionalLayer> professionals;

            public ActivityGroup(FeedItem.ActivityGroup activityGroup) {
                this.groupId = activityGroup.getGroupId();
                this.name = activityGroup.getName();
                this.description = activityGroup.getDescription();
                this.imageUrl = activityGroup.getImageUrl();
                activities = Activity.fromList(activityGroup.getActivities());
                // Professionals are converted by Professional.fromList, which returns
                // ProfessionalLayer entries.
                professionals = Professional.fromList(activityGroup.getProfessionals());
            }

            public static ArrayList<ActivityGroup> fromList (ArrayList<FeedItem.ActivityGroup> activityFeedGroups) {
                ArrayList<ActivityGroup> activityGroups = new ArrayList<>();
                if(activityFeedGroups != null && !activityFeedGroups.isEmpty()) {
                    for (FeedItem.ActivityGroup activityGroup : activityFeedGroups) {
                        activityGroups.add(new ActivityGroup(activityGroup));
                    }
                }
                return activityGroups;
            }

            public static class Activity implements Serializable {

                private String name;
                private String description;
                private String activityId;
                private String minutes;
                private String weekDays;

                /**
                 * Minutes and week days are built only when the source gives them, so either may
                 * stay null; minutes is the generic_mins string resource filled with the duration,
                 * and week days are formatted by DateUtils.
                 */
                public Activity (FeedItem.ActivityGroup.Activity activity) {
                    this.name = activity.getName();
                    this.description = activity.getDescription();
                    this.activityId = activity.getId();

                    if (activity.getAdmissionDurationMinutes() != null)
                        this.minutes = Timp.getContext().getString(R.string.generic_mins, activity.getAdmissionDurationMinutes());

                    if(activity.getWdays() != null)
                        this.weekDays = DateUtils.getWeekDays(activity.getWdays());

                }

                /**
                 * Unlike ActivityGroup.fromList this has no null check, so a null activity list
                 * throws NullPointerException when the loop starts.
                 */
                public static ArrayList<Activity> fromList (ArrayList<FeedItem.ActivityGroup.Activity> activitiesInfo) {
                    ArrayList<Activity> activities = new ArrayList<>();
                    for (FeedItem.ActivityGroup.Activity activity: activitiesInfo) {
                        activities.add(new Activity(activity));
                    }
                    return activities;
                }

                public String getName() {
                    return name;
                }

                public String getDescription() {
                    return description;
                }

                public String getActivityId() {
                    return activityId;
                }

                public String getMinutes() {
                    return minutes;
                }

                public String getWeekDays() {
                    return weekDays;
                }

                public static final Parcelable.Creator<Activity> CREATOR = new Parcelable.Creator<Activity>() {
                    @Override
                    public Activity createFromParcel(Parcel source) {
                        return new Activity(source);
                    }

                    @Override
                    public Activity[] newArray(int size) {
                        return new Activity[size];
                    }
                };

                /**
                 * Reads the id first, then name, description, minutes and week days, so whatever
                 * writes an Activity to a Parcel must write them in that same order.
                 */
                protected Activity(Parcel in) {
                    this.activityId = in.readString();
                    this.name = in.readString();
                    this.description = in.readString();
                    this.minutes = in.readString();
                    this.weekDays = in.readString();
                }
            }

            public String getGroupId() {
                return groupId;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public ArrayList<Activity> getActivities() {
                return activities;
            }

            public ArrayList<ProfessionalLayer> getProfessionals() {
                return professionals;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.groupId);
                dest.writeString(this.name);
                dest.writeString(this.description);
                dest.writeString(this.imageUrl);
                dest.writeList(this.activities);
                dest.writeList(this.professionals);
            }

            public static final Parcelable.Creator<ActivityGroup> CREATOR = new Parcelable.Creator<ActivityGroup>() {
                @Override
                public ActivityGroup createFromParcel(Parcel source) {
                    return new ActivityGroup(source);
                }

                @Override
                public ActivityGroup[] newArray(int size) {
                    return new ActivityGroup[size];
                }
            };

            protected ActivityGroup(Parcel in) {
                this.groupId = in.readString();
                this.name = in.readString();
                this.description = in.readString();
                this.imageUrl = in.readString();
                // readList appends to an existing list, so each list is created empty first and
                // then filled with the class loader of its element type.
                this.activities = new ArrayList<Activity>();
                in.readList(this.activities, Activity.class.getClassLoader());
                this.professionals = new ArrayList<ProfessionalLayer>();
                in.readList(this.professionals, ProfessionalLayer.class.getClassLoader());
            }
        }
    }

    public static class Profile extends FeedItemLayer {

        /**
         * Counts are copied as Integer objects, so any of them may be null when the feed item
         * lacks it.
         */
        Integer ticketsForWeekCount;
        Integer expireTokensCount;
        Integer pendingNotificationsCount;

        public Profile(FeedItem feedItem) {
            super(feedItem);
            this.ticketsForWeekCount = feedItem.getTicketsForWeekCount();
            this.expireTokensCount = feedItem.getExpireTokensCount();
            this.pendingNotificationsCount = feedItem.getPendingNotificationsCount();
        }

        public Integer getTicketsForWeekCount() {
            return ticketsForWeekCount;
        }

        public Integer getExpireTokensCount() {
            return expireTokensCount;
        }

        public Integer getPendingNotificationsCount() {
            return pendingNotificationsCount;
        }
    }

    public static class Leaderboard extends FeedItemLayer {

        private ArrayList<com.beldavik.model.data.model.Leaderboard> leaderboards;

        public Leaderboard(FeedItem feedItem) {
            super(feedItem);
            this.leaderboards = feedItem.getLeaderboards();
        }

        public ArrayList<com.beldavik.model.data.model.Leaderboard> getLeaderboards() {
            return leaderboards;
        }
    }

    public static class Tickets extends FeedItemLayer {

        private ArrayList<TicketLayer> ticketLayers;

        public Tickets(FeedItem feedItem) {
            super(feedItem);
            // The caption from the feed item is replaced at once by the "next bookings" string
            // resource.
            setCaption(Timp.getContext().getString(R.string.feed_profile_title_next_bookings));

            if (feedItem.getTickets() != null) {
                Ticket.OrderingByStartDate orderingByStartDate = new Ticket.OrderingByStartDate();
                // The ticket list is sorted in place by start date before conversion; the sorted
                // order reaches fromList only if getTickets returns the same list instance on each
                // call.
                Collections.sort(feedItem.getTickets(), orderingByStartDate);
                ticketLayers = Ticket.fromList(feedItem.getTickets());
            }
            else
                ticketLayers = Ticket.fromList(feedItem.getTickets());
        }

        public ArrayList<TicketLayer> getTicketLayers() {
            return ticketLayers;
        }
    }

    /**
     * One entry in a horizontal set of slides, built either from an image or from a center story,
     * with type telling which. Only the source layer that built it is kept; the other stays null,
     * and youtubeId is filled only from a center story.
     */
    public static class Slide implements Parcelable {

        private final String id;
        private final Type type;
        private final String title;
        private final String message;
        private final String url;
        private final String thumb;
        private String youtubeId;
        private CenterStoryLayer centerStoryLayer;
        private ImageLayer imageLayer;

        public static ArrayList<Slide> fromImageList(ArrayList<ImageLayer> imageLayers) {
            ArrayList<Slide> slides = new ArrayList<>();
            for (ImageLayer imageLayer : imageLayers) {
                slides.add(new Slide(imageLayer));
            }
            return slides;
        }

        public static ArrayList<Slide> fromCenterStoryList(ArrayList<CenterStoryLayer> centerStoryLayers) {
            ArrayList<Slide> slides = new ArrayList<>();
            for (CenterStoryLayer centerStoryLayer : centerStoryLayers) {
                slides.add(new Slide(centerStoryLayer));
            }
            return slides;
        }

        public Slide(CenterStoryLayer centerStoryLayer) {
            this.id = centerStoryLayer.getId();
            this.type = Type.CenterStory;
            this.title = centerStoryLayer.getTitle();
            this.message = centerStoryLayer.getContent();
            this.youtubeId = centerStoryLayer.getVideoId();
            this.url =  centerStoryLayer.getImageUrl();
            this.thumb =  centerStoryLayer.getThumb();
            this.centerStoryLayer = centerStoryLayer;
        }

        public Slide(ImageLayer imageLayer) {
            this.id = imageLayer.getId();
            this.type = Type.Image;
            this.title = imageLayer.getCaption();
            this.message = imageLayer.getDescription();
            this.url = imageLayer.getUrl();
            this.thumb = imageLayer.getThumb();
            this.imageLayer = imageLayer;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }

        public String getThumbUrl() {
            return thumb;
        }

        public String getYoutubeId() {
            return youtubeId;
        }

        public String getId() {
            return id;
        }

        public Type getType() {
            return type;
        }

        public CenterStoryLayer getCenterStoryLayer() {
            return centerStoryLayer;
        }

        public ImageLayer getImageLayer() {
            return imageLayer;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            // The enum is written as its ordinal, with -1 standing for null; the reader maps it
            // back through Type.values(), so the enum's order must stay the same on both sides.
            dest.writeInt(this.type == null ? -1 : this.type.ordinal());
            dest.writeString(this.title);
            dest.writeString(this.message);
            dest.writeString(this.url);
            dest.writeString(this.thumb);
            dest.writeString(this.youtubeId);
            // Both nested layers are always written, and a null one is written as null, so the
            // field order matches the Parcel constructor whichever source built the slide.
            dest.writeParcelable(this.centerStoryLayer, flags);
            dest.writeParcelable(this.imageLayer, flags);
        }

        protected Slide(Parcel in) {
            this.id = in.readString();
            int tmpType = in.readInt();
            this.type = tmpType == -1 ? null : Type.values()[tmpType];
            this.title = in.readString();
            this.message = in.readString();
            this.url = in.readString();
            this.thumb = in.readString();
            this.youtubeId = in.readString();
            this.centerStoryLayer = in.readParcelable(CenterStoryLayer.class.getClassLoader());
            this.imageLayer = in.readParcelable(ImageLayer.class.getClassLoader());
        }

        public static final Parcelable.Creator<Slide> CREATOR = new Parcelable.Creator<Slide>() {
            @Override
            public Slide createFromParcel(Parcel source) {
                return new Slide(source);
            }

            @Override
            public Slide[] newArray(int size) {
                return new Slide[size];
            }
        };

        public enum Type {
            Image,
            CenterStory
        }
    }

    public static class Gallery extends FeedItemLayer implements Serializable {

        private ArrayList<Slide> feedGalleryLayers;

        public Gallery(FeedItem feedItem) {
            super(feedItem);
            // Each gallery image is first turned into an ImageLayer by Image.fromList and then
            // into a Slide, so the slide order matches the gallery order; the feed item must have
            // a non-null gallery.
            this.feedGalleryLayers = Slide.fromImageList(Image.fromList(feedItem.getGallery().getImages()));
        }

        public ArrayList<Slide> getFeedGalleryLayers() {
            return feedGalleryLayers;
        }
    }

    public static class Wall extends FeedItemLayer {

        private ArrayList<Slide> feedGalleryLayers;

        public Wall(FeedItem feedItem) {
            super(feedItem);
            // Center stories go through the same two steps as the gallery: CenterStory.fromList
            // gives CenterStoryLayer entries, which become slides of type CenterStory.
            this.feedGalleryLayers = Slide.fromCenterStoryList(CenterStory.fromList(feedItem.getCenterStories()));
        }

        public ArrayList<Slide> getFeedGalleryLayers() {
            return feedGalleryLayers;
        }
    }

    public static class Store extends FeedItemLayer {

        private ArrayList<CenterItem> centerItems;

        public Store(FeedItem feedItem) {
            super(feedItem);
            // The model list is kept as it is, with no conversion or copy, so changes to it are
            // seen through getCenterItemLayers.
            this.centerItems = feedItem.getCenterItems();
        }

        public ArrayList<CenterItem> getCenterItemLayers() {
            return centerItems;
        }
    }

    public static class Custom extends FeedItemLayer {

        private ArrayList<FeedItem.CustomHolder> customSections;

        public Custom(FeedItem feedItem) {
            super(feedItem);
            // The custom holders are kept directly from the feed item without conversion, like the
            // store's center items.
            this.customSections = feedItem.getCustomHolders();
        }

        public ArrayList<FeedItem.CustomHolder> getCustomSections() {
            return customSections;
        }
    }
}
