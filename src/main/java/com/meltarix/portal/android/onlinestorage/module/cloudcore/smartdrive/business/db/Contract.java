package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

public final class Contract {

    public static String providerAuthority;
    public static Uri baseURI;

    /**
     * Returns early once both fields are set, so a later call with another context keeps the first
     * authority.
     */
    public static void initBaseUris(Context context) {
        if (null != providerAuthority &&
                null != baseURI) {
            return;
        }

        providerAuthority = getAuthority(context);

        baseURI = new Uri.Builder()
                .authority(getAuthority(context))
                .scheme(ContentResolver.SCHEME_CONTENT)
                .build();
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".restfsprovider";
    }

    public static Uri getURI(AccountId accountId) {
        if (accountId == null || StringUtils.isEmpty(accountId.getValue())) {

            throw new IllegalArgumentException("accountId is empty");
        }

        return baseURI.buildUpon()
                .appendPath(accountId.getValue())
                .build();
    }

    public static Uri getResourceMetaUpsertUri(AccountId accountId){
        // The encoded appends give .../abc/resource/meta/upsert; appendEncodedPath keeps each
        // slash as a path separator instead of escaping it.
        return getURI(accountId).buildUpon()
                .appendEncodedPath("resource/meta")
                .build()
                .buildUpon()
                .appendEncodedPath("upsert")
                .build();
    }

    public static Uri getBaseAccountUri(AccountId accountId) {

        // Sets the same content scheme that baseURI already carries, so the result is unchanged.
        return getURI(accountId).buildUpon()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .appendEncodedPath("userinfo/account")
                .build();
    }

    public static Uri getBaseResourceUri(AccountId accountId) {
        return getURI(accountId).buildUpon()
                .appendEncodedPath("resource")
                .build();
    }

    public static Uri getBaseResourceShareUri(AccountId accountId) {
        return getURI(accountId).buildUpon()
                .appendEncodedPath("resource/share")
                .build();

    }

    public static Uri getBaseResourceContainerUri(AccountId accountId) {

        return getURI(accountId).buildUpon()
                .appendEncodedPath("container")
                .build();
    }

    public enum QUOTA_TYPES {
        CONTENT_SIZE("CONTENT_SIZE"),
        GUEST_TRAFFIC("GUEST_TRAFFIC"),
        NUMBER_RESOURCES("NUMBER_RESOURCES"),
        TRAFFIC_DOWNLOAD("TRAFFIC_DOWNLOAD"),
        TRAFFIC_UPLOAD("TRAFFIC_UPLOAD");

        /**
         * Holds text equal to each constant's own name().
         */
        public final String name;

        QUOTA_TYPES(String name) {
            this.name = name;
        }
    }

    public enum SystemFolder {
        /**
         * Arguments are writable, selectable, browsable and the int code; each code is a distinct
         * negative number from -1 to -5.
         */
        ROOT(true, false, true, -1),
        MOUNT(false, false, false, -2),
        TRASH(true, false, true, -3),
        ATTACHMENT(true, true, true, -4),
        PICTURE(true, true, true, -5);

        private final boolean mWritable;
        private final boolean mSelectable;
        private final boolean mBrowsable;
        private final int value;

        SystemFolder(boolean writable, boolean selectable, boolean browsable, int value) {
            this.mWritable = writable;
            this.mSelectable = selectable;
            this.mBrowsable = browsable;
            this.value = value;
        }

        public static final String PREFIX = "resourceAlias/";

        public String getResourceId() {
            return PREFIX + name();
        }

        public boolean isWritable() {
            return mWritable;
        }

        public boolean isBrowsable() {
            return mBrowsable;
        }

        public int getIntValue() {
            return value;
        }

        public static SystemFolder fromIntValue(Integer aliasType) {
            for (SystemFolder folder : SystemFolder.values()) {
                // The Integer argument is unboxed for this comparison, so null throws
                // NullPointerException. For example, -3 returns TRASH, while 0 matches nothing and
                // throws.
                if (aliasType == folder.getIntValue()) {
                    return folder;
                }
            }
            throw new IllegalArgumentException("There is no System Folder with int value:" + aliasType);
        }

        public static SystemFolder valueOfResourceId(String resourceId) {

            if (resourceId.startsWith(PREFIX)) {
                // PREFIX holds no regex metacharacters, so replaceFirst strips it literally:
                // "resourceAlias/TRASH" becomes TRASH. An unknown suffix makes valueOf throw
                // IllegalArgumentException.
                resourceId = resourceId.replaceFirst(PREFIX, "");
                return SystemFolder.valueOf(resourceId);
            } else {
                throw new RuntimeException(resourceId);
            }
        }

        public static boolean isSystemFolder(String resourceId) {
            // Checks only the prefix, so "resourceAlias/FOO" counts here even though
            // valueOfResourceId would throw for it.
            return resourceId.startsWith(PREFIX);
        }

        public static boolean isResourceWritable(String resourceId) {
            // Reports only MOUNT as not writable; every other id returns true, including ids that
            // are not system folders.
            return !MOUNT.getResourceId().equals(resourceId);
        }
    }
}
