/*
 * Implements the outbox sync module's adapter interface by routing its requests into the app's
 * account preferences, folder repository, draft and outbox repositories, crash reporting and
 * network providers. Account lookups all pass through getAccountById. The two communicator getters
 * share a create-on-first-use cache keyed by the account's converted id, held in maps owned by
 * MailCommunicatorProvider. Draft saving converts outbox representations into draft ones, persists
 * them, then syncs using the returned mail id. SmartDrive download errors are translated into the
 * sync module's permanent and non-permanent failure exception types.
 */
package com.meltarix.portal.core

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncException
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.network.OutboxSyncNetworkCommunicator
import com.meltarix.portal.android.mail.outboxsync.network.SuggestionNetworkCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.exception.MailSentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentServerSideEventException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.network.ResponseStatus
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.cloud.SmartDriveContentProviderHelper
import com.meltarix.portal.core.restmail.SmartDriveAttachmentException
import com.meltarix.portal.helper.IntentBuilder
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.trackingcrashes.CrashManager

import dagger.Lazy

import java.net.HttpURLConnection
import java.util.ArrayList

import kotlinx.coroutines.runBlocking

class MailOutboxSyncModuleAdapter(
    private val context: Context,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val draftRepo: Lazy<DraftRepo>,
    private val outboxItemConverter: OutboxItemConverter,
    private val folderRepository: FolderRepository,
    private val appMonProxy: MailAppMonProxy,
    private val crashManager: CrashManager,
    private val selectedStateRepository: SelectedStateRepository,
    private val outboxRepo: Lazy<OutboxRepo>,
) : OutboxSyncModuleAdapter {

    /**
     * A new provider is built on each call, and the activity options bundle it produces is
     * returned.
     */
    override fun getAndroid15Options(): Bundle {
        val options11 = Android15ActivityOptionsProvider()
        return options11.getAndroid15ActivityOptions()
    }

    /**
     * When the account has no Drafts folder, the intent is built with Folder.Invalid instead of
     * failing.
     */
    override suspend fun getDraftFolderIntent(accountId: Long): Intent {
        val draftsFolder = folderRepository.getMailFolder(accountId, FolderType.ImapFolder.Drafts)
        val draftFolder: Folder = draftsFolder?.let { Folder.withFolderId(it.id, false) }
            ?: Folder.Invalid
        return IntentBuilder.createIntentOpenFromIntentOrWidget(context, accountId, draftFolder, true, false)
    }

    @Throws(RequestException::class)
    override fun getOutboxSyncServiceCommunicator(accountId: Long): OutboxSyncNetworkCommunicator {
        // A missing account raises AccountUnavailableException, so this method never returns for
        // an unknown id.
        val account = getAccountById(accountId) ?: throw AccountUnavailableException()
        val id = account.toAccountId()
        // cached per account, created on first use
        val communicators = mailCommunicatorProvider.accountsToOutboxSyncNetworkCommunicator
        // On a cache miss, the network communicator for the account id is fetched and wrapped with
        // the provider's application context and shared OkHttpClient. It is then stored, so later
        // calls for the same account return the same instance.
        var communicator = communicators[id]
        if (communicator == null) {
            val networkCommunicator = mailCommunicatorProvider.networkCommunicatorProvider.get()
                .getNetworkCommunicator(id)
            communicator = OutboxSyncNetworkCommunicator(
                mailCommunicatorProvider.applicationContext,
                networkCommunicator,
                mailCommunicatorProvider.okHttpClient,
            )
            communicators[id] = communicator
        }
        return communicator
    }

    override fun getSuggestionCommunicator(accountId: Long): SuggestionNetworkCommunicator {
        // Uses the same caching scheme as getOutboxSyncServiceCommunicator, but against the
        // suggestion communicator map, and the exception message carries the requested account id.
        val account = getAccountById(accountId)
            ?: throw AccountUnavailableException("Account with id $accountId does not exist")
        val id = account.toAccountId()
        // cached per account, created on first use
        val communicators = mailCommunicatorProvider.accountsToSuggestionNetworkCommunicator
        var communicator = communicators[id]
        if (communicator == null) {
            val networkCommunicator = mailCommunicatorProvider.networkCommunicatorProvider.get()
                .getNetworkCommunicator(id)
            communicator = SuggestionNetworkCommunicator(
                mailCommunicatorProvider.applicationContext,
                networkCommunicator,
                mailCommunicatorProvider.okHttpClient,
            )
            communicators[id] = communicator
        }
        return communicator
    }

    override fun hasAccountRecentlyUpselled(accountId: Long): Boolean {
        val account = getAccountById(accountId)
        // An unknown account yields true, so a missing account is reported as recently upselled.
        return account?.hasRecentlyUpselled ?: true
    }

    override fun reportHandledCrash(throwable: OutboxSyncException) {
        // Reported under the "outboxsync" tag with a weight of 1f.
        crashManager.submitHandledCrash(throwable, "outboxsync", 1f)
    }

    @Throws(MailSentException::class)
    override fun requestSmartDriveAttachmentDownloadUri(accountId: Long, blobId: String): String? {
        try {
            // Returns null when the account is unknown. Otherwise it returns the downloadUrl from
            // the SmartDrive meta info request.
            val account = getAccountById(accountId) ?: return null

            return SmartDriveContentProviderHelper.requestMetaInfo(
                context.contentResolver,
                account,
                blobId,
            ).downloadUrl
        } catch (smartDriveAttachmentException: SmartDriveAttachmentException) {
            val errorCode = smartDriveAttachmentException.errorCode
            // SlimErrorType ordinals: 4 is treated as a network problem, 5 as a server side event
            when (errorCode.ordinal) {
                4 -> {
                    throw NonPermanentFailureException(smartDriveAttachmentException, "NO_NETWORK")
                }

                5 -> {
                    throw NonPermanentServerSideEventException(
                        ResponseStatus(
                            HttpURLConnection.HTTP_INTERNAL_ERROR,
                            errorCode.name,
                        ),
                    )
                }

                else -> {
                    throw PermanentFailureException(smartDriveAttachmentException.message ?: "No error message", smartDriveAttachmentException)
                }
            }
        } catch (exception: Exception) {
            // Exceptions thrown from the SmartDrive catch clause above are not caught here,
            // because sibling catch clauses do not cover each other. Only other exceptions from
            // the try block are wrapped as permanent failures, with a fallback message when none
            // is set.
            throw PermanentFailureException(exception.message ?: "No error message", exception)
        }
    }

    override suspend fun saveAsDraft(mailRepresentation: OutboxMailRepresentation, attachments: ArrayList<OutboxAttachmentRepresentation>) {
        try {
            val draftMailRepresentation = outboxItemConverter.convertToDraftRepresentation(mailRepresentation)
            // Each attachment is converted on its own, and the mapped list is copied into an
            // ArrayList, the same type used for both persisting and syncing.
            val draftAttachmentRepresentation = ArrayList(
                attachments.map {
                    OutboxItemConverter.convertToAttachmentRepresentation(it)
                },
            )
            // The id returned by persistDraft identifies the stored draft for syncDraft, so
            // persisting must happen first.
            val mailId = draftRepo.get().persistDraft(draftMailRepresentation, draftAttachmentRepresentation)
            draftRepo.get().syncDraft(mailId, draftAttachmentRepresentation)
        } catch (exception: SQLiteException) {
            val event = AppMonEvents.INSERTING_DRAFT_FAILED
            val eventDescription = exception.message ?: exception.javaClass.name
            appMonProxy.sendEvent(event, eventDescription)
        }
    }

    override suspend fun sendPendingMails() {
        // The outbox repository is only obtained from its Lazy on first use.
        outboxRepo.get().triggerImmediateSend()
    }

    override suspend fun setOutboxIsRefreshing(accountId: Long) {
        // Marks this account's Outbox folder type as refreshing, passing the type's raw value to
        // the DAO.
        folderRepository.dao().setFolderTypeIsRefreshing(accountId, FolderType.ImapFolder.Outbox.value)
    }

    @Throws(InterruptedException::class)
    override fun syncDraftsFolderIfNecessary(accountId: Long) {
        // runBlocking holds the calling thread until the check and any download finish, and it
        // throws InterruptedException if that thread is interrupted.
        runBlocking {
            val currentFolder = selectedStateRepository.selectedFolderFlow.value
            // Drafts are downloaded only when the currently selected folder is an IMAP folder
            // whose stored type is Drafts. Any other selection, or a folder missing from the
            // repository, does nothing.
            if (currentFolder is Folder.ImapFolder) {
                val folder = folderRepository.getMailFolder(currentFolder)
                if (folder?.type == FolderType.ImapFolder.Drafts) {
                    draftRepo.get().downloadDrafts(accountId)
                }
            }
        }
    }

    /**
     * Account lookups go through this single method, which yields null when preferences hold no
     * account for the id.
     */
    private fun getAccountById(accountId: Long): Account? {
        return preferences.getAccount(accountId)
    }
}
