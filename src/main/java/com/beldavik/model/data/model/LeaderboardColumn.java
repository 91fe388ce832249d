package com.beldavik.model.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One column of a leaderboard: its name (the key of each row's values), a description shown as
 * hint, how its values are formatted ("float" for numbers) and its sort direction ("asc" or
 * "desc").
 */
public class LeaderboardColumn {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("format_as")
    private String formatAs;
    @Expose
    @SerializedName("order_orientation")
    private String orderOrientation;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getFormatAs() {
        return formatAs;
    }

    public String getOrderOrientation() {
        return orderOrientation;
    }
}
