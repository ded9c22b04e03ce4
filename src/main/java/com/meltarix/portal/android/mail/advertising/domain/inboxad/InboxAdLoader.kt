/*
 * Contract for preloading inbox and endless ads for an account and folder, and for checking
 * whether an ad is ready.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad

import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import com.meltarix.portal.android.mail.types.FolderType

interface InboxAdLoader {

    fun preloadAds(index: Int, accountId: Long, folderType: FolderType)

    fun preloadEndlessAd(endlessInboxAdData: InboxAdWithImages)

    fun isAdReady(accountId: String, folderId: String): Boolean
}
