package com.meltarix.portal.android.mail.commons.ads

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.types.FolderType

import java.util.concurrent.ConcurrentHashMap

class LoadedPibaProvider(
    val timeRetriever: TimeRetriever,
) {

    /**
     * Holds one ad per ad unit identifier; a newer ad put under the same key replaces the older
     * one.
     */
    val sharedGoogleAds = ConcurrentHashMap<String, GoogleAdData>()
    val loadingGoogleAds = ConcurrentHashMap<String, (NativeAd) -> Unit>()

    fun getGoogleAd(adUnitIdentifier: String): GoogleAdData? {
        return sharedGoogleAds[adUnitIdentifier]
    }

    /**
     * Takes the expired entries out of the map and hands them back, so that the caller destroys
     * their ads (on the main thread); getGoogleAd never hands out an ad that is being destroyed.
     */
    fun removeExpiredAds(): Set<Map.Entry<String, GoogleAdData>> {
        // take out the expired entries while removing them from the map
        val extracted = LinkedHashSet<Map.Entry<String, GoogleAdData>>()
        sharedGoogleAds.entries.removeAll { entry ->
            val expired = entry.value.isExpired
            if (expired) {
                extracted.add(entry)
            }
            expired
        }
        return extracted
    }

    open inner class BaseAdData(
        val expiresAt: Long,
        val adUnitId: String,
        val folder: String,
        val position: Int,
    ) {
        /**
         * Expiry is inclusive: an ad counts as expired once now equals expiresAt. This check reads
         * System.currentTimeMillis, not timeRetriever.
         */
        val isExpired: Boolean
            get() = System.currentTimeMillis() >= expiresAt
    }

    /** The ad is null while it is only known from the database and not loaded yet. */
    inner class GoogleAdData(
        val unifiedNativeAd: NativeAd?,
        expiryDate: Long,
        adUnitId: String,
        val targetingParameter: Map<String, String>,
        val ppid: String?,
        folder: String,
        position: Int,
    ) : BaseAdData(
        expiryDate,
        adUnitId,
        folder,
        position,
    )

    companion object {
        /**
         * Virtual folders and the unified inbox map to their name. Any FolderType not listed maps
         * to an empty string.
         */
        @JvmStatic
        fun toFolderString(type: FolderType): String =
            when (type) {
                is FolderType.ImapFolder.Inbox -> "inbox"
                is FolderType.ImapFolder.Unknown -> "unknown"
                is FolderType.ImapFolder.Default -> "custom"
                is FolderType.VirtualFolder -> type.name
                is FolderType.Special.UnifiedInbox -> type.name
                else -> ""
            }
    }
}
