package com.meltarix.davsync.syncservice.setup;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URI;

/**
 * A default implementation of {@link AuthorityConfig} that contains all relevant information about an authority to sync.
 */
public final class DavAuthorityConfig implements AuthorityConfig
{

    /**
     * The name of the authority.
     */
    private final String authority;

    /**
     * The permissions a user might want to grant to the authority.
     */
    private final String[] permissions;

    /**
     * The base-url of the authority.
     */
    private final URI uri;

    /**
     * The OAuth2 scope to request.
     */
    private final String scope;


    /**
     * Create a new {@link DavAuthorityConfig} object.
     *
     * @param authority
     *         The name of the authority.
     * @param permissions
     *         the permissions a user might want to grant to the authority.
     * @param uri
     *         The base-url of the authority.
     * @param scope
     *         The OAuth2 scope to request.
     */
    @JsonCreator
    public DavAuthorityConfig(@JsonProperty("authority") final String authority,
                              @JsonProperty("permissions") final String[] permissions,
                              @JsonProperty("uri") final URI uri,
                              @JsonProperty("scope") final String scope)
    {
        this.authority = authority;
        // The array is copied here and again in permissions(), so no caller can change the stored
        // permissions. A null array throws NullPointerException here, and so does a parcel holding
        // a null array.
        this.permissions = permissions.clone();
        this.uri = uri;
        this.scope = scope;
    }


    /**
     * Return the name of the authority.
     *
     * @return the name.
     */
    @Override
    public String authority()
    {
        return this.authority;
    }


    /**
     * Return the base-url of the authority.
     *
     * @return the base-url.
     */
    @Override
    public URI uri()
    {
        return this.uri;
    }


    /**
     * Return the scope for the OAuth2 authentication.
     *
     * @return the scope string.
     */
    @Override
    public String scope()
    {
        return this.scope;
    }


    /**
     * Return whether the service supports OAuth2 authorization.
     *
     * @return <code>true</code> if the service supports OAuth2.
     */
    public boolean supportsOAuth2()
    {
        // Always true for this class.
        return true;
    }

    @Override
    public boolean syncable()
    {
        // Always true, so every authority described by this class is meant for sync.
        return true;
    }

    public String[] permissions()
    {
        return permissions.clone();
    }

    /**
     * Part of Parcelable interface. Always returns zero.
     *
     * @return zero.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }


    /**
     * Part of Parcelable interface. Writes the contents of this object to a <code>Parcel</code>.
     *
     * @param dest
     *         The <code>Parcel</code> to write this object to.
     * @param flags
     *         Ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order (authority, permissions, uri, scope) must match the read order in
        // CREATOR exactly. Parcels carry no field names.
        dest.writeString(this.authority());
        dest.writeStringArray(this.permissions());
        // The URI travels as its ASCII form, with non-ASCII characters escaped, so URI.create can
        // parse it back. A null uri throws here.
        dest.writeString(this.uri().toASCIIString());
        dest.writeString(this.scope());
    }


    /**
     * Part of Parcelable interface. Used for creating this object from a <code>Parcel</code>.
     */
    public static final Creator<DavAuthorityConfig> CREATOR = new Creator<DavAuthorityConfig>()
    {
        @Override
        public DavAuthorityConfig createFromParcel(final Parcel source)
        {
            // Java evaluates arguments left to right, so these reads run in the same order as
            // writeToParcel writes. Reordering the arguments would mix up the fields.
            return new DavAuthorityConfig(source.readString(), source.createStringArray(), URI.create(source.readString()), source.readString());
        }


        @Override
        public DavAuthorityConfig[] newArray(final int size)
        {
            return new DavAuthorityConfig[size];
        }
    };
}
