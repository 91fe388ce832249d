/*
 * Wraps a single string so it can be carried through a Parcel, for example inside a Bundle or an
 * Intent. writeToParcel writes the string and the Parcel constructor reads it back, so the two
 * must stay in the same order. CREATOR lets the platform rebuild instances.
 */
package com.beldavik.util;

import android.os.Parcel;
import android.os.Parcelable;

public class StringParcelable implements Parcelable {

    public static final Parcelable.Creator<StringParcelable> CREATOR
            = new Parcelable.Creator<StringParcelable>() {
        public StringParcelable createFromParcel(Parcel in) {
            return new StringParcelable(in);
        }

        public StringParcelable[] newArray(int size) {
            return new StringParcelable[size];
        }
    };

    private String content;

    public StringParcelable(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    /**
     * CREATOR calls this constructor. A null string that was written is read back as null.
     */
    protected StringParcelable(Parcel in) {
        this.content = in.readString();
    }
}
