/*
 * Adapts a vCard URL property to the Url contract, deriving both its id and its URI from the
 * property's text value.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Url;
import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.Id;

import java.net.URI;

/**
 * Implementation of {@link Url} that is backed by a vCard URL property.
 */
public final class VCardUrl implements Url
{

    public final ezvcard.property.Url url;


    public VCardUrl(ezvcard.property.Url url)
    {
        this.url = url;
    }


    @Override
    public final int getType()
    {
        return 7;
    }


    /**
     * An entry with a parseable URI gets an id keyed by that URI. Unparseable entries share the
     * bare type id, so they are not told apart by value.
     */
    @Override
    public final Id<Url> id()
    {
        final URI uri = uri();
        if (uri == null)
        {
            return new TypeId<>(Url.TYPE);
        }
        return new UriId<>(Url.TYPE, uri);
    }


    @Override
    public final URI uri()
    {
        try
        {
            return URI.create(url.getValue());
        }
        catch (IllegalArgumentException e)
        {
            // the value is not a valid URI
            return null;
        }
    }
}
