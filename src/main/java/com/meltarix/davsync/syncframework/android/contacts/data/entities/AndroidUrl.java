/*
 * Adapts one contacts data row to the Url contract, with the type taken from data2 and the address
 * from data1. The id depends on whether that address parses: a parsable URI gives a UriId,
 * otherwise only a TypeId.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.IntegerParseFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.Url;
import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.Id;

import java.net.URI;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.optional.Optional;

public final class AndroidUrl implements Url {

    public final RowDataSnapshot<ContactsContract.Data> data;


    public AndroidUrl(RowDataSnapshot<ContactsContract.Data> data) {
        this.data = data;
    }


    @Override
    public int getType() {
        // When data2 holds no value, the type falls back to 0.
        Optional<Integer> typeOpt = data.data("data2", new IntegerParseFunction());
        if (typeOpt.isPresent()) {
            return typeOpt.value();
        }
        return 0;
    }


    @Override
    public URI uri() {
        // URI.create throws IllegalArgumentException on malformed text such as "a b". That
        // exception is caught here, so a bad stored address reads as null, just like a missing
        // one.
        try {
            Optional<URI> uriOpt = data.data("data1", new UriFunction());
            if (uriOpt.isPresent()) {
                return uriOpt.value();
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }


    @Override
    public Id<Url> id() {
        // Both branches use Url.TYPE; the Id class is chosen solely by whether uri() returned
        // null.
        URI uri = uri();
        return (uri == null) ?
                new TypeId<>(Url.TYPE) :
                new UriId<>(Url.TYPE, uri);
    }

}
