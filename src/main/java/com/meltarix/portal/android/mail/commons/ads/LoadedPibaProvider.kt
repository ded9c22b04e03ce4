package com.meltarix.portal.android.mail.commons.ads

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.types.FolderType

import java.util.concurrent.ConcurrentHashMap

internal class LoadedPibaProvider(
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

    fun removeExpiredAds() {
        // take out the expired entries while removing them from the map
        val extracted = LinkedHashSet<Map.Entry<String, GoogleAdData>>()
        // Entries are removed before destroy() runs, so getGoogleAd never hands out an ad that has
        // already been destroyed.
        sharedGoogleAds.entries.removeAll { entry ->
            val expired = entry.value.isExpired
            if (expired) {
                extracted.add(entry)
            }
            expired
        }
        for (entry in extracted) {
            entry.value.unifiedNativeAd.destroy()
        }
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

    inner class GoogleAdData(
        val unifiedNativeAd: NativeAd,
        expiresAt: Long,
        adUnitId: String,
        val targetingParameter: Map<String, String>,
        val ppid: String,
        folder: String,
        position: Int,
    ) : BaseAdData(
        expiresAt,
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
