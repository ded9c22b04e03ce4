/*
 * Decodes image bytes into a bitmap and produces a cropped, optionally downscaled JPEG of it.
 * Callers set the public clipping and scale fields after construction and then call
 * getCroppedPhotoData. By default those fields cover the whole image at full size. An unedited
 * photo comes back as a copy of the original bytes, with no recompression.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

import timber.log.Timber;

public final class PhotoEditor {

    public final byte[] photoData;
    public final int width;
    public final int height;
    public final Bitmap bitmap;

    public int clippingLeft = 0;
    public int clippingTop = 0;
    public int clippingWidth;
    public int clippingHeight;
    public float scale = 1;


    public PhotoEditor(byte[] bytes) {
        photoData = bytes.clone();
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IllegalArgumentException("Could not decode image data.");
        }
        width = bitmap.getWidth();
        clippingWidth = width;
        height = bitmap.getHeight();
        clippingHeight = height;
    }


    public final byte[] getCroppedPhotoData() {
        Bitmap bitmap;
        // Only a scale below 1 is applied, so the image is never enlarged. A scale of 1 or more
        // falls through to plain cropping.
        if (scale < 1) {
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            bitmap = Bitmap.createBitmap(this.bitmap, clippingLeft, clippingTop, clippingWidth, clippingHeight, matrix, true);
            Timber.i("cropped & scaled photo from %dx%d down to %dx%d", width, height, bitmap.getWidth(), bitmap.getHeight());
        } else if (clippingWidth < width || clippingHeight < height) {
            bitmap = Bitmap.createBitmap(this.bitmap, clippingLeft, clippingTop, clippingWidth, clippingHeight);
            Timber.i("cropped photo from %dx%d to %dx%d", width, height, bitmap.getWidth(), bitmap.getHeight());
        } else {
            return photoData.clone();
        }

        // Quality drops by 2 before each attempt, giving 90, 88 and so on down to 10. The loop
        // stops at the first result of at most 55 * 1024 = 56320 bytes; if quality 10 is still
        // larger, that last result is returned.
        int quality = 92;
        byte[] resultData;

        // lower the JPEG quality until the result fits the size limit
        do {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            quality -= 2;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            resultData = os.toByteArray();
        } while (resultData.length > 55 * 1024 && quality > 10);

        Timber.v("photo size before editing: %d - after editing: %d (quality: %d)", photoData.length, resultData.length, 90);

        return resultData;
    }

}
