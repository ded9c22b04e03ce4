package com.meltarix.portal.android.mail.compose

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pgp.controller.key.KeyManagerHelper
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.util.viewmodel.Event
import java.io.FileInputStream
import java.net.URI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Draft, attachment and identity handling are coordinated here from the intent that opened the
 * compose screen.
 */
class MailComposeViewModel : ViewModel() {

    private lateinit var attachmentHandler: AttachmentHandler

    private lateinit var draftHandler: DraftHandler

    private lateinit var attachmentIntentHelper: AttachmentIntentHelper

    private lateinit var fileWrapper: FileWrapper

    private lateinit var composeMailPlugin: ComposeModule.ComposeModulePlugin

    private lateinit var backgroundCoroutineDispatcher: CoroutineDispatcher

    private lateinit var keyManagerHelper: KeyManagerHelper

    private lateinit var inAppPurchaseApiWrapper: IAPWrapper

    private lateinit var identityRepo: IdentityRepo

    internal var defaultAccountId: Long = 0
        private set

    private var shouldAutoSave = false

    private lateinit var defaultAccountIdFlow: MutableStateFlow<Long>

    private lateinit var quoteMailFlow: MutableStateFlow<QuotedMail>

    private lateinit var _composeAttachments: MutableLiveData<List<ComposeAttachmentRepresentation>>

    private lateinit var mailSyncStateLiveData: MutableLiveData<Event<MailSyncState>>

    private fun handleQuoteURIFromDraftRepo(localQuoteUri: String?) {
        // Only "file:" quote URIs are read. A null or any other scheme leaves the quote flow
        // untouched.
        if (localQuoteUri != null && localQuoteUri.startsWith("file:")) {
            val quotedMail = InsertableHtmlContent()
            val path = URI.create(localQuoteUri)
            quotedMail.quotedContent = StringBuilder(fileWrapper.readFileText(path))
            // tryEmit on a MutableStateFlow never fails, so the result is not checked.
            quoteMailFlow.tryEmit(
                QuotedMail(
                    content = quotedMail
                )
            )
        }
    }

    private fun postMailSyncStatus(synStatus: DraftSyncState) {
        // The when is exhaustive over DraftSyncState, so a new state will not compile until it is
        // mapped here. AUTHORIZATION_ERROR and PENDING both surface as UNSYNCED.
        val mailSyncState = when (synStatus) {
            DraftSyncState.AUTHORIZATION_ERROR -> MailSyncState.UNSYNCED
            DraftSyncState.DRAFT_TOO_BIG -> MailSyncState.MESSAGE_TOO_BIG
            DraftSyncState.GENERIC_ERROR -> MailSyncState.GENERIC_ERROR
            DraftSyncState.MAILBOX_QUOTA_EXCEEDED -> MailSyncState.QUOTA_EXCEEDED
            DraftSyncState.PENDING -> MailSyncState.UNSYNCED
            DraftSyncState.SYNCED -> MailSyncState.SYNCED
            DraftSyncState.TEMPORARY_DRAFT -> MailSyncState.TEMPORARY
        }
        postMailSyncState(mailSyncState)
    }

    private fun postMailSyncState(state: MailSyncState) {
        // Quota exceeded is not posted as a sync state. It goes through the dedicated quota
        // display instead.
        if (state == MailSyncState.QUOTA_EXCEEDED) {
            showMailboxQuotaExceeded()
        } else {
            mailSyncStateLiveData.postValue(Event(state))
        }
    }

    private suspend fun isUpsellingPossible(entryPoint: ComposeIapEntryPoint): Boolean {
        val accountId = mailData.accountId
        // The checks run in order and stop at the first false, so the entry point and the plugin's
        // upselling check are only queried when the IAP feature is enabled for the account.
        return when {
            !composeMailPlugin.isIapFeatureEnabled(accountId) -> false
            !inAppPurchaseApiWrapper.isEntryPointAvailable(getIapEntryPoint(entryPoint)) -> false
            else -> composeMailPlugin.isUpSellingPossible(accountId)
        }
    }

    fun deleteDraft() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            try {
                draftHandler.deleteDraft(
                    createComposeMailRepresentation(),
                    _composeAttachments.value ?: emptyList(),
                    true
                )
                // Autosave is turned off before finishing so the deleted draft is not saved again
                // while the screen closes. A failed delete turns it back on.
                shouldAutoSave = false
                finishComposeLiveData.postValue(Event(true))
                draftStateLiveData.postValue(Event(DraftState.DELETE_SUCCESS))
            } catch (e: Exception) {
                Timber.e(e, "Unable to delete draft")
                draftStateLiveData.postValue(Event(DraftState.DELETE_ERROR))
                shouldAutoSave = true
            }
        }
    }


    fun handleIntent(intent: Intent?): Intent? {
        // Return immediately if no intent is provided or the intent has already been handled into the viewmodel state
        if (intent == null || hasIntentBeenHandled(intent)) {
            return intent
        }
        val accountId: Long =
            intent.getLongExtra("account_id_key", -333L)
        val quoteMailId: Long =
            intent.getLongExtra("quote_mail_id_key", -100L)
        val draftId: Long =
            intent.getLongExtra("draft_id_key", 0L)
        val mailUri: String? = intent.getStringExtra("mail_uri_key")

        mailData = ComposeMailData(
            accountId = accountId,
            quotedMailId = quoteMailId,
            draftId = draftId,
            mailUri = mailUri
        )

        // Falls back to the plugin's default account when the intent carries none.
        defaultAccountId = intent.getLongExtra(
            "default_account_id_key",
            composeMailPlugin.getDefaultAccountId()
        )

        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // Notify the rest of the viewmodel that an accountId value is available.
            defaultAccountIdFlow.emit(defaultAccountId)

            // Avoid running the rest of the handling when no account is available. (e.g. The user has no associated Email Identity)
            if (identityRepo.hasAnyIdentity(accountIdOrDefault)) {
                // Action handling runs on the main thread. Only the identity lookup runs on the
                // background dispatcher.
                withContext(Dispatchers.Main) {
                    handleIntentAction(intent)
                }
            }

            // Identities only need to be explicitly loaded if the intent action won't do that for us.
            if (intent.action !in listOf("forward", "reply_all", "reply")) {
                loadIdentitiesForNewMail()
            }

        }

        // The flag is set synchronously, before the launched work finishes, so a second call with
        // this intent returns early.
        intent.putExtra("is_intent_handled", true)
        return intent
    }

    fun handleIntentAction(intent: Intent) {
        // Only ACTION_SEND and ACTION_SEND_MULTIPLE fall through to extras and attachment
        // handling. Every other branch returns.
        when (intent.action) {
            "reply", "reply_all", "forward" -> {
                // The action is non-null here because it matched a string literal.
                prepareQuotedMail(intent.action!!)
                return
            }

            "open_draft" -> {
                if (!mailData.isNewDraft) {
                    loadDraftFromDraftRepo()
                }
                return
            }

            Intent.ACTION_SENDTO, Intent.ACTION_VIEW -> {
                if (intent.data != null) {
                    handleMailToAction(intent)
                }
                return
            }

            "resend" -> {
                prepareMail()
                return
            }

            Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE -> Unit
            "share_public_key" -> {
                handleIntentActionShareKey(intent)
                return
            }
            else -> {
                Timber.d(
                    "Intent action (%s) unknown. Nothing will be done",
                    intent.action
                )
                return
            }
        }

        handleActionIntentExtras(intent)

        val clipData = intent.clipData
        // Text in the clip data takes precedence. In that case no attachment URIs are copied from
        // the intent.
        if (clipData != null && attachmentIntentHelper.hasTextInClipData(clipData)) {
            handleSentTextAction(clipData, intent.action.toString())
        } else {
            copyLocalAttachments(attachmentIntentHelper.extractUrisFromResultIntent(intent))
        }
    }

    private fun handleIntentActionShareKey(mailIntent: Intent) {
        handleActionIntentExtras(mailIntent)
        viewModelScope.launch {
            val keyUri = keyManagerHelper.getOwnPublicKeyFileUri(accountIdOrDefault)
            // Without a key URI nothing is attached and no error state is posted.
            keyUri?.let {
                addPublicKeyAttachment(it)
            }
        }
    }

    private suspend fun addPublicKeyAttachment(uri: Uri) {
        withContext(backgroundCoroutineDispatcher) {
            val composeIdentities = identityRepo.getComposeIdentities()
            if (composeIdentities.isNotEmpty()) {
                val representation =
                    attachmentHandler.getAttachmentFromInputStream(
                        uri.lastPathSegment ?: "public_key.asc",
                        FileInputStream(uri.toFile())
                    )
                setComposeAttachmentsWithPost(arrayListOf(representation))
            } else {
                Timber.e("Error while adding public key as attachment")
                attachmentStateLiveData.postValue(Event(AttachmentState.COPYING_ERROR))
            }
        }
    }

}
