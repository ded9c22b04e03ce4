package com.meltarix.davsync.syncframework.carddav.addressbook.backend;

import java.net.URI;

import ezvcard.VCard;

/**
 * A vCard on the CardDAV server, with its location and ETag.
 */
public interface VCardResource
{
    VCard vCard();

    String etag();

    URI uri();
}
