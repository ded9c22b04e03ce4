/*
 * Builds the contacts-provider data row for a photo from three parts: the photo MIME type, the raw
 * image bytes in the PHOTO column, and the photo's server URI as text in SYNC1. PhotoRowData wraps
 * the composite.
 */
package com.meltarix.davsync.syncframework.android.contacts.data;

import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.PhotoRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Photo;

import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.jems.function.Function;

/**
 * The data row of a photo: the image itself and, in DATA_SYNC1, where the server keeps it.
 */
public final class PhotoRowDataFunction implements Function<Photo, RowData<ContactsContract.Data>>
{
    @Override
    public RowData<ContactsContract.Data> value(Photo photo)
    {
        // When photoUri is null, null is passed for SYNC1 and toString is not called. The image
        // bytes go to the builder through a lambda rather than a RowData class.
        return new PhotoRowData(new Composite<ContactsContract.Data>(
                new MimeTypeData(CommonDataKinds.Photo.CONTENT_ITEM_TYPE),
                (transactionContext, builder) -> builder.withValue(CommonDataKinds.Photo.PHOTO, photo.imageData()),
                new CharSequenceRowData<>(photo.photoUri() == null ? null : photo.photoUri().toString(), ContactsContract.Data.SYNC1)));
    }
}
