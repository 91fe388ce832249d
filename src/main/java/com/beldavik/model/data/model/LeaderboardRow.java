/*
 * Holds one leaderboard row both as an object parsed by Gson and as a DBFlow model. The stored
 * fields tie the row to its leaderboard and subscription and carry its per-column values. The
 * embedded subscription and the two transient fields live only in memory: Gson skips transient
 * fields in both directions, and @ColumnIgnore keeps them out of the table. As a result, sortBy
 * and position hold only what their setters put in.
 */
package com.beldavik.model.data.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.Map;

/**
 * One subscription's entry in a leaderboard. values maps each column name of the leaderboard to
 * the value entered, as text.
 */
public class LeaderboardRow extends BaseModel implements CommonBaseModel {

    @SerializedName("id")
    private String id;
    @SerializedName("leaderboard_id")
    private String leaderboardId;
    /**
     * The JSON key is spelled suscription_id, as in the Suscription class; the spelling must match
     * the backend's key for the value to parse.
     */
    @SerializedName("suscription_id")
    private String suscriptionId;
    /**
     * Keys are column names as returned by LeaderboardColumn.getName. A column with no entry gives
     * null from get, and a value whose column is formatted as float still arrives as text to be
     * parsed.
     */
    @SerializedName("values")
    private Map<String, String> values;
    @SerializedName("removed")
    private Boolean removed;
    /**
     * Place sent by the backend, kept apart from the runtime position below.
     */
    @SerializedName("position_at_leaderboard")
    private Integer positionAtLeaderboard;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;
    /**
     * The subscription with its user, embedded when the rows are fetched; not stored.
     */
    @SerializedName("suscription")
    @ColumnIgnore
    private Suscription suscription;
    /**
     * Runtime state of the leaderboard screen: the value of the column the rows are sorted by
     * and the 1-based place in that order.
     */
    @ColumnIgnore
    private transient String sortBy;
    /**
     * Primitive int, so it reads 0 until setPosition is called, while real places start at 1; a 0
     * therefore means not yet ranked.
     */
    @ColumnIgnore
    private transient int position;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public void setLeaderboardId(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    public String getSuscriptionId() {
        return suscriptionId;
    }

    public void setSuscriptionId(String suscriptionId) {
        this.suscriptionId = suscriptionId;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
    }

    public Boolean isRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    public Integer getPositionAtLeaderboard() {
        return positionAtLeaderboard;
    }

    public void setPositionAtLeaderboard(Integer positionAtLeaderboard) {
        this.positionAtLeaderboard = positionAtLeaderboard;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Suscription getSuscription() {
        return suscription;
    }

    public void setSuscription(Suscription suscription) {
        this.suscription = suscription;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
