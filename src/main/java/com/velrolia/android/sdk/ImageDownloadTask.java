/*
 * Downloads one image off the main thread and hands it to an ImageAdView. doInBackground reads the
 * whole response for the first URL into memory and decodes it, returning null on any failure;
 * onPostExecute then sets the bitmap and sizes the view to full parent width. The imageView field
 * must be set before execute() is called.
 */
package com.velrolia.android.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velrolia.android.sdk.cache.DriveCache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public final class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    public ImageAdView imageView;

    @Override
    public final Bitmap doInBackground(String... urls) {
        // Only the first URL is used; any further arguments are ignored.
        String url = urls[0];
        Bitmap resultBm = null;
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] buf = new byte[1024];
            int n;
            while (-1 != (n = in.read(buf))) {
                out.write(buf, 0, n);
            }
            byte[] response = out.toByteArray();

            // waits until no cache write is in progress
            synchronized (DriveCache.writeLock) {
            }

            // Yields null when the bytes are not a decodable image; an empty body (length 0) also
            // gives null.
            resultBm = BitmapFactory.decodeByteArray(response, 0, response.length);

        } catch (Exception e) {
            // do nothing
        }

        return resultBm;
    }

    @Override
    public final void onPostExecute(Bitmap result) {
        // A null result still reaches setImageBitmap, which clears the image but does not report
        // the contents as ready.
        imageView.setImageBitmap(result);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);
        imageView.setCropToPadding(true);
        imageView.requestLayout();
        // Releases the view reference once the result has been applied.
        imageView = null;
    }
}
