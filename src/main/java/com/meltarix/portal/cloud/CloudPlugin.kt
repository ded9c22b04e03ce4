/*
 * Declares the cloud features the mail app calls. These cover MailDrop uploads and their HTML
 * summary, cloud access checks and the upsell screen, save-to-folder intents, and scheduling or
 * cancelling a background upload by a string id.
 */
package com.meltarix.portal.cloud

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.maildrop.MailDropUploadState

import kotlinx.coroutines.flow.Flow

interface CloudPlugin {
    fun uploadViaMailDrop(uris: java.net.URI): Flow<MailDropUploadState>
    fun parseMailDropStateToHtml(files: List<MailDropUploadState.Success>): String
    fun getCloudTestGroups(): java.util.ArrayList<Any>
    fun cloudAccessFlow(accountId: String): Flow<Boolean>
    fun getCloudAccessUpsellIntent(): android.content.Intent
    fun getSaveToCloudFolderIntent(uri: android.net.Uri): android.content.Intent
    fun startUploadToCloud(
        uri: android.net.Uri,
        accountId: AccountId,
        startDelay: Long,
    ): String?
    fun cancelUploadToCloud(workerId: String)
}
