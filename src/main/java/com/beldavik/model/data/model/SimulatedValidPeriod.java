/*
 * Pair of valid-from and end-of-term strings read from JSON. It can travel between Android
 * components as a Parcelable and can also be Java-serialized. The Parcel form holds just the two
 * strings.
 */
package com.beldavik.model.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimulatedValidPeriod implements Parcelable, Serializable {

    @SerializedName("valid_from")
    private String validFrom;

    @SerializedName("end_of_term_at")
    private String endOfTermAt;

    /**
     * Gives a blank instance whose fields stay null until set.
     */
    public SimulatedValidPeriod() {

    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getEndOfTermAt() {
        return endOfTermAt;
    }

    public void setEndOfTermAt(String endOfTermAt) {
        this.endOfTermAt = endOfTermAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor, or the two values come
        // back swapped.
        dest.writeString(this.validFrom);
        dest.writeString(this.endOfTermAt);
    }

    SimulatedValidPeriod(Parcel in) {
        this.validFrom = in.readString();
        this.endOfTermAt = in.readString();
    }

    /**
     * Android calls this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SimulatedValidPeriod> CREATOR = new Parcelable.Creator<SimulatedValidPeriod>() {
        @Override
        public SimulatedValidPeriod createFromParcel(Parcel source) {
            return new SimulatedValidPeriod(source);
        }

        @Override
        public SimulatedValidPeriod[] newArray(int size) {
            return new SimulatedValidPeriod[size];
        }
    };
}
