package com.velrolia.android.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.velrolia.android.sdk.Assets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FileUtil {

    /**
     * Looks up the Assets getter derived from the file name and returns its content decoded from Base64.
     *
     * @param filename name of the asset file
     * @return The decoded asset, or an empty string if no matching getter exists or it fails.
     */
    public static String getBase64Asset(String filename) {
        String base64Asset = "";
        String assetsClassFilename = filename.replaceAll("-|\\.|@", "");
        assetsClassFilename = "get" + (assetsClassFilename.length() > 0 ? assetsClassFilename.substring(0, 1).toUpperCase() + assetsClassFilename.substring(1) : assetsClassFilename);

        Method m = null;
        try {
            m = Assets.class.getMethod(assetsClassFilename);
        } catch (NoSuchMethodException ignore) {
        }

        if (m != null) {
            try {
                // The getter is invoked with a null receiver, so only a static getter can succeed;
                // a reflection failure leaves the empty string.
                base64Asset = (String) m.invoke(null);
                base64Asset = new String(Base64.decode(base64Asset, Base64.DEFAULT));
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignore) {
            }
        }

        return base64Asset;
    }

    /**
     * Returns null when the input is not valid Base64 or the bytes cannot be decoded as an image.
     */
    public static Bitmap stringToBitmap(String image) {
        try {
            byte[] data = Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception ignore) {
        }

        return null;
    }
}
