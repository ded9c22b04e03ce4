/*
 * Starts an endless IBA download for a folder only when the feature is enabled, an account UUID is
 * present and the inbox ad manager allows ads for that account and folder. The unified inbox
 * downloads for the adapter's default account UUID instead, and other folders use the given UUID.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.types.FolderType

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class LoadEndlessIbaCoroutine(
    private val model: MailListFragmentViewModel,
    private val accountUuid: String?,
    private val accountId: Long,
    private val folderType: FolderType,
    private val alreadyShownUuids: List<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Placed first so that a disabled feature skips the ad permission lookup.
        if (model.isEndlessIbaFeatureDisabled()) return
        if (accountUuid != null) {
            // Even for the unified inbox, permission is checked against the caller's UUID and id,
            // though the download there may target the default account.
            val shouldAdDisplay =
                model.inboxAdManager.isInboxAdAllowed(
                    AccountId(accountUuid, accountId),
                    folderType
                )
            when (folderType) {
                FolderType.Special.UnifiedInbox -> {
                    // A null default UUID ends this branch without a download, and the lambda's
                    // accountUuid shadows the field, so the log and download below use the default
                    // UUID.
                    model.mailListModuleAdapter
                        .getDefaultAccountUuidIfNoPremiumOrMissingConsent()
                        ?.let { accountUuid ->
                            if (shouldAdDisplay) {
                                Timber.d(
                                    "shouldAdDisplayAtPosition: " +
                                        "for folder = $folderType and account $accountUuid"
                                )
                                model.endlessIbaApi.downloadEndlessIba(
                                    accountUuid,
                                    folderType,
                                    alreadyShownUuids
                                )
                            }
                        }
                }
                else -> {
                    if (shouldAdDisplay) {
                        Timber.d(
                            "shouldAdDisplayAtPosition: for folder = $folderType and account $accountUuid")
                        model.endlessIbaApi.downloadEndlessIba(
                            accountUuid,
                            folderType,
                            alreadyShownUuids
                        )
                    }
                }
            }
        }
    }
}
