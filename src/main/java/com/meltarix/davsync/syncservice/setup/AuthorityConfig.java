package com.meltarix.davsync.syncservice.setup;

import android.os.Parcelable;

import java.net.URI;

/**
 * A descriptor that defines an Authority, how to connect to it, and what permissions are requested during intial
 * setup.
 */
public interface AuthorityConfig extends Parcelable
{
    /**
     * The name of the service.
     *
     * @return the name of the service.
     */
    String authority();


    /**
     * An array of permissions a user must grant this authority.
     *
     * @return an array of permissions
     */
    String[] permissions();


    /**
     * The service's base URL.
     *
     * @return the URI
     */
    URI uri();


    /**
     * The OAuth2 scope to request.
     */
    String scope();


    /**
     * Whether this authority can be synced at all.
     *
     * @return {@code true} if the authority is intended for sync, {@code false} otherwise.
     */
    boolean syncable();

}
