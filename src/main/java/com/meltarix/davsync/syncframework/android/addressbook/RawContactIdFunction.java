/*
 * Derives a contact id from a raw contact row: sourceid, if present, is parsed as a URI into a
 * UriId; otherwise sync2 becomes a StringId.
 */
package com.meltarix.davsync.syncframework.android.addressbook;


import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.UriId;

import java.net.URI;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

public final class RawContactIdFunction implements Function {
    @Override // org.dmfs.jems.function.Function
    public final Object value(Object rawContactRow) {
        RowSnapshot rowSnapshot = (RowSnapshot) rawContactRow;
        Optional data = rowSnapshot.values().data("sourceid", sourceId -> new UriId<>(Contact.TYPE, URI.create((String) sourceId)));
        // For example, a null sourceid with sync2 "abc" gives a StringId of "abc". With neither
        // column set, value() on the absent Optional throws, and a sourceid that is not a valid
        // URI makes URI.create throw IllegalArgumentException.
        return data.isPresent() ? data.value() : rowSnapshot.values().data("sync2", uid -> new StringId<>(Contact.TYPE, (String) uid)).value();
    }
}
