/*
 * Exposes a multiget or sync response as a vCard resource, reading the address data, ETag and href
 * from the wrapped Response on each call rather than storing them.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook.backend;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.Response;

import ezvcard.VCard;

import java.net.URI;

public final class CardDavVCardResource implements VCardResource {

    private final Response response;


    public CardDavVCardResource(Response response) {
        this.response = response;
    }

    @Override
    public VCard vCard() {
        return response.propertyValue(DavProperties.ADDRESS_DATA);
    }

    @Override
    public String etag() {
        return response.propertyValue(DavProperties.GETETAG);
    }

    @Override
    public URI uri() {
        return response.href();
    }

}
