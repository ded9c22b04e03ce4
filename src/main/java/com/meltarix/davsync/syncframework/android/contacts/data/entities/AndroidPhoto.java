/*
 * Adapts one contacts data row to the Photo contract. Image bytes are read from the content named
 * by the row's photo_uri column, through an injected function that opens a Uri as an asset file
 * descriptor. The remote photo URI comes from the data_sync1 column. Nothing is cached, so each
 * call queries the row again.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Photo;
import com.meltarix.davsync.syncframework.model.Id;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.NoSuchElementException;

import okio.Okio;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

import timber.log.Timber;

public final class AndroidPhoto implements Photo {

    public final RowDataSnapshot<ContactsContract.Data> data;
    public final Function<Uri, Optional<AssetFileDescriptor>> photoFunction;


    public AndroidPhoto(RowDataSnapshot<ContactsContract.Data> data, Function<Uri, Optional<AssetFileDescriptor>> photoFunction) {
        this.data = data;
        this.photoFunction = photoFunction;
    }


    @Override
    public Id<Photo> id() {
        return Photo.ID;
    }


    @Override
    public byte[] imageData() {
        // An absent column and an empty string are handled alike: because of the short-circuit,
        // photoFunction is not called and the empty array is returned.
        Optional<String> photoUriOpt = data.data("photo_uri", (String value) -> value);

        // An empty array is the "no photo" result, returned when the URI is missing, when the
        // descriptor cannot be opened, or when reading fails.
        byte[] photoBytes = new byte[0];
        // The descriptor is opened here only to test that it exists, and is closed at once. It is
        // then opened a second time below for reading.
        if ((photoUriOpt.isPresent() && !photoUriOpt.value().isEmpty()) && presentAndClosed(photoFunction.value(Uri.parse(photoUriOpt.value())))) {
            if (photoUriOpt.value().isEmpty()) {
                throw new NoSuchElementException("Delegate sieved.");
            }
            Optional<AssetFileDescriptor> assetFileDescriptorOptional = photoFunction.value(Uri.parse(photoUriOpt.value()));
            AssetFileDescriptor fileDescriptor = assetFileDescriptorOptional.value();
            // Try-with-resources closes the stream whether or not reading succeeds.
            try (InputStream photoDataStream = fileDescriptor.createInputStream()) {
                photoBytes = Okio.buffer(Okio.source(photoDataStream)).readByteArray();
            } catch (IOException exc) {
                // If the read throws, photoBytes keeps the empty array. If only closing the stream
                // throws, the bytes already read are kept and returned.
                Timber.d(exc, "Unable to load photo data");
            }
        }
        return photoBytes;
    }


    /**
     * Returns true whenever a descriptor was present, even if closing it failed; that failure is
     * only logged.
     */
    private static boolean presentAndClosed(Optional<AssetFileDescriptor> descriptorOpt) {
        if (!descriptorOpt.isPresent()) {
            return false;
        }
        try {
            descriptorOpt.value().close();
        } catch (IOException exc) {
            Timber.d(exc, "Unable to close photo descriptor");
        }
        return true;
    }


    @Override
    public URI photoUri() {
        // Returns null rather than an empty Optional when data_sync1 holds no value.
        Optional<URI> uriOpt = data.data("data_sync1", new UriFunction());

        if (uriOpt.isPresent()) {
            return uriOpt.value();
        } else {
            return null;
        }
    }

}
