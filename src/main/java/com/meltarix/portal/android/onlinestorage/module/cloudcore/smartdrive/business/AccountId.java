/*
 * Wraps a non-empty account identifier string as a value object that can be built from the first
 * path segment of a Uri, from JSON, or from a Parcel, and written back out to JSON and Parcels.
 * Equality, hash code and toString all delegate to the wrapped string, so two instances holding
 * the same text act as the same key in maps and sets.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.lib.string.StringUtils;

import java.util.List;

public class AccountId implements Parcelable {

    /**
     * Shared sentinel instance whose text is "empty", since the String constructor rejects an
     * actually empty string.
     */
    public static final AccountId EMPTY = new AccountId("empty");

    public AccountId(Uri uri) {

        List<String> segments = uri.getPathSegments();
        // For example, a Uri with path /abc/resource yields "abc"; a Uri with no path segments, or
        // an empty first one, throws instead.
        if (segments.isEmpty() || StringUtils.isEmpty(segments.get(0))) {

            throw new IllegalArgumentException("Provided uri parameter doesn't have accountId segment");
        }

        value = segments.get(0);
    }

    @JsonCreator
    public AccountId(@JsonProperty("value") final String _value) {

        if (StringUtils.isEmpty(_value)) {

            throw new IllegalArgumentException("Value cannot be empty");
        }

        value = _value;
    }

    public AccountId(Parcel in) {

        // Reads the single string that writeToParcel writes, so the two must keep the same field
        // order.
        value = in.readString();
    }

    private final String value;

    @JsonGetter(value = "value")
    public String getValue() {

        return value;
    }

    @Override
    public int hashCode() {

        return value.hashCode();
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;
        // Comparing exact classes keeps a subclass instance from ever equalling a plain AccountId.
        if (other == null || other.getClass() != getClass()) return false;

        AccountId rhs = (AccountId) other;
        return value.equals(rhs.value);
    }

    @Override
    public String toString() {

        return value;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(this.value);
    }

    public static final Parcelable.Creator<AccountId> CREATOR = new Parcelable.Creator() {

        @Override
        public AccountId createFromParcel(Parcel source) {

            return new AccountId(source);
        }

        @Override
        public AccountId[] newArray(int size) {

            return new AccountId[size];
        }
    };
}
