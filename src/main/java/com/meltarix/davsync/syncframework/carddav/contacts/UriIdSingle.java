package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.defaults.UriId;

import org.dmfs.jems.single.Single;

/**
 * A {@link Single} that is always the same {@link UriId}
 */
public final class UriIdSingle implements Single<UriId> {

    private final UriId uriId;

    public UriIdSingle(UriId id)
    {
        this.uriId = id;
    }

    @Override
    public UriId value() {
        return uriId;
    }
}
