/*
 * Connects the mail sync module to the app's account preferences, Room mail database, ad
 * controller and REST helpers. Almost every call first resolves the account by name through
 * getAccount, which throws AccountUnavailableException when preferences has no such account, then
 * delegates or updates account fields and saves them. The folder etag is stored on the account
 * together with the device language at save time, so saveFoldersEtag and getFoldersEtag work as a
 * pair. Inbox ads are refreshed only when the user is not ad-free, and per folder only when the
 * stored folder type allows them.
 */
package com.meltarix.portal.core

import android.content.Context
import android.text.TextUtils
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.ads.inboxad.toInboxAdAccount
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler
import com.meltarix.portal.core.restmail.sync.SearchByMailIdTermBuilder
import com.meltarix.portal.helper.TrustedIconUtils
import com.meltarix.portal.model.Folder
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.Locale

class MailSyncModuleAdapterImpl(
        private val preferences: Preferences,
        private val mailDatabase: MailDatabase,
        private val restUiController: RestUiController,
        private val commandsProvider: CommandsProvider,
        private val context: Context,
        private val inboxAdDbInserter: InboxAdDbInserter,
        private val mailSyncExceptionHandler: MailSyncExceptionHandler,
        private val textBodyDownloader: TextBodyDownloader,
        private val searchRequestExecutor: SearchRequestExecutor,
        private val adController: AdController
) : MailSyncModuleAdapter {

    override fun getAccountId(userName: String?): Long {
        // A null user name is rejected with the same AccountUnavailableException as an unknown
        // name, before any lookup happens.
        return getAccount(userName ?: throw AccountUnavailableException()).accountId
    }

    override fun refreshSpamSetting(account: String) {
        val gmxAccount = getAccount(account)
        val command = GetSpamSettingCommand(gmxAccount.accountId, false)
        command.doCommand()
    }

    override fun getFoldersEtag(account: String): String {
        val gmxAccount = getAccount(account)

        // runBlocking holds the calling thread until the suspending DAO count returns, because
        // this override is not itself a suspend function.
        val rowCount = runBlocking {
            mailDatabase.folderDao().getFolderCount(account)
        }
        // Only the language code is compared, so a switch from en_US to en_GB keeps the stored
        // etag, while a switch from en to de yields an empty string.
        val localeLanguage = Locale.getDefault().language
        val differentLanguage = localeLanguage != gmxAccount.foldersLanguage
        // An empty etag is returned when no folders are stored for the account, or when the device
        // language differs from the one the folders were saved under. In either case the cached
        // tag is not offered for reuse.
        return if (rowCount.toLong() == 0L || differentLanguage) {
            ""
        } else gmxAccount.foldersEtag.orEmpty()

    }

    override suspend fun persistNonVirtualFolders(account: String, nonVirtualFolders: java.util.ArrayList<Folders>) {
        restUiController.updateFoldersStructure(getAccount(account), nonVirtualFolders)
    }

    override suspend fun updateInboxAds(account: String) {
        // The ad-free check runs before getAccount, so ad-free users never trigger an account
        // lookup or its AccountUnavailableException here.
        if (adController.adFreeStateProvider.isAdFree()) {
            return
        }
        inboxAdDbInserter.refreshInboxAds(getAccount(account).toInboxAdAccount())
    }

    override suspend fun updateInboxAdsForFolder(folder: Folder.ImapFolder, account: String) {
        if (adController.adFreeStateProvider.isAdFree()) {
            return
        }
        Timber.d("updateInboxAds started")

        // A folder with no stored type gives null, and the null-safe chain below keeps folderType
        // null.
        val folderTypeValue : Int? = mailDatabase.folderDao().getFolderType(account, folder.folderId)
        val folderType : FolderType? = folderTypeValue?.let { FolderType.fromValue(it) }

        // Comparing with true treats a missing folder type and a type that disallows inbox ads the
        // same way, so both return without refreshing.
        if (folderType?.isInboxAdAllowed != true) {
            return
        }

        inboxAdDbInserter.refreshInboxAdsForFolder(getAccount(account).toInboxAdAccount(), folder)
    }

    override fun saveFoldersEtag(account: String, etag: String) {
        val gmxAccount = getAccount(account)
        // Saving the language alongside the etag is what lets getFoldersEtag drop the tag once the
        // device language changes.
        gmxAccount.foldersEtag = etag
        gmxAccount.foldersLanguage = Locale.getDefault().language
        gmxAccount.save(preferences, false)
    }

    override fun saveSpecialFolders(specialFolders: HashMap<String, String>, account: String) {
        val acc = getAccount(account)
        // Each special folder name comes from the server map when its key is present, otherwise
        // from a localized string resource; for example, a map without "SENT" stores the localized
        // sent-folder name.
        acc.mInboxFolderName = specialFolders["INBOX"]
                ?: context.getString(com.meltarix.portal.mail.maillist.R.string.special_mailbox_name_inbox)
        acc.mDraftsFolderName = specialFolders["DRAFTS"]
                ?: context.getString(com.meltarix.portal.mail.R.string.special_mailbox_name_drafts)
        acc.mArchiveFolderName = specialFolders["ARCHIV"]
                ?: context.getString(com.meltarix.portal.mail.R.string.special_mailbox_name_archive_fmt)
        acc.mOutboxFolderName = specialFolders["OUTBOX"]
                ?: context.getString(com.meltarix.portal.mail.R.string.special_mailbox_name_outbox)
        acc.mSentFolderName = specialFolders["SENT"]
                ?: context.getString(com.meltarix.portal.mail.R.string.special_mailbox_name_sent)
        // Spam is the only entry without a resource fallback and gets the literal "-NONE-" when
        // the key is absent.
        acc.mSpamFolderName = specialFolders["SPAM"] ?: "-NONE-"
        acc.mTrashFolderName = specialFolders["TRASH"]
                ?: context.getString(com.meltarix.portal.mail.R.string.special_mailbox_name_trash)
        acc.save(preferences, true)

    }

    override fun getTrustedMailIcon(account: String, headers: RestMessageHeaderResponse?): String? {
        val acc = getAccount(account)
        var trustedSealURL: String?
        // Reuse the shared instance unless it was created for another account
        val trustedIconUtils = synchronized(TrustedIconUtils::class.java) {
            val current = TrustedIconUtils.trustedIconUtils
            // The shared instance is rebuilt when none exists or its account differs, and the
            // check runs under the class lock so concurrent callers cannot interleave replacing
            // it.
            if (current == null || acc != current.mAccount) {
                val utils = TrustedIconUtils(0)
                utils.trustedSealURL = null
                utils.mDensityIndex = -1.0f
                utils.mAccount = acc
                utils.initTrustedDialogURLs(acc)
                TrustedIconUtils.trustedIconUtils = utils
            }
            TrustedIconUtils.trustedIconUtils
        }
        // The seal URL is read here, and read again after any re-initialisation below.
        trustedSealURL = trustedIconUtils.trustedSealURL
        try {
            // Null headers and senders not flagged as trusted return null before any seal URL
            // re-initialisation is attempted.
            if (headers?.isTrustedSender != true) {
                return null
            }
            // An empty or null cached seal URL triggers one more initialisation from the
            // instance's own account and a fresh read; any exception from that path is logged and
            // turned into a null result.
            if (TextUtils.isEmpty(trustedIconUtils.trustedSealURL)) {
                trustedIconUtils.initTrustedDialogURLs(trustedIconUtils.mAccount)
                trustedSealURL = trustedIconUtils.trustedSealURL
            }
        } catch (e: Exception) {
            Timber.e(e, "iniTrustedMailIcons exception")
            return null
        }
        return trustedSealURL
    }

    override suspend fun downloadTextBodies(account: String, folderId: Long, responses: Folder) {

        textBodyDownloader.download(account, folderId, responses)

    }

    override fun handleFolderSyncException(accountName: String, e: Exception, folderName: String,
                                           serviceInfoMessage: String?) {
        mailSyncExceptionHandler.handleFolderSyncException(accountName, e, folderName, serviceInfoMessage)
    }

    override fun searchForMessages(account: String, mailIds: java.util.ArrayList<String>): Map<String, List<RestMessageHeaderResponse>> {
        // All mail ids are combined into one composite query term, so a single search request
        // covers the whole list.
        return searchRequestExecutor.searchForMessages(account, SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(mailIds))
    }

    /**
     * Shared lookup for every override here; an unknown account name becomes
     * AccountUnavailableException instead of a null result.
     */
    fun getAccount(account: String): Account = preferences.getAccount(account)
            ?: throw AccountUnavailableException()
}
