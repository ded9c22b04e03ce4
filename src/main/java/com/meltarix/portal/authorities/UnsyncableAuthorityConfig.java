/*
 * Represents an authority that must not be synced. syncable() returns false, while authority, uri,
 * scope and permissions all throw UnsupportedOperationException, so callers must check syncable()
 * before reading them. It has no state, so writing it to a parcel writes nothing, and reading one
 * back just builds a new instance.
 */
package com.meltarix.portal.authorities;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.davsync.syncservice.setup.AuthorityConfig;

import java.net.URI;

/**
 * An {@link AuthorityConfig}, that declares an authority as unsyncable.
 *
 */
public final class UnsyncableAuthorityConfig implements AuthorityConfig {
    public static final UnsyncableAuthorityConfig INSTANCE = new UnsyncableAuthorityConfig();

    public static final Parcelable.Creator<UnsyncableAuthorityConfig> CREATOR = new Parcelable.Creator<UnsyncableAuthorityConfig>() {
        @Override
        public UnsyncableAuthorityConfig createFromParcel(final Parcel source) {
            // Nothing was written, so nothing is read. The result behaves like INSTANCE but is a
            // separate object, so test it with syncable() or instanceof, not ==.
            return new UnsyncableAuthorityConfig();
        }

        @Override
        public UnsyncableAuthorityConfig[] newArray(final int size) {
            return new UnsyncableAuthorityConfig[size];
        }
    };

    @Override
    public String authority() {
        throw new UnsupportedOperationException("UnsyncableAuthorityConfig has no authority");
    }

    @Override
    public boolean syncable() {
        return false;
    }

    @Override
    public URI uri() {
        throw new UnsupportedOperationException("UnsyncableAuthorityConfig has no uri");
    }

    @Override
    public String scope() {
        throw new UnsupportedOperationException("UnsyncableAuthorityConfig has no scope");
    }

    @Override
    public String[] permissions() {
        throw new UnsupportedOperationException("UnsyncableAuthorityConfig has no permissions");
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
