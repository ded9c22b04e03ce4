package com.meltarix.davsync.syncframework.carddav.addressbook;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.defaults.UriId;

import org.dmfs.jems.predicate.Predicate;

/**
 * A {@link Predicate} that returns true, if the etag of a {@link Directory} determined by an {@link UriId} differs from
 * that of a {@link Response} from a {@link CardDavAddressbookChangeSet}.
 *
 */
final class EtagChangedPredicate implements Predicate<UriId>
{

    public final CardDavAddressbookChangeSet set;

    public final Response response;


    /**
     * Used to skip contacts whose server etag matches the locally stored version, so unchanged
     * vCards are not rewritten.
     */
    EtagChangedPredicate(CardDavAddressbookChangeSet set, Response response)
    {
        this.set = set;
        this.response = response;
    }


    /**
     * Returns true only when the etags differ. Equal strings mean the local copy is current and no
     * update operation is produced.
     */
    @Override
    public boolean satisfiedBy(UriId argument)
    {
        return !response.propertyValue(DavProperties.GETETAG).equals(set.opposite.directory(argument).version());
    }
}
