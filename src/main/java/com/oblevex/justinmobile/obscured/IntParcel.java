/*
 * Wraps a single int as a `Parcelable`. `writeToParcel` writes the value, and `CREATOR` rebuilds
 * an instance through the private constructor, which reads it back in the same order.
 */
package com.oblevex.justinmobile.obscured;

import android.os.Parcel;
import android.os.Parcelable;

public class IntParcel implements Parcelable {

    public static final Parcelable.Creator<IntParcel> CREATOR = new Parcelable.Creator<IntParcel>() {

        public IntParcel createFromParcel(Parcel p) {
            return new IntParcel(p);
        }

        public IntParcel[] newArray(int size) {
            return new IntParcel[size];
        }
    };
    private int value;

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constructor is private, so instances are only created from a parcel through `CREATOR`.
     */
    private IntParcel(Parcel in) {
        this.value = in.readInt();
    }
}
