/*
 * Holds one section of the home feed as Gson parses it from the backend's JSON, each field bound
 * to its key by @SerializedName. The fields that match the section's type are expected to be
 * filled, and the rest stay null. The nested ActivityGroup, its Activity, and CustomHolder carry
 * the list entries of the activities and custom link sections. No type here has setters, so values
 * come from parsing only. Every getter returns the stored object itself, so changing a returned
 * list changes the item.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One section of a branch building's home feed. type says which section it is (map,
 * leaderboards, activities, profile, gallery, center_stories, center_items, custom_webviews) and
 * which of the other fields the backend fills for it.
 */
public class FeedItem {

    /**
     * Section name as a plain string with no enum behind it, so an unknown value parses without
     * error and the item simply carries that name.
     */
    @SerializedName("type")
    private String type;
    /**
     * Heading of the section; null when the JSON has no caption key.
     */
    @SerializedName("caption")
    private String caption;
    /**
     * Contact data of the "map" section.
     */
    @SerializedName("address")
    private String address;
    /**
     * Boxed Double, so a missing coordinate is null rather than 0.0; auto-unboxing a null latitude
     * or longitude throws NullPointerException, so both must be checked first.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("website")
    private String website;
    /**
     * Map picture of the map section, parsed as an AppImage rather than the Image class used by
     * galleries.
     */
    @SerializedName("static_map")
    private AppImage staticMap;
    /**
     * Unlike the two lists inside ActivityGroup, this one has no initializer, so it is null, not
     * empty, when the key is missing.
     */
    @SerializedName("activity_groups")
    private ArrayList<ActivityGroup> activityGroups;
    /**
     * Counters and next tickets of the "profile" section.
     */
    @SerializedName("tickets_for_week_count")
    private Integer ticketsForWeekCount;
    /**
     * Integer like the other profile counters, so a missing count is null and must be checked
     * before being used as an int.
     */
    @SerializedName("expire_tokens_count")
    private Integer expireTokensCount;
    @SerializedName("pending_notifications_count")
    private Integer pendingNotificationsCount;
    /**
     * Tickets of the profile section; null when the key is missing, since no empty list is set up
     * front.
     */
    @SerializedName("tickets")
    private ArrayList<Ticket> tickets;
    @SerializedName("leaderboards")
    private ArrayList<Leaderboard> leaderboards;
    /**
     * A single Gallery object whose images list holds the pictures in order, not a list of
     * galleries.
     */
    @SerializedName("gallery")
    private Gallery gallery;
    @SerializedName("center_stories")
    private ArrayList<CenterStory> centerStories;
    @SerializedName("center_items")
    private ArrayList<CenterItem> centerItems;
    /**
     * Read from the key custom_holders, while the section's type value is custom_webviews; the two
     * names differ and each must stay as the backend sends it.
     */
    @SerializedName("custom_holders")
    private ArrayList<CustomHolder> customHolders;

    public String getType() {
        return type;
    }

    public String getCaption() {
        return caption;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public AppImage getStaticMap() {
        return staticMap;
    }

    public ArrayList<ActivityGroup> getActivityGroups() {
        return activityGroups;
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

    public ArrayList<Ticket> getTickets() {
        return tickets;
    }

    public ArrayList<Leaderboard> getLeaderboards() {
        return leaderboards;
    }

    public Gallery getGallery() {
        return gallery;
    }

    public ArrayList<CenterStory> getCenterStories() {
        return centerStories;
    }

    public ArrayList<CenterItem> getCenterItems() {
        return centerItems;
    }

    public ArrayList<CustomHolder> getCustomHolders() {
        return customHolders;
    }

    /**
     * An activity group of the "activities" section, with its activities and the professionals
     * who run them. Both lists are empty, not null, when the backend leaves them out.
     */
    public static class ActivityGroup {

        @SerializedName("group_id")
        private String groupId;
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * Starts empty so callers can loop without a null check when the key is absent; Gson still
         * replaces it with null when the JSON carries an explicit null.
         */
        @SerializedName("activities")
        private ArrayList<Activity> activities = new ArrayList<>();
        @SerializedName("professionals")
        private ArrayList<Professional> professionals = new ArrayList<>();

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

        public ArrayList<Professional> getProfessionals() {
            return professionals;
        }

        /**
         * Summary of one activity of the group. wdays are the weekdays it runs on, as numbers for
         * DateUtils.getWeekDays.
         */
        public static class Activity {

            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("description")
            private String description;
            /**
             * Length of one admission in minutes; null when absent, so unboxing needs a check.
             */
            @SerializedName("admission_duration_minutes")
            private Integer admissionDurationMinutes;
            /**
             * No initializer, unlike the group's lists, so it is null when the key is absent.
             */
            @SerializedName("wdays")
            private ArrayList<Integer> wdays;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public Integer getAdmissionDurationMinutes() {
                return admissionDurationMinutes;
            }

            public ArrayList<Integer> getWdays() {
                return wdays;
            }
        }
    }

    /**
     * A link of the "custom_webviews" section: a titled tile with an image that opens url in the
     * web view.
     */
    public static class CustomHolder {

        @SerializedName("title")
        private String title;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("url")
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
