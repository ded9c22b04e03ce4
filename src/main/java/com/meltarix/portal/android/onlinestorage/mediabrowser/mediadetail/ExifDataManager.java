/*
 * Looks up EXIF values by tag in an in-memory map of media metadata, with the selected account
 * read once when the object is built.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class ExifDataManager {
    /**
     * Matches a fraction of two digit runs, such as "50/1", capturing 50 and 1 as its two groups.
     */
    public static final Pattern LENS_PATTERN = Pattern.compile("(\\d+)/(\\d+)");

    public final HashMap metaDataMap = new HashMap<>();

    public final Context context;
    public final AccountId accountId;

    public ExifDataManager(Context context,
                           OnlineStorageAccountManager accountManager) {
        this.context = context;
        accountId = accountManager.getSelectedAccountId();
    }

    public String getExifValue(String exifTag) {
        // Returns null for an unknown tag and also for a stored entry whose value is null.
        if(metaDataMap.containsKey(exifTag)) {
            MediaMetaData data = (MediaMetaData) metaDataMap.get(exifTag);
            return data.exifValue;
        }
        return null;
    }
}
