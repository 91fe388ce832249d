/*
 * Holds one leaderboard, filled from JSON by Gson and stored as a DBFlow model, with its date
 * range, column definitions in values, the name of its sort column and its top rows. Apart from
 * plain accessors, getDefaultSortBy picks the column whose name equals sortBy, else the first
 * column, and getDateRangeString formats the two dates as day/month inside a string resource.
 * topLeaderboardRows is excluded from the table by ColumnIgnore, so it is carried in JSON only and
 * has a getter but no setter.
 */
package com.beldavik.model.data.model;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.beldavik.R;
import com.beldavik.Timp;
import com.beldavik.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Leaderboard extends BaseModel implements CommonBaseModel {

    @SerializedName("id") private String id;
    @SerializedName("branch_building_id") private String branchBuildingId;
    @SerializedName("name") private String name;
    @Expose
    @SerializedName("date_from") private Date dateFrom;
    @Expose
    @SerializedName("date_to") private Date dateTo;
    @Expose
    @SerializedName("removed") private Boolean removed;
    @Expose
    @SerializedName("suscriptions_can_add_row") private Boolean suscriptionsCanAddRow;
    @Expose
    @SerializedName("values") private ArrayList<LeaderboardColumn> values;
    @Expose
    @SerializedName("sort_by") private String sortBy;
    @Expose
    @SerializedName("leaderboard_rows_count") private Integer leaderboardRowsCount;
    @Expose
    @SerializedName("created_at") private Date createdAt;
    @Expose
    @SerializedName("updated_at") private Date updatedAt;
    @Expose
    @SerializedName("top_leaderboard_rows")
    @ColumnIgnore
    private ArrayList<LeaderboardRow> topLeaderboardRows;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranchBuildingId() {
        return branchBuildingId;
    }

    public void setBranchBuildingId(String branchBuildingId) {
        this.branchBuildingId = branchBuildingId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public Boolean isRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    public Boolean isSuscriptionsCanAddRow() {
        return suscriptionsCanAddRow;
    }

    public void setSuscriptionsCanAddRow(Boolean suscriptionsCanAddRow) {
        this.suscriptionsCanAddRow = suscriptionsCanAddRow;
    }

    public ArrayList<LeaderboardColumn> getValues() {
        return values;
    }

    public void setValues(ArrayList<LeaderboardColumn> values) {
        this.values = values;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public Integer getLeaderboardRowsCount() {
        return leaderboardRowsCount;
    }

    public void setLeaderboardRowsCount(Integer leaderboardRowsCount) {
        this.leaderboardRowsCount = leaderboardRowsCount;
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

    /**
     * With no setter, this list is only set directly on the field, for example by Gson
     * deserialization, and stays null for an instance built any other way.
     */
    public ArrayList<LeaderboardRow> getTopLeaderboardRows() {
        return topLeaderboardRows;
    }

    public LeaderboardColumn getDefaultSortBy() {
        // Column named by sortBy, falling back to the first column
        LeaderboardColumn returnLeaderboardColumn = Iterables.find(this.values, new Predicate<LeaderboardColumn>() {
            @Override
            public boolean apply(LeaderboardColumn input) {
                // The first column in list order whose name equals sortBy wins; if none matches,
                // find returns the null default given as its last argument.
                return Objects.equals(input.getName(), Leaderboard.this.sortBy);
            }
        }, null);

        if (returnLeaderboardColumn == null) {
            // An empty values list makes get(0) throw, which is caught so the method returns null;
            // for example, sortBy "points" with columns named rank and score returns the rank
            // column.
            try {
                returnLeaderboardColumn = this.values.get(0);
            } catch (IndexOutOfBoundsException e) {
                returnLeaderboardColumn = null;
            }
        }
        return returnLeaderboardColumn;
    }

    public String getDateRangeString() {
        String returnString = null;
        // Both dates must be set; if either is null no text is built and the method returns null.
        if (dateFrom != null && dateTo != null) {
            // "dd/MM" keeps only day and month, so 5 March becomes 05/03 and the year is dropped.
            SimpleDateFormat monthFormat = new SimpleDateFormat("dd/MM");
            String fromDateString = monthFormat.format(dateFrom);
            String toDateString = monthFormat.format(dateTo);
            // The two formatted dates are passed as the format arguments of the
            // separator_hyphen_spaces string resource, read through Timp.getContext().
            returnString = Timp.getContext().getString(R.string.separator_hyphen_spaces, fromDateString, toDateString);
        }

        return returnString;
    }
}
