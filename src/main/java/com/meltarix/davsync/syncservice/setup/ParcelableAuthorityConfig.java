package com.meltarix.davsync.syncservice.setup;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;

/**
 * An {@link AuthorityConfig} that implements the {@link Parcelable} interface by parcelling its delegate.
 */
public final class ParcelableAuthorityConfig implements AuthorityConfig
{
    public final AuthorityConfig delegate;


    public ParcelableAuthorityConfig(AuthorityConfig delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public String authority()
    {
        return delegate.authority();
    }


    @Override
    public String[] permissions()
    {
        return delegate.permissions();
    }


    @Override
    public URI uri()
    {
        return delegate.uri();
    }


    @Override
    public String scope()
    {
        return delegate.scope();
    }


    @Override
    public boolean syncable()
    {
        return delegate.syncable();
    }


    @Override
    public int describeContents()
    {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeParcelable stores the delegate's class name before its content, so the reading side
        // can recreate whatever concrete AuthorityConfig was wrapped.
        dest.writeParcelable(delegate, flags);
    }


    public static final Parcelable.Creator<ParcelableAuthorityConfig> CREATOR = new Parcelable.Creator<ParcelableAuthorityConfig>()
    {
        @Override
        public ParcelableAuthorityConfig createFromParcel(final Parcel source)
        {
            // This class's loader must be able to find the delegate's class. The cast fails if the
            // parcel holds a Parcelable that is not an AuthorityConfig.
            return new ParcelableAuthorityConfig((AuthorityConfig) source.readParcelable(ParcelableAuthorityConfig.class.getClassLoader()));
        }


        @Override
        public ParcelableAuthorityConfig[] newArray(final int size)
        {
            return new ParcelableAuthorityConfig[size];
        }
    };
}
