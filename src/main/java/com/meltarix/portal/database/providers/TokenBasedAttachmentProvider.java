/*
 * Variant of AttachmentProvider that only serves URIs carrying a short-lived random token.
 * createAuthorizedUri issues such a URI under a separate authority and records its expiry in a
 * static map. isAuthorized is called by openFile and query; it purges expired entries and then
 * requires an exact match. Authorized requests are rewritten to the base provider's authority,
 * keeping only the path, before the inherited lookups run.
 */
package com.meltarix.portal.database.providers;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import java.io.FileNotFoundException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TokenBasedAttachmentProvider extends AttachmentProvider {

    public static final SecureRandom random = new SecureRandom();
    /**
     * Keyed by the full issued URI, token query included, with the expiry in
     * SystemClock.elapsedRealtime milliseconds; within this class it is read and changed only by
     * the two synchronized static methods.
     */
    public static final HashMap<Uri, Long> authorizedUris = new HashMap<>();

    public static synchronized Uri createAuthorizedUri(Context context, Uri uri) {
        Uri.Builder builder = Uri.parse("content://" + context.getPackageName() + ".tokenaccess.attachmentprovider").buildUpon();
        String token = String.valueOf(random.nextLong());
        // 15 * 60 * 1000 = 900000 ms, so a token lasts fifteen minutes on the elapsed-realtime
        // clock, which keeps counting through deep sleep.
        long timeout = SystemClock.elapsedRealtime() + 15 * 60 * 1000;
        builder.path(uri.getPath());
        builder.appendQueryParameter("token", token);

        Uri authorizedUri = builder.build();
        authorizedUris.put(authorizedUri, timeout);
        return authorizedUri;
    }

    public static synchronized boolean isAuthorized(Uri uri) {
        long currentTimeInMillis = SystemClock.elapsedRealtime();
        List<Uri> expiredEntries = new ArrayList<>();
        for (Map.Entry<Uri, Long> entry : authorizedUris.entrySet()) {
            Uri authorizedUri = entry.getKey();
            Long timeout = entry.getValue();
            // Expired keys are collected first and removed afterwards, because removing from the
            // map while iterating its entry set would throw ConcurrentModificationException.
            if (timeout < currentTimeInMillis) {
                expiredEntries.add(authorizedUri);
            }
        }
        for (Uri expiredUri : expiredEntries) {
            authorizedUris.remove(expiredUri);
        }
        return authorizedUris.containsKey(uri);
    }

    @Override
    public String getType(Uri uri) {
        // Rewrites to the base authority with the same path; the token query parameter is not
        // carried over.
        Uri.Builder builder = AttachmentProvider.getContentURI().buildUpon();
        builder.path(uri.getPath());
        String type = super.getType(builder.build());
        return type;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        ParcelFileDescriptor parcelFileDescriptor = openFile(uri, mode);
        if (parcelFileDescriptor != null) {
            return new AssetFileDescriptor(parcelFileDescriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
        } else {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!isAuthorized(uri)) {
            throw new SecurityException("URI does not contain a valid access token.");
        }

        // Any mode other than "r" in either case, including "rw", is refused before the file is
        // touched.
        if (!mode.equalsIgnoreCase("r")) {
            throw new SecurityException("Only read access (r) is allowed as mode (Mode: " + mode + ")");
        }

        Uri.Builder builder = AttachmentProvider.getContentURI().buildUpon();
        builder.path(uri.getPath());

        return super.openFile(builder.build(), mode);
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        if ("*/*".equals(mimeTypeFilter)) {
            return openAssetFile(uri, "r");
        }
        String baseType = getType(uri);
        if (baseType != null) {
            int length = mimeTypeFilter.length();
            if (length == 3 && mimeTypeFilter.equals("*/*")) {
                return openAssetFile(uri, "r");
            }
            int slashIndex = mimeTypeFilter.indexOf('/');
            if (slashIndex > 0) {
                if (length == slashIndex + 2 && mimeTypeFilter.charAt(slashIndex + 1) == '*') {
                    // Filter of the form "type/*": only the type part has to match.
                    if (mimeTypeFilter.regionMatches(0, baseType, 0, slashIndex + 1)) {
                        return openAssetFile(uri, "r");
                    }
                } else if (mimeTypeFilter.equals(baseType)) {
                    return openAssetFile(uri, "r");
                }
            }
        }
        // Reached when getType returns null, the filter has no '/' after its first character, or
        // neither the wildcard nor the exact form matches.
        throw new FileNotFoundException("Can't open " + uri + " as type " + mimeTypeFilter);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!isAuthorized(uri)) {
            throw new SecurityException("URI does not contain a valid access token.");
        }

        List<String> pathSegments = uri.getPathSegments();
        // Only a single segment, the attachment id, is accepted; the URI goes to the parent
        // unchanged because it reads only that segment, and selection and sort order are
        // discarded.
        if (pathSegments.size() != 1) {
            throw new SecurityException("URI is required to contain database name and attachment id.");
        }

        return super.query(uri, projection, null, null, null);
    }

}
