/*
 * Adapts a vCard photo property to the Photo contract. A photo with a URL is fetched through the
 * supplied function and cut to a centered square of at most 720 pixels per side. A photo without a
 * URL returns its embedded bytes, and photoUri decides which of the two paths imageData takes.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Photo;
import com.meltarix.davsync.syncframework.model.Id;

import java.net.URI;

import org.dmfs.jems.function.FragileFunction;

import timber.log.Timber;

/**
 * Implementation of {@link Photo} that is backed by a vCard photo property.
 */
public final class VCardPhoto implements Photo
{
    public final ezvcard.property.Photo               photo;
    public final FragileFunction<URI, byte[], Exception> photoFunction;


    public VCardPhoto(FragileFunction<URI, byte[], Exception> photoFunction, ezvcard.property.Photo photo)
    {
        this.photo = photo;
        this.photoFunction = photoFunction;
    }


    @Override
    public final Id<Photo> id()
    {
        return ID;
    }


    @Override
    public final byte[] imageData()
    {
        // Load and crop the photo from its URI if there is one, otherwise return the embedded data
        final URI photoUri = photoUri();
        if (photoUri != null)
        {
            try
            {
                // Any failure while fetching or editing, including one thrown by the function, is
                // caught below and yields null rather than the embedded data.
                PhotoEditor pe = new PhotoEditor(photoFunction.value(photoUri));
                int limitSide = 720;
                // crop to a centered square and scale down to at most 720x720px
                int width = pe.clippingWidth;
                int height = pe.clippingHeight;
                if (width != height)
                {
                    // Example: 1000x600 gives a side of 600, which moves the left edge by 200 and
                    // the top by 0, so the middle square is kept.
                    final int newSideSize = Math.min(width, height);
                    pe.clippingLeft += (pe.clippingWidth - newSideSize) / 2;
                    pe.clippingTop += (pe.clippingHeight - newSideSize) / 2;
                    pe.clippingWidth = newSideSize;
                    pe.clippingHeight = newSideSize;
                    width = height = newSideSize;

                }
                // Both sides are equal at this point. A side of 1200 gives a scale of 720/1200 =
                // 0.6, and sides of 720 or less keep the editor's own scale.
                if (width > limitSide || height > limitSide)
                {
                    pe.scale = Math.min(((float) limitSide) / width, ((float) limitSide) / height);
                }

                byte[] scaledPhotoData = pe.getCroppedPhotoData();
                return scaledPhotoData;
            }
            catch (Exception e)
            {
                Timber.e(e, "Could not load photo from %s", photoUri());
                return null;
            }
        }
        return photo.getData();
    }


    @Override
    public final URI photoUri()
    {
        final String url = photo.getUrl();
        try
        {
            // A missing URL means the photo is embedded. A malformed URL is logged and also
            // treated as no URI, so imageData falls back to the embedded data.
            return url == null ? null : URI.create(url);
        }
        catch (IllegalArgumentException e)
        {
            Timber.e(e, "Invalid photo URI %s", url);
            return null;
        }
    }
}
