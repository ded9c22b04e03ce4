/*
 * Turns the id of a contact the opposite side already holds into a tree operation that rewrites
 * that contact from one server response. The operation applies a change set built from the
 * response's vCard address data, compared against the opposite side's existing directory for the
 * same id. Photos are fetched through the change set's backend.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.carddav.contacts.UpdatedCardDavContactChangeSet;
import com.meltarix.davsync.syncframework.carddav.contacts.UpdatedContactTransformationGenerator;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.jems.function.Function;

/**
 * A {@link Function} that applies an updated {@link Contact} described by this {@link #response} to a {@link Contact} identified by it's {@link UriId}.
 *
 * The result will be a TreeOperation.
 *
 */
final class ApplyUpdatedContactFunction implements Function<UriId, TreeOperation<Addressbook>>
{

    public final CardDavAddressbookChangeSet set;

    public final Response response;


    ApplyUpdatedContactFunction(CardDavAddressbookChangeSet set, Response response)
    {
        this.set = set;
        this.response = response;
    }


    @Override
    public TreeOperation<Addressbook> value(UriId id)
    {
        // The response's etag is passed to the operation next to the change set, so the server
        // version travels with the update; the trailing argument is null.
        return new ApplyChangeSetOperation<>(
                new UpdatedCardDavContactChangeSet(
                        () -> id,
                        new UpdatedContactTransformationGenerator(
                                set.opposite.directory(id),
                                new SimpleVCardAdapter(response.propertyValue(DavProperties.ADDRESS_DATA), set.backend::photo))),
                response.propertyValue(DavProperties.GETETAG),
                null);
    }
}
