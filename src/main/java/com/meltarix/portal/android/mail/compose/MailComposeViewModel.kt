/*
 * Backs the mail compose screen: it keeps sender identity, recipients, subject, body, priority and
 * attachments in LiveData and flows, and turns intents, user input and background results into UI
 * events. handleIntent must run first, because it writes mailData into the saved state and every
 * other path reads mailData through a non-null getter. The intent action then picks one path:
 * loading a quoted mail, a draft, a mailto URI or shared extras. Sending goes through the MailDrop
 * offer and the quota checks, then a debounced flow, then either the PGP chain or the plain
 * sender. Drafts are saved through DraftHandler on a separate background scope.
 */
package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.meltarix.android.pgp.controller.key.KeyManagerHelper
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
import com.meltarix.android.pgp.publicDirectpory.PublicDirectoryUpdater
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.portal.android.chips.SuggestionsDataStore
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.compose.MailComposeActivity.UiUserInput
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResultStatus
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.BodyData
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.DraftState.SAVE_ERROR
import com.meltarix.portal.android.mail.compose.data.DraftState.SAVE_EXISTING_SUCCESS
import com.meltarix.portal.android.mail.compose.data.DraftState.SAVE_NEW_SUCCESS
import com.meltarix.portal.android.mail.compose.data.EncryptionError
import com.meltarix.portal.android.mail.compose.data.MailDropState
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.SaveToCloudEvent
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentAction
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.ContactLoader
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.draft.DraftLoader
import com.meltarix.portal.android.mail.compose.draft.DraftPersistenceException
import com.meltarix.portal.android.mail.compose.draft.MailEntityToDraftConverter
import com.meltarix.portal.android.mail.compose.draft.MailLoader
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.draft.wrapper.MailToWrapper
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.helper.MailToHelper
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation.EMPTY_RECIPIENTS
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation.ERROR_BCC
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation.ERROR_CC
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation.ERROR_TO
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation.VALID
import com.meltarix.portal.android.mail.compose.helper.SavedStateHandler
import com.meltarix.portal.android.mail.compose.helper.SuggestionRetrieverImpl
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_SCAN_TO_CLOUD_SNACKBAR_CLOUD_ADD
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_SEND
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_ATTACHMENT_ADD_CLOUD_SUCCESS
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE_CANCELED
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE_SUCCESS
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_SHOW
import com.meltarix.portal.android.mail.compose.tracking.PGP_COMPOSE_PGP_MAIL_SENT
import com.meltarix.portal.android.mail.compose.ui.dialog.QuotaUsecase
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligibilityRepo
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligible
import com.meltarix.portal.android.mail.maildrop.ui.dialogs.DialogAction
import com.meltarix.portal.android.mail.maildrop.ui.dialogs.DialogButton
import com.meltarix.portal.android.mail.maildrop.ui.dialogs.MailDropDialogState
import com.meltarix.portal.android.maildrop.MailDropUploadState
import kotlinx.coroutines.flow.last
import com.meltarix.portal.model.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.helper.AttachmentTrackerHelper
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URI
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.Pair
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import timber.log.Timber

/**
 * Takes its collaborators through the constructor. RxJava work runs on backgroundLoadingScheduler
 * and is collected in compositeDisposable. Coroutine work runs on viewModelScope,
 * backgroundCoroutineDispatcher or backgroundScope. UI state is published through MutableLiveData,
 * StateFlow and Compose MutableState fields.
 */
@Suppress("LargeClass", "TooManyFunctions")
class MailComposeViewModel internal constructor(
    private val savedStateHandle: SavedStateHandler,
    private val backgroundLoadingScheduler: Scheduler,
    private val addressParser: AddressParser,
    private val emailAddressValidator: EmailAddressValidator,
    private val mailSender: MailSender,
    private val quoteMailLoader: QuoteMailLoader,
    internal val mailDatabase: MailDatabase,
    private val resourceWrapper: ResourceWrapper,
    private val contactLoader: ContactLoader,
    internal val attachmentHandler: AttachmentHandler,
    val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    val inAppPurchaseModulePlugin: ComposeModule.InAppPurchaseModulePlugin,
    private val draftHandler: DraftHandler,
    private val attachmentIntentHelper: AttachmentIntentHelper,
    private val mailToWrapper: MailToWrapper,
    private val identityFilter: IdentityFilter,
    private val draftLoader: DraftLoader,
    private val composeRepo: ComposeRepo,
    private val fileWrapper: FileWrapper,
    val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    private val pgpProviderClientHelper: PGPProviderClientHelper,
    private val keyManagerHelper: KeyManagerHelper,
    private val identityRepo: IdentityRepo,
    private val validationTimeOutWrapper: ValidationTimeOutWrapper,
    private val mailLoader: MailLoader,
    private val mailEntityToDraftConverter: MailEntityToDraftConverter,
    private val composeCommunicatorProvider: ComposeCommunicatorProvider,
    // Media codes of the upsell tracking labels: storage full, and attachments too large.
    private val mailStorageToLargeMediaCode: String,
    private val mailAttachmentToLargeMediaCode: String,
    private val accountManager: AccountManager,
    private val mailDropEligibilityRepo: MailDropEligibilityRepo,
    private val timeProvider: TimeProvider,
) : ViewModel() {

    // Used in trackIapEntryPoint to build the tracking labels for an upsell entry point.
    private val inAppPurchaseApiWrapper = IAPWrapper()

    // Posted wrapped in Event through errorLiveData. NO_IDENTITY comes from identity loading,
    // NO_INTERNET from the PGP send path, and LENGTHY_SUBJECT from checkSubjectLength.
    enum class ErrorState {
        /**
         * no identity could be found for given accounts
         */
        NO_IDENTITY,

        /**
         * no error occurred
         */
        NO_ERROR,

        /**
         * no internet connection available
         */
        NO_INTERNET,

        /**
         * subject is longer than 255 characters
         */
        LENGTHY_SUBJECT
    }

    companion object {
        private const val ENCRYPTION_SWITCH_SET_CHECKED = true
        private const val FINISH_ACTIVITY = true
        /**
         * 1048576 is 1024 * 1024 bytes, so the PGP limit below works out to 10485760 bytes.
         */
        private const val MEGABYTE = 1048576
        private const val MAX_PGP_ATTACHMENT_SIZE = 10 * MEGABYTE
        private const val MAX_SUBJECT_LENGTH = 255
        /**
         * Milliseconds; initSendMailFlow debounces send taps by this much.
         */
        private const val DEBOUNCE_DELAY = 500
        /**
         * Compared with mailData.accountId when a draft is loaded, to choose between the
         * identities of one account and those of all accounts.
         */
        private const val NEW_MAIL_ACCOUNT_ID = -333L
        /**
         * Keys into the saved state; mailData, the initial attachments and the extended-recipients
         * toggle are read back under them.
         */
        const val STATE_COMPOSE_ATTACHMENTS = "state_compose_attachments"
        const val STATE_COMPOSE_MAIL_DATA = "state_compose_mail_data"
        const val STATE_EXTENDED_TO = "state_extended_to"
        /**
         * Edge length in pixels for attachment thumbnails.
         */
        const val THUMBNAIL_SIZE = 100
        /**
         * Length of the save-to-cloud snackbars. It is also passed as 6000 ms to
         * startUploadToCloud, so the upload starts only after the snackbar has had its time.
         */
        internal val SAVE_TO_CLOUD_SNACKBAR_DURATION: Duration = 6.toDuration(DurationUnit.SECONDS)
    }

    /**
     * Compose mail data kept in the saved state.
     */
    var mailData: ComposeMailData
        get() = savedStateHandle.get<ComposeMailData>(STATE_COMPOSE_MAIL_DATA)!!
        set(value) {
            // Each write replaces the whole object in the saved state, so callers update it by
            // reassigning a copy(). The getter throws until handleIntent has stored a value.
            savedStateHandle.set(STATE_COMPOSE_MAIL_DATA, value)
        }

    // Remembered across calls so the screen does not show the same rationale twice.
    var contactsPermissionRationaleOkButtonWasPressed = false
    var storagePermissionRationaleOkButtonWasPressed = false
    // Set once by initializeIdentityData, together with the first identity list.
    private var initialIdentity: ComposeIdentity? = null
    // Keeps the banner showing after the plugin's first-run flag has been cleared, until
    // stopDisplayingEmigBanner is called.
    var keepDisplayingEmigBanner = false
    // Read-receipt and priority values of a loaded draft;
    // updatePreviousSendDispositionConfirmation and updatePreviousPriority write them.
    var previousReadReceipt = false
    var readReceipt = false
    // Created on first use by getPublicDirectoryUpdater and reused, so the keys found during the
    // check are still there when onImportKeyConfirm imports them.
    private var publicDirectoryUpdater: PublicDirectoryUpdater? = null

    // Holds -333 until handleIntent stores the default account from the intent or the plugin.
    // getAccountIdOrDefault falls back to it.
    internal var defaultAccountId = -333L
        internal set
    // Seeded with the -333 placeholder; handleIntent emits the real default, which reaches
    // premiumLookAndFeelFlow through accountIdOrDefaultFlow.
    private val defaultAccountIdFlow = MutableStateFlow(defaultAccountId)

    // Starts as an empty ComposeIdentity rather than null. setFromIdentity and
    // postComposeMailRepresentation replace it.
    val fromIdentityLiveData = MutableLiveData(ComposeIdentity())
    // The recipient fields hold one comma-separated string each. They start as "" because
    // postAddresses and the no-argument createComposeMailRepresentation dereference them with !!.
    val toAddressesLiveData: MutableLiveData<String> = MutableLiveData("")
    val carbonCopyAddressesLiveData: MutableLiveData<String> = MutableLiveData("")
    val blindCarbonCopyAddressesLiveData: MutableLiveData<String> = MutableLiveData("")
    // Written directly by reply, forward, mailto, intent-extra and truncation handling; the screen
    // reads subjectLiveData.
    internal val _subjectLiveData: MutableLiveData<String> = MutableLiveData("")
    val subjectLiveData: LiveData<String> = _subjectLiveData
    // Read with !! when a ComposeMailRepresentation is built, so it must never hold null.
    val priorityComposeLiveData = MutableLiveData(ComposeMailPriority.NORMAL)
    // onMoveToFolderResult peeks the latest event to find the attachment it refers to.
    private val _saveToCloudEvents: MutableLiveData<Event<SaveToCloudEvent>> = MutableLiveData()
    val saveToCloudEvents: MutableLiveData<Event<SaveToCloudEvent>> get() = _saveToCloudEvents
    // whether encryption is switched in the compose UI
    val encryptionSwitchLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()

    // Holds the body HTML together with the action that produced it. Writers replace the whole
    // BodyData.
    internal val _composeMailBodyFlow = MutableStateFlow(BodyData(""))
    // Null until a quote is loaded. loadMailToQuote uses the null check to load it only once, and
    // the senders pass its value on.
    internal val quoteMailFlow = MutableStateFlow<QuotedMail?>(null)

    // Appends the quoted mail to the body once, unless the body already contains the quote block
    val composeMailBodyFlow: Flow<BodyData> =
        _composeMailBodyFlow.asStateFlow()
            .combine(quoteMailFlow) { _, mail ->
                if (mail?.content != null &&
                    !_composeMailBodyFlow.value.body.contains("<div class=\"mail_android_quote\" style=\"line-height: 1\">")
                ) {
                    // Writing back into _composeMailBodyFlow makes combine run again. The contains
                    // check then finds the quote block and skips the append, so the quote is added
                    // once. Example: body "Hi" and a quote "Q" give "Hi<div
                    // class=\"mail_android_quote\" style=\"line-height: 1\"><br>Q</div>".
                    _composeMailBodyFlow.value = _composeMailBodyFlow.value.copy(
                        body = _composeMailBodyFlow.value.body + "<div class=\"mail_android_quote\" style=\"line-height: 1\"><br>" +
                            mail.content?.quotedContent + "</div>"
                    )
                }
                // Each collector sees the current body, with or without the quote just appended.
                _composeMailBodyFlow.value
            }

    // Seeded once from the saved-state list, with nulls dropped. After that the list changes only
    // through setComposeAttachmentsWithPost and setComposeAttachmentsWithSetValue.
    private val _composeAttachments: MutableLiveData<List<ComposeAttachmentRepresentation>> =
        MutableLiveData(savedStateHandle.getLiveData<List<ComposeAttachmentRepresentation?>>(STATE_COMPOSE_ATTACHMENTS, emptyList()).value?.filterNotNull() ?: emptyList())
    val composeAttachments: LiveData<List<ComposeAttachmentRepresentation>> get() = _composeAttachments
    // Backed by the saved state, so the Cc/Bcc toggle survives recreation. The default false lets
    // toggleBccVisible dereference the value with !!.
    val isExtendedToVisible: MutableLiveData<Boolean> = savedStateHandle.getLiveData(STATE_EXTENDED_TO, false)
    // progress bar
    val progressLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    // Carries ErrorState values wrapped in Event.
    val errorLiveData: MutableLiveData<Event<ErrorState>> = MutableLiveData()
    // Posted sorted by identity text, either the full initial list or the list filtered for PGP.
    val identitiesLiveData: MutableLiveData<List<ComposeIdentity>> = MutableLiveData()
    // Success or Error at the end of the plain, PGP or MailDrop send.
    val sendMailStateLiveData: MutableLiveData<Event<SendMailState>> = MutableLiveData()
    // Carries the number of attachments when a send is blocked by attachments still being copied.
    val hasCopyingAttachmentsLiveData: MutableLiveData<Event<Int>> = MutableLiveData()
    // Holds the result of the latest recipient check: VALID, EMPTY_RECIPIENTS or the first field
    // with an invalid address.
    val recipientsValidationLiveData: MutableLiveData<RecipientsValidation> = MutableLiveData()
    // Posted when a picked contact has no email address or a request code is not 1, 2 or 3.
    val contactSelectionError: MutableLiveData<Event<Any>> = MutableLiveData()
    // whether it shows the option for encrypting using PGP
    val pgpEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    // whether PGP encryption is on
    val pgpOnLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    // Carries the first failing PGP check from getPgpError.
    val pgpError: MutableLiveData<Event<PgpError>> = MutableLiveData()
    // Carries the recipients that cannot receive encrypted mail, so the screen can offer to remove
    // them.
    val removeRecipientDialogLiveData: MutableLiveData<Event<List<String>>> = MutableLiveData()
    // Pairs the account id with the keys found in the public directory, for the import dialog.
    val publicKeysImportDialogLiveData: MutableLiveData<Event<Pair<Long, List<PGPKeyInfoWrapper>>>> = MutableLiveData()
    // Carries quotedMailId so that the screen can ask to download the attachments that encryption
    // removed.
    val askForAttachmentDownloadDialogLiveData = MutableLiveData<Event<Long>>()
    // triggers the mail encryption task
    val encryptMailTaskLiveData: MutableLiveData<Event<EncryptMailTaskData>> = MutableLiveData()
    // triggers the mail decryption task
    val decryptMailTaskLiveData: MutableLiveData<Event<Long>> = MutableLiveData()
    // encryption errors
    val encryptionError: MutableLiveData<Event<EncryptionError>> = MutableLiveData()
    // key sync requests
    val syncKeysLiveData: MutableLiveData<Event<Long>> = MutableLiveData()
    // finishes the compose screen
    val finishComposeLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    // Save, delete and load outcomes of drafts.
    val draftStateLiveData: MutableLiveData<Event<DraftState>> = MutableLiveData()
    // Sync state of a loaded draft, except the quota case, which opens the quota banner instead.
    val mailSyncStateLiveData: MutableLiveData<Event<MailSyncState>> = MutableLiveData()
    // Outcome of adding, copying or deleting an attachment.
    val attachmentStateLiveData: MutableLiveData<Event<AttachmentState>> = MutableLiveData()
    // Field to focus after a draft is loaded, chosen by getDraftFocusPosition.
    val draftFocusLiveData: MutableLiveData<Event<DraftFocusPosition>> = MutableLiveData()
    // result of a contact selection
    val contactSelectionListResult: MutableLiveData<Event<Pair<Int, List<Address>>>> = MutableLiveData()

    // Compose state for the banner about the mail being too large. showAttachmentQuotaExceeded
    // sets it from the background dispatcher.
    private val _quotaExceededAttachmentState = mutableStateOf(QuotaExceededUiState.HIDE)
    val quotaExceededAttachmentState: MutableState<QuotaExceededUiState> = _quotaExceededAttachmentState

    // Compose state for the banner about full mail storage, set by showMailboxQuotaExceeded and
    // reset by hideMailboxQuotaExceeded.
    private val _quotaExceededMailStorageState = mutableStateOf(QuotaExceededUiState.HIDE)
    val quotaExceededMailStorageState: MutableState<QuotaExceededUiState> = _quotaExceededMailStorageState

    // Null until init has asked the plugin for the label and icon of the cloud attach option.
    private val _attachFromCloudString = MutableStateFlow<String?>(null)
    private val _attachFromCloudIconRes = MutableStateFlow<Int?>(null)
    val attachFromCloudString: StateFlow<String?> get() = _attachFromCloudString.asStateFlow()
    val attachFromCloudIconRes: StateFlow<Int?> get() = _attachFromCloudIconRes.asStateFlow()

    // Set by the screen when the user edits a field; a changed mail is saved as a draft on leaving.
    var hasChange = false

    // Tells the screen whether to open the cloud picker or the AustriaLevyExitUpsell intent.
    val cloudAttachmentLaunchEvents: MutableLiveData<Event<CloudAttachmentLaunchAction>> = MutableLiveData()
    // What to resume once the cloud-access upsell returns; CloudResultCallback reads and clears them.
    var pendingCloudAttachmentSaveAfterAustriaLevyExitUpsell: ComposeAttachmentRepresentation? = null
    // Set when the picker was requested without cloud access, so the picker can open once the
    // upsell returns.
    var pendingCloudPickerAfterAustriaLevyExitUpsell = false

    // The three outcomes of an upsell tap, collected by the screen while it is started.
    private val _iapActivityLaunchEvents = MutableSharedFlow<IapLaunchRequest>()
    val iapActivityLaunchEvents: SharedFlow<IapLaunchRequest> = _iapActivityLaunchEvents.asSharedFlow()
    private val _iapActivityLaunchErrorEvents = MutableSharedFlow<String>()
    val iapActivityLaunchErrorEvents: SharedFlow<String> = _iapActivityLaunchErrorEvents.asSharedFlow()
    private val _anaResolutionEvents = MutableSharedFlow<Resolution>()
    val anaResolutionEvents: SharedFlow<Resolution> = _anaResolutionEvents.asSharedFlow()

    // showMailDropDialogIfEligible sets the dialog state here; the screen renders it.
    val mailDropStateFlow = MutableStateFlow(MailDropState())

    // Follows the account the mail is written from.
    val premiumLookAndFeelFlow: StateFlow<Boolean> by lazy {
        // Maps each account id to the plugin's premium flag off the main thread. It starts as
        // false and runs only while subscribed; lazy creation waits until the screen first reads
        // it.
        accountIdOrDefaultFlow
            .map { composeMailPlugin.isPremiumLookAndFeelEnabled(it) }
            .flowOn(backgroundCoroutineDispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    }

    // URIs of the attachments as last loaded or saved. loadAndAddMailAttachments,
    // handleAttachmentsFromDraftRepo and saveDraftInternal update it.
    var previousAttachmentsUris: List<Uri?> = emptyList()
    // Priority of a loaded draft, set through updatePreviousPriority.
    var previousPriority: ComposeMailPriority = ComposeMailPriority.NORMAL
    // Holds every RxJava subscription made here; onCleared disposes them.
    private val compositeDisposable = CompositeDisposable()
    // Switched off while a send, a closing save or a delete is running, and back on when that
    // fails. shouldAutoSave() also reports false while PGP is on.
    var shouldAutoSave = true

    // canEncrypt comes from the "can_encrypt" intent extra and gates pgpEnabledLiveData.
    private var pgpState = PgpState()
    // Every identity, sorted, as first loaded. getFilteredIdentityList narrows it for PGP without
    // losing the full list.
    private val initialIdentityList = ArrayList<ComposeIdentity>()

    // No buffer or replay, so emit in sendWithQuotaChecks suspends until the collector started in
    // init receives the input.
    private val sendMailFlow: MutableSharedFlow<MailComposeActivity.UiUserInput> = MutableSharedFlow()

    // SupervisorJob keeps one failing child from cancelling the others. The scope is not tied to
    // viewModelScope, so a draft save launched from saveDraft keeps running after the screen goes
    // away.
    val backgroundScope = CoroutineScope(SupervisorJob() + backgroundCoroutineDispatcher)

    // Maps the placeholder id -333 to the current default account id
    internal val accountIdOrDefaultFlow: Flow<Long> = defaultAccountIdFlow.map { accountId ->
        if (accountId == -333L) defaultAccountId else accountId
    }

    // The send collector must exist before any sendMail call emits. The cloud option strings are
    // fetched once here.
    init {
        initSendMailFlow()
        viewModelScope.launch {
            _attachFromCloudString.value = composeMailPlugin.attachFromCloudString()
            _attachFromCloudIconRes.value = composeMailPlugin.attachFromCloudIconRes()
        }
    }

    // Request codes for postAddresses: 1 = to, 2 = cc, 3 = bcc
    private fun fillFieldsFromMailToUri(mailTo: MailToHelper) {
        // Becomes true when Cc or Bcc come from the URI, so that the extended recipient fields are
        // opened afterwards.
        var sourceAreShown = false
        with(mailTo) {
            // postAddresses appends the parsed addresses to what the field already holds rather
            // than replacing it.
            to?.let {
                postAddresses(
                    1,
                    *addressParser
                        .parseUnencoded(it, false).toTypedArray()
                )
            }
            cc?.let {
                postAddresses(
                    2,
                    *addressParser
                        .parseUnencoded(it, false).toTypedArray()
                )
                sourceAreShown = true
            }
            bcc?.let {
                postAddresses(
                    3,
                    *addressParser
                        .parseUnencoded(it, false).toTypedArray()
                )
                sourceAreShown = true
            }
            subject?.let {
                // Subject and body from the URI replace the current values; a body replaces the
                // whole BodyData, signature included.
                _subjectLiveData.value = it
            }
            body?.let {
                _composeMailBodyFlow.value = BodyData(it)
            }
        }
        // Cc or Bcc was given, so the extended recipient fields are shown
        if (sourceAreShown) {
            // toggleBccVisible flips the saved flag. From its default of false this opens the
            // fields.
            toggleBccVisible()
        }
    }

    @Suppress("NestedBlockDepth")
    private fun handleActionIntentExtras(intent: Intent) {
        val toAddresses = intent.extras?.getStringArray(Intent.EXTRA_EMAIL)?.mapNotNull {
            addressParser.parseUnencoded(it, false).firstOrNull()
        } ?: emptyList()
        if (toAddresses.isNotEmpty()) {
            postAddresses(1, *toAddresses.toTypedArray())
        }

        // Cc is handled like To: the first parsed address of each entry, added only when at least
        // one was found.
        val ccAddresses = intent.extras?.getStringArray(Intent.EXTRA_CC)?.mapNotNull {
            addressParser.parseUnencoded(it, false).firstOrNull()
        } ?: emptyList()
        if (ccAddresses.isNotEmpty()) {
            postAddresses(2, *ccAddresses.toTypedArray())
        }

        val bccAddresses = intent.extras?.getStringArray(Intent.EXTRA_BCC)?.mapNotNull {
            addressParser.parseUnencoded(it, false).firstOrNull()
        } ?: emptyList()
        if (bccAddresses.isNotEmpty()) {
            postAddresses(3, *bccAddresses.toTypedArray())
        }

        // The subject and text extras overwrite the current subject and body.
        intent.extras?.getString(Intent.EXTRA_SUBJECT)?.let {
            _subjectLiveData.value = it
        }

        intent.extras?.getString(Intent.EXTRA_TEXT)?.let {
            _composeMailBodyFlow.value = BodyData(it)
        }

        // The hasExtra check leaves canEncrypt unchanged when the extra is absent, instead of the
        // false that getBoolean would give.
        if (intent.hasExtra("can_encrypt")) {
            intent.extras?.getBoolean("can_encrypt")?.let {
                pgpState.canEncrypt = it
            }
        }
    }

    suspend fun getPremiumProvisioningDelay(): Int {
        // Delegates to the plugin; the caller suspends while the plugin answers.
        return composeMailPlugin.getPremiumProvisioningDelay()
    }

    /**
     * Emits the body together with its action to the body flow.
     */
    internal fun emitMailBody(body: String, action: String = "") {
        // tryEmit on a MutableStateFlow always succeeds and works like setting value. The new
        // BodyData replaces the whole body.
        _composeMailBodyFlow.tryEmit(BodyData(body, action))
    }

    // Example: a 300-character subject posts LENGTHY_SUBJECT and keeps the first 255 characters.
    // Shorter subjects are left as they are.
    fun checkSubjectLength(subject: String) {
        if (subject.length > 255) {
            errorLiveData.value = Event(ErrorState.LENGTHY_SUBJECT)
            _subjectLiveData.value = subject.substring(0, 255)
        }
    }

    fun setPriority(mailPriority: ComposeMailPriority) {
        // Read back with !! when a mail representation is built.
        priorityComposeLiveData.value = mailPriority
    }

    fun toggleBccVisible() {
        // Throws if the saved-state value were null; the default of false in the saved-state
        // lookup keeps it set.
        isExtendedToVisible.value = !isExtendedToVisible.value!!
    }

    fun shouldDisplayEmigBanner(): Boolean {
        // The first call for a first-run account clears the plugin flag and sets
        // keepDisplayingEmigBanner. Later calls therefore still return true until
        // stopDisplayingEmigBanner.
        val isFirstTimeRun = keepDisplayingEmigBanner || composeMailPlugin.isFirstTimeRun(mailData.accountId)
        if (isFirstTimeRun) {
            composeMailPlugin.setFirstTimeRunFalse(mailData.accountId)
            keepDisplayingEmigBanner = true
        }
        return isFirstTimeRun
    }

    fun stopDisplayingEmigBanner() {
        keepDisplayingEmigBanner = false
    }

    /**
     * Remote attachments belong to the current account, so switching to an identity of another account
     * must be confirmed when such attachments are present.
     *
     * @return true if the identity switches the account and remote attachments are present
     */
    fun shouldAskUserToDeleteRemoteAttachments(composeIdentity: ComposeIdentity): Boolean {
        // Both conditions are needed: an identity of the same account, or only local attachments,
        // needs no confirmation.
        return switchesAccount(composeIdentity) && hasRemoteAttachments()
    }

    fun setFromIdentity(composeIdentity: ComposeIdentity) {
        // postValue updates the identity later on the main thread. mailData gets the new account
        // id at once, which getAccountIdOrDefault and updatePgpEnabled then use.
        fromIdentityLiveData.postValue(composeIdentity)
        val accountId = composeIdentity.accountId
        updateAccountId(accountId)
        updatePgpEnabled(accountId)
    }

    private fun updatePgpEnabled(accountId: Long) {
        // The plugin query runs on the background dispatcher, and the result is posted back. PGP
        // is offered only when the account allows it and the PGP state can encrypt (identities no
        // longer carry their own flag).
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // The plugin call runs off the main thread; postValue hands the result back to
            // observers.
            val isPgpEnabled = composeMailPlugin.isPgpEnabled(accountId)
            pgpEnabledLiveData.postValue(isPgpEnabled && pgpState.canEncrypt)
        }
    }

    fun discardRemoteAttachments() {
        // Keeps only files from the local file system, so that the mail can move to another
        // account. Remote and cloud attachments are removed.
        setComposeAttachmentsWithPost(
            _composeAttachments.value?.filter { it.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM } ?: listOf()
        )
    }

    private fun switchesAccount(newlySelectedIdentity: ComposeIdentity) =
        mailData.accountId != newlySelectedIdentity.accountId

    private fun hasRemoteAttachments() =
        _composeAttachments.value?.isNotEmpty() == true &&
            _composeAttachments.value?.any { it.attachmentSource != AttachmentSource.LOCAL_FILESYSTEM } == true

    // Existing drafts return at once, because their identity comes from the draft. When the
    // account has no identity, NO_IDENTITY is posted and the body is left alone. Any exception is
    // only logged.
    suspend fun loadIdentitiesForNewMail() {
        if (!mailData.isNewDraft) {
            return
        }
        try {
            val composeIdentities = identityRepo.getComposeIdentities()
            Timber.d("composeIdentities: %s", composeIdentities)
            val accountId = getAccountIdOrDefault()
            if (identityRepo.hasAnyIdentity(accountId).not()) {
                errorLiveData.postValue(Event(ErrorState.NO_IDENTITY))
                return
            } else {
                val identity = identityRepo.getDefaultIdentity(accountId)
                initializeIdentityData(identity, composeIdentities)
                // The signature of the default identity is placed in the body once the identity
                // data is set.
                emitMailBody(replaceSignature(identity))
            }
        } catch (e: Exception) {
            Timber.e(e, "Could not load identities")
        }
    }

    // The empty-list guard lets only the first caller set the initial identity, the sender and the
    // list. Later calls from quote, resend or draft loading leave them unchanged.
    private fun initializeIdentityData(selectedIdentity: ComposeIdentity, identities: List<ComposeIdentity>) {
        if (initialIdentityList.isEmpty()) {
            initialIdentity = selectedIdentity
            setFromIdentity(selectedIdentity)
            initialIdentityList.clear()
            initialIdentityList.addAll(identities.sortedBy { it.identity })
            identitiesLiveData.postValue(initialIdentityList)
        }
    }

    // -100 and -333 mark mail data without a usable account
    fun getAccountIdOrDefault(): Long {
        // Both -100 and -333 fall back to defaultAccountId. Any other id, including 0, is used as
        // it is.
        return if (mailData.accountId == -100L || mailData.accountId == -333L) {
            defaultAccountId
        } else {
            mailData.accountId
        }
    }

    fun prepareQuotedMail(action: String) {
        // handleIntent defaults quotedMailId to -100, so only a real quoted mail gets this far.
        if (mailData.quotedMailId > 0) {
            val id = mailData.quotedMailId
            val observable = createCombinedObservableOfMailEntityAndIdentities(id)
                .subscribeOn(backgroundLoadingScheduler)
                .observeOn(AndroidSchedulers.mainThread())
            // Runs on the main thread, because handleQuotedMail writes LiveData with setValue. A
            // missing mail makes the Maybe complete empty, so nothing is emitted.
            val disposable = observable.subscribe( {
                if (it.first != null) {
                    val mailEntity = it.first!!
                    val correctIdentity = identityFilter.getCorrectIdentity(mailEntity, it.second) ?: ComposeIdentity()
                    initializeIdentityData(correctIdentity, it.second)
                    handleQuotedMail(mailEntity, it.second, action)
                    // Runs after handleQuotedMail has set the Cc field synchronously, so a
                    // reply-all with Cc addresses opens the extended fields.
                    isExtendedToVisible.postValue(shouldBeExtendToVisible())
                    // The body gets the signature of the chosen identity, tagged with the intent
                    // action.
                    emitMailBody(replaceSignature(correctIdentity), action)
                }
            }, {
                Timber.e(it, "Could not load accountId")
            } )

            compositeDisposable.add(disposable)
        }
    }

    // Resend: loads the stored mail and fills every field from it through loadMail, rather than
    // quoting it. The identity and signature steps mirror prepareQuotedMail.
    private fun prepareMail() {
        if (mailData.quotedMailId > 0) {
            val id = mailData.quotedMailId
            val observable = createCombinedObservableOfMailEntityAndIdentities(id)
                .subscribeOn(backgroundLoadingScheduler)
                .observeOn(AndroidSchedulers.mainThread())
            val disposable = observable.subscribe( {
                if (it.first != null) {
                    val mailEntity = it.first!!
                    val identities = it.second
                    val correctIdentity = identityFilter.getCorrectIdentity(mailEntity, identities) ?: ComposeIdentity()
                    initializeIdentityData(correctIdentity, identities)
                    loadMail(identities)
                    isExtendedToVisible.postValue(shouldBeExtendToVisible())
                    // The "resend" action is passed with the body, so consumers of BodyData can
                    // tell this body apart.
                    emitMailBody(replaceSignature(correctIdentity), "resend")
                }
            }, {
                Timber.e(it, "Could not load accountId")
            } )

            compositeDisposable.add(disposable)
        }
    }

    private fun shouldBeExtendToVisible(): Boolean =
        !this.carbonCopyAddressesLiveData.value.isNullOrEmpty() || !this.blindCarbonCopyAddressesLiveData.value.isNullOrEmpty()

    private suspend fun fetchMailEntity(id: Long): MailEntity? = mailDatabase.mailDao().getMail(id)

    private fun createCombinedObservableOfMailEntityAndIdentities(id: Long): Observable<Pair<MailEntity?, List<ComposeIdentity>>> {
        // runBlocking turns the suspending DAO call into a blocking one on the subscribing
        // scheduler thread. A mail stored with account -333 pairs with the identities of all
        // accounts, any other mail with the identities of its own account.
        return Maybe.fromCallable { runBlocking { fetchMailEntity(id) } }.toObservable()
            .flatMapSingle { mailEntity ->
                var idSingle: Single<List<ComposeIdentity>>
                if (mailEntity.accountId == -333L) {
                    idSingle = identityRepo.getComposeIdentitiesAsSingle()
                } else {
                    idSingle = identityRepo.getComposeIdentitiesForAccountAsSingle(mailEntity.accountId)
                }
                idSingle.map { mailEntity to it }
            }
    }

    private fun handleQuotedMail(mailEntity: MailEntity, identities: List<ComposeIdentity>, intentAction: String) {
        // Unknown actions return before the quote is loaded, so only forward, reply and reply_all
        // pull in a quoted mail.
        when (intentAction) {
            "forward" -> handleActionForward(mailEntity)
            "reply_all" -> handleActionReplyAll(mailEntity, identities)
            "reply" -> handleActionReply(mailEntity)
            else -> return
        }
        loadMailToQuote(getQuotedMailActionFromIntentAction(intentAction), mailEntity)
    }

    private fun handleActionReplyAll(mailEntity: MailEntity, identities: List<ComposeIdentity>) {
        // The localized reply prefix is put in front of the original subject without checking for
        // an existing prefix.
        _subjectLiveData.value = resourceWrapper.getString(R.string.compose_reply_prefix) + mailEntity.subject

        // Lower-cased addresses of the user's own identities in the mail's account, used to leave
        // the user out of reply-all recipients. first() throws if an identity string yields no
        // address.
        val identitiesEmailAddresses = identities
            .filter { it.accountId == mailEntity.accountId }
            .map { identity -> addressParser.parseUnencoded(identity.identity, false).first().address?.lowercase(Locale.US) }
            .toSet()

        val replyToAllAddress = getReplyToAllAddress(mailEntity)

        // Own addresses are removed. When that removes everyone, for example when the user replies
        // to a mail they sent only to themselves, the full list is kept so To is not empty.
        val replyToAllAddresses = replyToAllAddress.filterNot { identitiesEmailAddresses.contains(it.address?.lowercase(Locale.US)) }.ifEmpty { replyToAllAddress }

        // Each address is formatted back to text; those that cannot be formatted are skipped, and
        // the rest are joined with ", ".
        toAddressesLiveData.value = replyToAllAddresses.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")

        // Cc keeps the original Cc minus the user's own addresses, with no fallback; an empty
        // result leaves Cc empty.
        carbonCopyAddressesLiveData.value = parseToCorrectRecipient(mailEntity.cc.orEmpty())
            .filterNot { identitiesEmailAddresses.contains(it.address?.lowercase(Locale.US)) }
            .mapNotNull { addressParser.parseToString(it) }
            .joinToString(", ")
    }

    private fun handleActionReply(mailEntity: MailEntity) {
        _subjectLiveData.value = resourceWrapper.getString(R.string.compose_reply_prefix) + mailEntity.subject
        // A plain reply goes only to Reply-To, or to From when Reply-To is blank.
        toAddressesLiveData.value = getReplyToAddress(mailEntity).mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
    }

    private fun handleActionForward(mailEntity: MailEntity) {
        _subjectLiveData.value = resourceWrapper.getString(R.string.compose_forward_prefix) + mailEntity.subject
    }

    private fun updateAccountId(accountId: Long?) {
        // A null account becomes the -333 placeholder, which getAccountIdOrDefault resolves to the
        // default account.
        mailData = mailData.copy(accountId = accountId ?: -333L)
    }

    fun onEncryptionSettingToggle(isChecked: Boolean) {
        // Order matters: the new switch state is stored first, so showPgpError and the identity
        // filter both read it.
        pgpOnLiveData.value = isChecked
        showPgpError()
        updateIdentities()
        if (isChecked) {
            downloadRemoteAttachments()
        }
    }

    private fun downloadRemoteAttachments() {
        // Attachments not yet downloaded cannot go into an encrypted mail. They are removed, and
        // the dialog offers to fetch them for quotedMailId through downloadMissingAttachments.
        _composeAttachments.value?.let {
            val toInvalidate = it.filter { attachment -> attachment.attachmentStatus == AttachmentStatus.NOT_DOWNLOADED }
            if (toInvalidate.isNotEmpty()) {
                setComposeAttachmentsWithSetValue(it - toInvalidate.toSet())
                askForAttachmentDownloadDialogLiveData.value = Event(mailData.quotedMailId)
            }
        }
    }

    fun showPgpError() {
        // Errors are reported only while the switch is on; NONE is posted as well.
        pgpOnLiveData.value?.let {
            if (it) {
                pgpError.postValue(Event(getPgpError()))
            }
        }
    }

    private fun updateIdentities() {
        // Runs on the main thread so that setValue is allowed; the filtering itself moves to the
        // background dispatcher.
        viewModelScope.launch {
            val identities = getFilteredIdentityList()
            identitiesLiveData.value = identities.sortedBy { it.identity }
        }
    }

    private suspend fun getFilteredIdentityList(): List<ComposeIdentity> = withContext(backgroundCoroutineDispatcher) {
        // With PGP on, only identities whose lower-cased address has a usable key for the account
        // stay selectable. Otherwise the full initial list is returned.
        if (pgpOnLiveData.value == true) {
            val validUsers = pgpProviderClientHelper.getEmailAddressesValidForEncryption(getAccountIdOrDefault())
            initialIdentityList.filter { validUsers.contains(it.address.lowercase(Locale.US)) }
        } else {
            initialIdentityList
        }
    }

    private fun getPgpError(): PgpError {
        // Checks run in this order and the first failure is reported; for example, a cloud
        // attachment hides a size problem.
        return when {
            !isIdentityPgpCompatible() -> PgpError.INCOMPATIBLE_IDENTITY
            !areAttachmentsPgpCompatible() -> PgpError.INCOMPATIBLE_ATTACHMENT
            !isAttachmentsSizePgpCompatible() -> PgpError.MESSAGE_TOO_BIG
            else -> PgpError.NONE
        }
    }

    private fun isIdentityPgpCompatible(): Boolean {
        // An unselected identity counts as incompatible; PGP itself is enabled per account.
        return fromIdentityLiveData.value != null
    }

    private fun areAttachmentsPgpCompatible(): Boolean {
        // Cloud attachments are sent as references, so any SMART_DRIVE attachment rules PGP out. A
        // null list also counts as incompatible.
        return _composeAttachments.value?.none { it.attachmentSource == AttachmentSource.SMART_DRIVE } ?: false
    }

    private fun isAttachmentsSizePgpCompatible(): Boolean {
        // Compares the summed base64EncodedSize with 10485760 bytes; equal to the limit still
        // passes.
        return getTotalAttachmentSize() <= 10 * 1024 * 1024
    }

    private fun getReplyToAddress(mailEntity: MailEntity): List<Address> {
        // A blank or null Reply-To falls back to From, which must then be non-null, or !! throws.
        val replyTo = if (mailEntity.replyTo.isNullOrBlank()) {
            mailEntity.from!!
        } else {
            mailEntity.replyTo!!
        }
        return parseToCorrectRecipient(replyTo)
    }

    private fun parseToCorrectRecipient(recipient: String): List<Address> {
        return addressParser.parseUnencoded(recipient, false)
    }

    private fun getReplyToAllAddress(mailEntity: MailEntity): List<Address> {
        // Reply-all starts from the original To, which must be non-null, and adds the Reply-To or
        // From addresses.
        val addresses = parseToCorrectRecipient(mailEntity.to!!).toMutableList()
        addresses.addAll(getReplyToAddress(mailEntity))
        return addresses
    }

    fun loadMailToQuote(quotedMailAction: QuotedMailAction, mailEntity: MailEntity) {
        // Loads only once, while no quote is held and a quoted mail exists. MIME PGP mails switch
        // encryption on and go through decryption; onMailDecrypted later supplies their quote.
        if (quoteMailFlow.value == null && mailData.quotedMailId > 0) {
            if (isEncryptedMail(mailEntity)) {
                encryptionSwitchLiveData.postValue(Event(true))
                loadMailToQuotePgp()
            } else {
                loadMailToQuoteNormal(quotedMailAction)
            }
        }
    }

    private fun loadMailToQuotePgp() {
        // The loaded entity is not used; a successful load only starts the decryption task, and
        // errors are logged.
        val single = mailLoader.loadMailEntity(mailData.quotedMailId)
            .subscribeOn(backgroundLoadingScheduler)
            .observeOn(backgroundLoadingScheduler)

        compositeDisposable.add(single.subscribe({
            startDecrypting()
        }) {
            Timber.e(it, "Failed loading QuotedMail")
        })
    }

    private fun loadMailToQuoteNormal(quotedMailAction: QuotedMailAction) {
        val single = quoteMailLoader.loadQuoteMailData(quotedMailAction, mailData.quotedMailId)
            .subscribeOn(backgroundLoadingScheduler)
            .observeOn(backgroundLoadingScheduler)

        compositeDisposable.add(single.subscribe(
            {
                // Setting the flow makes composeMailBodyFlow append the quote block to the body.
                quoteMailFlow.tryEmit(it)
                // Forwards and unknown actions on a new draft bring the original attachments
                // along. Replies and existing drafts do not.
                if (mailData.isNewDraft && quotedMailAction != QuotedMailAction.ANSWERED) {
                    it.id?.let(::loadAndAddMailAttachments)
                }
            },
            { Timber.e(it, "Failed loading QuotedMail") }
        ))
    }

    fun loadMail(identities: List<ComposeIdentity>) {
        if (mailData.quotedMailId > 0) {
            // Converts the stored mail into a full representation with the matching identity,
            // posts every field from it and then adds its attachments. It runs off the main
            // thread, so the fields are posted.
            val single = mailLoader.loadMailEntity(mailData.quotedMailId)
                .subscribeOn(backgroundLoadingScheduler)
                .observeOn(backgroundLoadingScheduler)
            compositeDisposable.add(single.subscribe({ mailEntity ->
                val composeIdentity = identityFilter.getCorrectIdentity(mailEntity, identities)
                postComposeMailRepresentation(
                    mailEntityToDraftConverter.convertToComposeMailRepresentation(
                        mailEntity,
                        composeIdentity
                    )
                )
                loadAndAddMailAttachments(mailEntity.id)
            }, { e: Throwable -> Timber.e(e, "Failed loading Mail") }))
        }
    }

    private fun loadAndAddMailAttachments(mailId: Long) {
        // Loaded attachments go in front of any already present. previousAttachmentsUris records
        // only the loaded ones.
        val loadAttachments = attachmentHandler.loadAttachments(mailId)
            .subscribeOn(backgroundLoadingScheduler)

        compositeDisposable.add(loadAttachments.subscribe({
            Timber.i("Loaded attachments for mailId: $mailId")
            val attachments = it + _composeAttachments.value.orEmpty()
            setComposeAttachmentsWithPost(attachments)
            previousAttachmentsUris = it.map { attachment -> attachment.uri }
            loadMissingAttachmentThumbnails(attachments)
        }) { error: Throwable ->
            Timber.e(
                error,
                "Failed loading mail attachments for mailId $mailId"
            )
        })
    }

    private fun loadMissingAttachmentThumbnails(attachments: List<ComposeAttachmentRepresentation>) {
        // Good thumbnail results are collected as they arrive. On completion each attachment is
        // matched to its result by id, and attachments whose download failed keep their old
        // representation.
        val attachmentsWithThumbnails = mutableListOf<ComposeAttachmentRepresentation>()
        val subscription = attachmentHandler.downloadMissingAttachmentThumbnails(attachments)
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                if (result.success) {
                    result.composeAttachmentRepresentation?.let { attachmentsWithThumbnails.add(it) }
                } else {
                    Timber.d("Thumbnail download failed: $result")
                }
            }, { error -> Timber.e(error, "Error while loading missing thumbnails") }, {
                Timber.d("Finished loading thumbnails")
                val attachmentsMappedWithThumbnails = attachments.map { representation ->
                    attachmentsWithThumbnails.find { it.id == representation.id } ?: representation
                }
                setComposeAttachmentsWithPost(attachmentsMappedWithThumbnails)
            })
        compositeDisposable.add(subscription)
    }

    // Downloads one thumbnail after another, 100 by 100 pixels. Only forwarded attachments with an
    // id and no thumbnail yet are fetched. Failed downloads keep the original entry, and the list
    // is posted once at the end.
    private suspend fun loadMissingAttachmentThumbnailsForDrafts(attachments: List<ComposeAttachmentRepresentation>) {
        val attachmentsMappedWithThumbnails = attachments.indices.map { index ->
            val representation = attachments[index]
            if (representation.id == null ||
                representation.thumbnailUri != Uri.EMPTY ||
                representation.attachmentSource != AttachmentSource.FORWARDED
            ) {
                return@map attachments[index]
            }

            val result = composeRepo.downloadThumbnailForAttachment(
                accountId = mailData.accountId,
                mailUri = mailData.mailUri,
                attachmentRepresentation = representation,
                width = 100,
                height = 100
            ).takeIf { it.success }
            result?.composeAttachmentRepresentation ?: attachments[index]
        }
        setComposeAttachmentsWithPost(attachmentsMappedWithThumbnails)
    }

    private fun hasCopyingAttachments(): Boolean {
        // An IN_PROGRESS attachment is still being copied; sendMailNormal refuses to send until
        // none is left.
        return _composeAttachments.value?.any { it.attachmentStatus == AttachmentStatus.IN_PROGRESS } ?: false
    }

    private fun List<MailComposeActivity.ComposeRecipient>.onlyEmail(): String {
        // Group entries are left out, so only plain addresses, joined by ",", reach the parser.
        return filter { !it.isGroup }
            .joinToString(separator = ",") { it.to }
    }

    // Offline, only the local syntax check runs. Online, the server check gets 1000 ms; a null
    // result from the timeout wrapper or a network, request or login failure falls back to the
    // local check. Other exceptions propagate to the caller.
    suspend fun areRecipientsValid(userInput: MailComposeActivity.UiUserInput): Boolean {
        val toAddresses = userInput.toAddresses.onlyEmail()
        val ccAddresses = userInput.ccAddresses.onlyEmail()
        val bccAddresses = userInput.bccAddresses.onlyEmail()

        val toAddressesList = addressParser.parseUnencoded(toAddresses, false)
        val ccAddressesList = addressParser.parseUnencoded(ccAddresses, false)
        val bccAddressesList = addressParser.parseUnencoded(bccAddresses, false)

        val allGroups = getAllGroups(userInput)

        if (!composeMailPlugin.isConnectedToInternet()) {
            return doLocalValidation(toAddressesList, ccAddressesList, bccAddressesList, allGroups)
        }
        try {
            // Falls back to local validation when the online check yields no result in time
            return validationTimeOutWrapper.doWithTimeOut(1000) {
                validateRecipientsOnline(
                    toAddressesList,
                    ccAddressesList,
                    bccAddressesList,
                    userInput,
                    allGroups,
                )
            } ?: doLocalValidation(toAddressesList, ccAddressesList, bccAddressesList, allGroups)
        } catch (e: Exception) {
            return when (e) {
                is IOException, is RequestException, is LoginException -> {
                    Timber.d(e, "A network issue happened, continue with local validation only")
                    doLocalValidation(toAddressesList, ccAddressesList, bccAddressesList, allGroups)
                }
                else -> throw e
            }
        }
    }

    private fun getAllGroups(userInput: MailComposeActivity.UiUserInput): Set<String> {
        // Group names from all three fields; the set drops names that appear in more than one
        // field.
        val groupsTo = userInput.toAddresses.filter { it.isGroup }.map { it.to }
        val groupsCc = userInput.ccAddresses.filter { it.isGroup }.map { it.to }
        val groupsBCc = userInput.bccAddresses.filter { it.isGroup }.map { it.to }
        val allGroups = groupsTo + groupsCc + groupsBCc
        return allGroups.toSet()
    }

    private suspend fun validateRecipientsOnline(
        toAddressesList: List<Address>,
        ccAddressesList: List<Address>,
        bccAddressesList: List<Address>,
        userInput: MailComposeActivity.UiUserInput,
        allGroups: Set<String>,
    ): Boolean {
        val allRecipients: MutableList<Address> = mutableListOf()
        allRecipients.addAll(toAddressesList)
        allRecipients.addAll(ccAddressesList)
        allRecipients.addAll(bccAddressesList)

        // Parsed recipients without an address are dropped before the request.
        val validateAddressesList: List<String> = allRecipients.map { it.address }.filterNotNull()

        // Groups alone count as recipients, so only a mail with neither addresses nor groups is
        // rejected here.
        if (validateAddressesList.isEmpty() && allGroups.isEmpty()) {
            recipientsValidationLiveData.postValue(RecipientsValidation.EMPTY_RECIPIENTS)
            return false
        }

        Timber.d("areRecipientsValid $validateAddressesList")
        // The server check is made with defaultAccountId, not with the account of the selected
        // identity.
        val responseAreRecipientsValid =
            composeCommunicatorProvider.getComposeServiceNetworkCommunicator(defaultAccountId).areRecipientsValid(ArrayList(validateAddressesList))
        val artValidMap = responseAreRecipientsValid.getOrNull().orEmpty()
        Timber.d("areRecipientsValid $artValidMap")
        // An empty map means the server reported no invalid address.
        if (artValidMap.isEmpty()) {
            recipientsValidationLiveData.postValue(RecipientsValidation.VALID)
            return true
        } else {
            // Only the first rejected address is placed. The search is a substring match on the
            // raw field entries in To, Cc, Bcc order; an address found in none of them is reported
            // as a To error.
            val invalidaddress = artValidMap.entries.first().key
            val toAddressList = userInput.toAddresses.filter { !it.isGroup }.map { it.to }
            val ccAddressList = userInput.ccAddresses.filter { !it.isGroup }.map { it.to }
            val bccAddressList = userInput.bccAddresses.filter { !it.isGroup }.map { it.to }

            val errorLocation = when {
                toAddressList.any { it.contains(invalidaddress) } -> RecipientsValidation.ERROR_TO
                ccAddressList.any { it.contains(invalidaddress) } -> RecipientsValidation.ERROR_CC
                bccAddressList.any { it.contains(invalidaddress) } -> RecipientsValidation.ERROR_BCC
                else -> RecipientsValidation.ERROR_TO
            }
            recipientsValidationLiveData.postValue(errorLocation)
            return false
        }
    }

    // Looks the attachment up by temporary UUID. A local file is deleted on the background
    // scheduler first, and the list changes only if that succeeds. Other sources are only removed
    // from the list, synchronously.
    fun deleteAttachment(attachmentTemporaryId: String) {
        val removeAttachment = _composeAttachments.value?.firstOrNull { it.temporaryUuid == attachmentTemporaryId }
        if (removeAttachment == null) {
            Timber.e("Attachment with Id $attachmentTemporaryId not found")
            attachmentStateLiveData.postValue(Event(AttachmentState.ERROR_DELETE))
        } else {
            if (removeAttachment.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM) {
                val deleteDisposable = Single.fromCallable { attachmentHandler.removeLocalAttachment(removeAttachment) }
                    .subscribeOn(backgroundLoadingScheduler)
                    .subscribe(
                        {
                            if (it) {
                                val currentAttachments = _composeAttachments.value ?: listOf()
                                setComposeAttachmentsWithPost(currentAttachments.filterNot { it.temporaryUuid == removeAttachment.temporaryUuid })
                            } else {
                                Timber.e("Unsuccessful removal of attachment")
                                attachmentStateLiveData.postValue(Event(AttachmentState.ERROR_DELETE))
                            }
                        },
                        {
                            Timber.e(it, "Error while trying to remove attachment")
                            attachmentStateLiveData.postValue(Event(AttachmentState.ERROR_DELETE))
                        },
                    )
                compositeDisposable.add(deleteDisposable)
            } else {
                val currentAttachments = _composeAttachments.value?.filterNot { it.temporaryUuid == removeAttachment.temporaryUuid } ?: listOf()
                setComposeAttachmentsWithSetValue(currentAttachments)
            }
        }
    }

    // region draft
    fun saveDraft(
        userInput: UiUserInput,
        shouldFinishActivity: Boolean,
        shouldSync: Boolean
    ) {
        // DRAFTS are disabled when PGP is ON
        // TODO [MVVM] Remove pgpOnLiveData.value dependency on saveDraft
        if (pgpOnLiveData.value == true) return

        // Read before the save, because saveDraftInternal replaces mailData with the new
        // draftMailId.
        val newDraft = mailData.isNewDraft

        val attachments = _composeAttachments.value ?: emptyList()
        // Placeholders shown during copying have no file yet and are not persisted.
        val attachmentsToBePersisted = attachments.filter { !it.isPlaceHolderAttachment }

        val composeMailRepresentation = createComposeMailRepresentation(userInput)
        // A null representation means no sender identity was given; the save is reported as failed
        // without touching storage.
        if (composeMailRepresentation == null) {
            draftStateLiveData.postValue(Event(SAVE_ERROR))
            Timber.e("Couldn't save the message because createComposeMailRepresentation returned null")
            return
        }

        // Launched on backgroundScope rather than viewModelScope, so a save started while the
        // screen closes still completes.
        backgroundScope.launch {
            saveDraftInternal(composeMailRepresentation, attachmentsToBePersisted, shouldSync, shouldFinishActivity, newDraft)
        }
    }

    /**
     * Saves the draft; a manual save also closes the screen. newDraft picks the success state
     * posted.
     */
    suspend fun saveDraftInternal(
        composeMailRepresentation: ComposeMailRepresentation,
        attachmentsToBePersisted: List<ComposeAttachmentRepresentation>,
        shouldSync: Boolean,
        shouldFinishActivity: Boolean,
        newDraft: Boolean,
    ) {
        try {
            // The returned id is stored, so the next save updates this draft instead of creating
            // another one.
            val draftMailId = draftHandler.saveDraft(composeMailRepresentation, ArrayList(attachmentsToBePersisted), quoteMailFlow.value, shouldSync)
            mailData = mailData.copy(
                draftMailId = draftMailId
            )

            if (shouldFinishActivity) {
                // Keeps a later auto save from storing the draft again once the screen is closing.
                shouldAutoSave = false
            }
            // The screen closes on any value, so only a save that finishes it posts one.
            if (shouldFinishActivity) {
                finishComposeLiveData.postValue(Event(true))
            }
            // Success is posted after the finish event, as SAVE_NEW_SUCCESS or
            // SAVE_EXISTING_SUCCESS according to the flag captured before the save.
            draftStateLiveData.postValue(
                Event(if (newDraft) SAVE_NEW_SUCCESS else SAVE_EXISTING_SUCCESS)
            )
            // update the previous attachment uris
            val previousUris =
                _composeAttachments.value?.map {
                    it.uri
                } ?: emptyList()
            previousAttachmentsUris = previousUris
        } catch (draftPersistenceException: DraftPersistenceException) {
            // A failed save turns auto save back on, so the draft can be saved again.
            shouldAutoSave = true
            Timber.e(draftPersistenceException, "Failed to save draft. Draft ID: ${mailData.draftMailId}")
            draftStateLiveData.postValue(Event(SAVE_ERROR))
        } catch (error: Exception) {
            shouldAutoSave = true
            Timber.e(error, "Unexpected error occurred while saving draft. Draft ID: ${mailData.draftMailId}")
            draftStateLiveData.postValue(Event(SAVE_ERROR))
            // Unexpected failures are also reported to the plugin as a handled crash, unlike
            // persistence failures.
            composeMailPlugin.submitHandledCrash(error, error.message.orEmpty())
        }
    }

    // endregion

    // region Recipients
    private fun doLocalValidation(
        toAddressesList: List<Address>,
        ccAddressesList: List<Address>,
        bccAddressesList: List<Address>,
        groupAddresses: Set<String>
    ): Boolean {
        // A LinkedHashMap keeps the order To, Cc, Bcc, so the first field with a bad address is
        // the one reported. Example: a bad address in both Cc and Bcc reports ERROR_CC.
        val addressesToValidate: LinkedHashMap<RecipientsValidation, List<Address>> =
            linkedMapOf(
                ERROR_TO to toAddressesList,
                ERROR_CC to ccAddressesList,
                ERROR_BCC to bccAddressesList
            )

        // Total address count over all three fields, used for the empty check after syntax
        // validation.
        val uiNumberOfRecipients = addressesToValidate.flatMap { it.value }.count()
        // Stop validation when recipients don't meet local validity in To, Cc or Bcc
        for ((error, list) in addressesToValidate) {
            val invalidAddress =
                list.firstOrNull { !emailAddressValidator.isValid(it.address.toString()) }
            if (invalidAddress != null) {
                recipientsValidationLiveData.postValue(error)
                return false
            }
        }
        // Stop validation when all recipients fields are empty
        if (uiNumberOfRecipients == 0 && groupAddresses == emptySet<String>()) {
            recipientsValidationLiveData.postValue(EMPTY_RECIPIENTS)
            return false
        }
        recipientsValidationLiveData.postValue(VALID)
        return true
    }

    fun onRemoveInvalidAddresses(
        userInput: UiUserInput,
        invalidEmails: List<String>?
    ) {
        // A null list leaves the fields unchanged.
        invalidEmails ?: return

        // remove invalid email addresses from original to, cc, bcc addresses
        val uiToAddresses = userInput.toAddresses.filter { !invalidEmails.contains(it.to) }
        val uiCcAddresses = userInput.ccAddresses.filter { !invalidEmails.contains(it.to) }
        val uiBccAddresses = userInput.bccAddresses.filter { !invalidEmails.contains(it.to) }

        // join the UI addresses with commas, parse them and drop the invalid ones
        val toMailList = addressParser.parseUnencoded(uiToAddresses.joinToString(",") { it.to }, false).filter { !invalidEmails.contains(it.address) }
        val ccMailList = addressParser.parseUnencoded(uiCcAddresses.joinToString(",") { it.to }, false).filter { !invalidEmails.contains(it.address) }
        val bccMailList = addressParser.parseUnencoded(uiBccAddresses.joinToString(",") { it.to }, false).filter { !invalidEmails.contains(it.address) }

        toAddressesLiveData.value = toMailList.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
        carbonCopyAddressesLiveData.value = ccMailList.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
        blindCarbonCopyAddressesLiveData.value = bccMailList.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
    }

    // endregion

    // region SEND
    fun sendMail(userInput: UiUserInput) = viewModelScope.launch {
        // A mail that MailDrop can take asks first how it is to go out; the dialog's choice comes
        // back through sendMail(action, userInput).
        if (showMailDropDialogIfEligible()) {
            return@launch
        }
        // Reached only when no MailDrop dialog was shown; quota checks decide whether the mail
        // goes on to the send flow.
        sendWithQuotaChecks(userInput)
    }

    /**
     * Sends after the MailDrop dialog: as attachments, or with the attachments uploaded to MailDrop
     * and their download links added to the body.
     */
    fun sendMail(action: DialogAction, userInput: UiUserInput) = viewModelScope.launch {
        // SendAsAttachment takes the normal quota path. SendAsMaildrop uploads on the background
        // dispatcher and skips the quota checks.
        when (action) {
            DialogAction.SendAsAttachment -> sendWithQuotaChecks(userInput)
            DialogAction.SendAsMaildrop -> withContext(backgroundCoroutineDispatcher) { sendMaildropMail(userInput) }
        }
    }

    /**
     * Offers MailDrop when the account has it and the attachments are large enough: beside sending
     * as attachments, or alone when the mail is too large for that. Returns whether it asks.
     */
    private suspend fun showMailDropDialogIfEligible(): Boolean {
        // Without attachments there is nothing to upload, so MailDrop is not offered.
        if (_composeAttachments.value.isNullOrEmpty()) {
            return false
        }
        // The account UUID may be null, and the eligibility repository is asked with it anyway,
        // together with the total encoded attachment size.
        val accountUuid = composeMailPlugin.getAccount(getAccountIdOrDefault())?.accountId?.uuid
        val eligibility = mailDropEligibilityRepo.fetchEligibility(DigitalStorage(getTotalAttachmentSize()), accountUuid)
        if (eligibility !is MailDropEligible.Eligible) {
            return false
        }
        val canSendAsAttachment = eligibility.canSendAsAttachment
        // When the mail is too large to go as attachments, the text changes and the end button is
        // left out, so MailDrop is the only choice.
        mailDropStateFlow.value = MailDropState(
            MailDropDialogState(
                title = StringValue.Resource(R.string.compose_maildrop_dialog_title),
                body = StringValue.Resource(
                    if (canSendAsAttachment) R.string.compose_maildrop_dialog_text else R.string.compose_maildrop_dialog_text_too_large
                ),
                startButton = DialogButton(StringValue.Resource(R.string.compose_maildrop_send_as_maildrop), DialogAction.SendAsMaildrop),
                endButton = if (canSendAsAttachment) {
                    DialogButton(StringValue.Resource(R.string.compose_maildrop_send_as_attachment), DialogAction.SendAsAttachment)
                } else {
                    null
                },
            )
        )
        return true
    }

    /** Uploads the attachments to MailDrop and sends the mail with their links instead. */
    private suspend fun sendMaildropMail(userInput: UiUserInput) {
        // Every attachment is uploaded in list order, and only the final state of each upload flow
        // counts. Auto save is off during the upload and is turned back on when anything fails.
        val attachments = _composeAttachments.value.orEmpty()
        progressLiveData.postValue(Event(true))
        shouldAutoSave = false
        try {
            // last() suspends until the upload flow completes; an empty flow throws, which the
            // catch below reports as an error.
            val uploads = attachments.map { composeMailPlugin.uploadViaMaildrop(URI(it.localUri.toString())).last() }
            val links = uploads.filterIsInstance<MailDropUploadState.Success>()
            // Any attachment without a Success state fails the whole send, so a mail with only
            // some of its links is never sent.
            if (links.size != attachments.size) {
                throw IOException("MailDrop upload failed: $uploads")
            }
            // The link HTML is appended to the user's body, and the representation is rebuilt
            // around that body. The attachments are passed along to sendMaildropMail.
            val body = userInput.bodyText + composeMailPlugin.parseMaildropStateToHtml(links)
            val composeMailRepresentation = createComposeMailRepresentation(
                UiUserInput(userInput.fromIdentity, userInput.toAddresses, userInput.ccAddresses, userInput.bccAddresses, userInput.subject, body)
            ) ?: throw IOException("no sender identity")
            mailSender.sendMaildropMail(composeMailRepresentation, attachments, quoteMailFlow.value)
            progressLiveData.postValue(Event(false))
            sendMailStateLiveData.postValue(Event(SendMailState.Success))
        } catch (e: Exception) {
            Timber.e(e, "Something happened during sending with MailDrop")
            progressLiveData.postValue(Event(false))
            sendMailStateLiveData.postValue(Event(SendMailState.Error))
            shouldAutoSave = true
        }
    }

    private suspend fun sendWithQuotaChecks(userInput: UiUserInput) {
        // The size check runs before the storage check. Each shows its banner and stops the send,
        // so at most one banner opens per tap.
        if (isTotalMailSizeOverQuota()) {
            showAttachmentQuotaExceeded()
            return
        }
        if (isMailStorageOverQuota()) {
            showMailboxQuotaExceeded()
            return
        }

        // Suspends until the debounced collector receives the input. The send tap is tracked only
        // after that.
        sendMailFlow.emit(userInput)
        tracker.callTracker(
            accountId = mailData.accountId,
            section = COMPOSE_CLICK_SEND,
            additionalInfos = listOf(UserInteractionInfo(componentPath = "mail-compose.send", eventType = "tap")),
        )
    }

    private fun initSendMailFlow() = viewModelScope.launch {
        // With 500 ms debounce, two taps 200 ms apart send only the second input; a single tap
        // goes out 500 ms later.
        sendMailFlow
            .debounce(DEBOUNCE_DELAY.milliseconds)
            .collect { userInput ->
                // With encryption switched on the mail goes the PGP way, otherwise the plain one.
                if (pgpOnLiveData.value == true) sendMailPgp(userInput) else sendMailNormal(userInput)
            }
    }

    fun sendMailPgp(userInput: MailComposeActivity.UiUserInput) {
        // Any PGP error shows it and stops; otherwise the public keys are checked first.
        if (getPgpError() != PgpError.NONE) {
            showPgpError()
        } else {
            checkPublicKeysAndSendPgpMail(userInput)
        }
    }

    private fun checkPublicKeysAndSendPgpMail(userInput: UiUserInput) {
        // The public directory lookup needs the network, so offline sends stop with NO_INTERNET.
        if (!composeMailPlugin.isConnectedToInternet()) {
            errorLiveData.postValue(Event(ErrorState.NO_INTERNET))
            return
        }

        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val emailAddresses = getAllRecipientEmailAddresses(userInput)
            val validatedEmails = pgpProviderClientHelper.getEmailAddressesValidForEncryption(getAccountIdOrDefault())
            // Plain recipients without a known valid key. Group entries are not included here.
            val missingPublicKeyEmails = (emailAddresses - validatedEmails.toHashSet()).toHashSet()

            missingPublicKeyEmails.forEach { missingPublicKeyEmail ->
                getPublicDirectoryUpdater().checkEmail(missingPublicKeyEmail)
            }

            // Keys found in the directory lead to the import dialog, and the send resumes through
            // onImportKeyConfirm. With no keys found, the send goes straight on.
            val publicKeysInfo = publicDirectoryUpdater?.getKeysInfoDropOthers(missingPublicKeyEmails)
            if (!publicKeysInfo.isNullOrEmpty()) {
                publicKeysImportDialogLiveData.postValue(Event(Pair(getAccountIdOrDefault(), publicKeysInfo)))
            } else {
                validateAndSendPgpMail(userInput)
            }
        }
    }

    fun onImportKeyConfirm(userInput: UiUserInput) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // Imports the keys collected by the earlier check, then repeats validation and
            // sending.
            publicDirectoryUpdater?.importKeys()
            validateAndSendPgpMail(userInput)
        }
    }

    fun validateAndSendPgpMail(userInput: UiUserInput) {
        // Progress stays on after a valid run until the encryption task ends in
        // storeAndSendPgpMail. A failed validation turns it off here.
        progressLiveData.postValue(Event(true))
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val result = areRecipientsValid(userInput) && !hasInvalidPgpEmail(userInput)
            if (result) {
                // The MIME file is built from the plain text of the body, with the HTML tags
                // removed by Jsoup, together with the attachments and quoted content.
                val filePath = composeMailPlugin.saveAndGetMimeMessageFile(
                    getAccountIdOrDefault(),
                    fromIdentityLiveData.value,
                    _composeAttachments.value,
                    userInput.subject,
                    Jsoup.parse(userInput.bodyText).wholeText(),
                    quoteMailFlow.value?.content
                )

                if (!filePath.isNullOrEmpty()) {
                    // The recipient list includes group entries. The sender address is
                    // dereferenced with !!, so a sender identity is required here.
                    val taskData = EncryptMailTaskData(
                                                getAccountIdOrDefault(),
                                                getAllRecipientEmailWithGroups(userInput).toList(),
                                                fromIdentityLiveData.value?.address!!,
                                                filePath
                                              )
                    encryptMailTaskLiveData.postValue(Event(taskData))
                } else {
                    // An empty path means the MIME file could not be written, reported as
                    // PREPARE_12.
                    encryptionError.postValue(Event(EncryptionError.PREPARE_12))
                }
            } else {
                progressLiveData.postValue(Event(false))
            }
        }
    }

    // After the private key password is entered, validation and encryption start again from the
    // beginning.
    fun onPrivateKeyPasswordEnteredEncrypt(userInput: UiUserInput) = validateAndSendPgpMail(userInput)

    fun onPrivateKeyPasswordEnteredDecrypt() = startDecrypting()

    // data is the URI of the encrypted message file from the encryption task. The send runs on
    // viewModelScope, which uses the main dispatcher, so values are set directly. Success also
    // triggers a key sync for the account.
    fun storeAndSendPgpMail(data: Uri?, userInput: UiUserInput) {
        val composeMailRepresentation = createComposeMailRepresentation(userInput)
        if (composeMailRepresentation == null) {
            sendMailStateLiveData.postValue(Event(SendMailState.Error))
            Timber.e("Couldn't send the message because createComposeMailRepresentation returned null")
            return
        }
        progressLiveData.postValue(Event(true))
        viewModelScope.launch {
            try {
                mailSender.sendPgpMail(URI(data.toString()), composeMailRepresentation, quoteMailFlow.value)
                tracker.callTracker(getAccountIdOrDefault(), PGP_COMPOSE_PGP_MAIL_SENT)
                syncKeysLiveData.value = Event(getAccountIdOrDefault())
                progressLiveData.value = Event(false)
                sendMailStateLiveData.value = Event(SendMailState.Success)
            } catch (exception: Exception) {
                Timber.e(exception, "Something happened during sending")
                progressLiveData.value = Event(false)
                sendMailStateLiveData.value = Event(SendMailState.Error)
            }
        }
    }

    private fun hasInvalidPgpEmail(userInput: UiUserInput): Boolean {
        // Helper returns the recipients without a usable key. With PGP on, group entries are added
        // because groups cannot be encrypted to.
        val allRecipientEmailAddresses = getAllRecipientEmailAddresses(userInput).toHashSet()
        val invalidPgpEmail = pgpProviderClientHelper.getEmailAddressesInvalidForEncryption(getAccountIdOrDefault(), allRecipientEmailAddresses)

        if (pgpOnLiveData.value == true) {
            invalidPgpEmail += getAllGroups(userInput)
        }
        if (invalidPgpEmail.isNotEmpty()) {
            // The dialog lets the user remove these recipients; onRemoveInvalidAddresses receives
            // that list.
            removeRecipientDialogLiveData.postValue(Event(invalidPgpEmail.toList()))
        }
        return invalidPgpEmail.isNotEmpty()
    }

    private fun getAllRecipientEmailWithGroups(userInput: UiUserInput) = with(userInput) {
        // Includes group entries, unlike getAllRecipientEmailAddresses. This is the list handed to
        // the encryption task.
        val to = parseToCorrectRecipient(toAddresses.joinToString(separator = ",") { it.to }).map { it.address }
        val cc = parseToCorrectRecipient(ccAddresses.joinToString(separator = ",") { it.to }).map { it.address }
        val bcc = parseToCorrectRecipient(bccAddresses.joinToString(separator = ",") { it.to }).map { it.address }
        (to + cc + bcc).filterNotNull().toHashSet()
    }

    private fun getAllRecipientEmailAddresses(userInput: UiUserInput) = with(userInput) {
        // Group entries are dropped before parsing. Addresses are not lower-cased, and null
        // addresses are removed.
        val to = parseToCorrectRecipient(toAddresses.onlyEmail()).map { it.address }
        val cc = parseToCorrectRecipient(ccAddresses.onlyEmail()).map { it.address }
        val bcc = parseToCorrectRecipient(bccAddresses.onlyEmail()).map { it.address }
        (to + cc + bcc).filterNotNull().toHashSet()
    }

    /**
     * Sends the mail built from the given user input
     */
    fun sendMailNormal(userInput: MailComposeActivity.UiUserInput) {
        // Runs off the main thread, so every UI update is posted. The final progress post also
        // covers the paths where validation fails.
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val composeAttachments = _composeAttachments.value ?: listOf()
            // Copy placeholders block sending; the event carries the total attachment count, not
            // only the ones still copying.
            if (hasCopyingAttachments()) {
                hasCopyingAttachmentsLiveData.postValue(Event(composeAttachments.size))
                return@launch
            }

            if (areRecipientsValid(userInput)) {
                val composeMailRepresentation = createComposeMailRepresentation(userInput)

                if (composeMailRepresentation == null) {
                    sendMailStateLiveData.postValue(Event(SendMailState.Error))
                    Timber.e("Couldn't send the message because createComposeMailRepresentation returned null")
                    return@launch
                }
                // Auto save stays off during the send so that no draft is written; it comes back
                // on only after a failure.
                shouldAutoSave = false
                try {
                    progressLiveData.postValue(Event(true))
                    val quotedMail: QuotedMail? = quoteMailFlow.value
                    // A snapshot of the list, so later changes do not affect the send in progress.
                    val list = _composeAttachments.value?.toList() ?: emptyList()
                    mailSender.sendMail(composeMailRepresentation, list, quotedMail)
                    progressLiveData.postValue(Event(false))
                    sendMailStateLiveData.postValue(Event(SendMailState.Success))
                } catch (e: Exception) {
                    Timber.e(e, "Something happened during sending")
                    progressLiveData.postValue(Event(false))
                    sendMailStateLiveData.postValue(Event(SendMailState.Error))
                    shouldAutoSave = true
                }
            }
            progressLiveData.postValue(Event(false))
        }
    }

    // Builds the representation from LiveData instead of user input; every field must be non-null.
    // deleteDraft uses it.
    private fun createComposeMailRepresentation() = ComposeMailRepresentation(
        fromIdentity = fromIdentityLiveData.value!!,
        toAddresses = toAddressesLiveData.value!!,
        carbonCopyAddresses = carbonCopyAddressesLiveData.value!!,
        blindCarbonCopyAddresses = blindCarbonCopyAddressesLiveData.value!!,
        subject = subjectLiveData.value!!,
        composeMailBody = _composeMailBodyFlow.value.body,
        priorityCompose = priorityComposeLiveData.value!!,
        readReceiptEnabled = readReceipt,
        composeMailData = mailData
    )

    // Returns null without a sender identity, and each caller reports that as an error. Recipient
    // fields are joined with ",", groups included, and priority and read receipt come from the
    // ViewModel.
    fun createComposeMailRepresentation(userInput: MailComposeActivity.UiUserInput): ComposeMailRepresentation? {
        val fromIdentity = userInput.fromIdentity
        if (fromIdentity != null) {
            return ComposeMailRepresentation(
                fromIdentity = fromIdentity,
                toAddresses = userInput.toAddresses.joinToString(",") { it.to },
                carbonCopyAddresses = userInput.ccAddresses.joinToString(",") { it.to },
                blindCarbonCopyAddresses = userInput.bccAddresses.joinToString(",") { it.to },
                subject = userInput.subject,
                composeMailBody = userInput.bodyText,
                priorityCompose = priorityComposeLiveData.value!!,
                readReceiptEnabled = readReceipt,
                composeMailData = mailData
            )
        } else {
            return null
        }
    }

    // Used after loading a mail or draft from a background thread, so the fields are posted.
    // mailData is replaced synchronously with the representation's own data, ids included.
    private fun postComposeMailRepresentation(composeMailRepresentation: ComposeMailRepresentation) {
        fromIdentityLiveData.postValue(composeMailRepresentation.fromIdentity)
        toAddressesLiveData.postValue(composeMailRepresentation.toAddresses)
        carbonCopyAddressesLiveData.postValue(composeMailRepresentation.carbonCopyAddresses)
        blindCarbonCopyAddressesLiveData.postValue(composeMailRepresentation.blindCarbonCopyAddresses)
        _subjectLiveData.postValue(composeMailRepresentation.subject)
        priorityComposeLiveData.postValue(composeMailRepresentation.priorityCompose)
        readReceipt = composeMailRepresentation.readReceiptEnabled
        emitMailBody(composeMailRepresentation.composeMailBody)
        mailData = composeMailRepresentation.composeMailData
    }

    //region attachments

    override fun onCleared() {
        super.onCleared()
        // Only the RxJava subscriptions are disposed here; viewModelScope is cancelled by the
        // framework.
        compositeDisposable.dispose()
    }

    fun extractContactFromUri(
        requestCode: Int,
        contactUri: Uri
    ) {
        val observable = contactLoader
            .getEmailsFromContactUri(contactUri)
            .subscribeOn(backgroundLoadingScheduler)

        // No address posts an error. A single address goes straight into the field chosen by the
        // request code. Several are handed to the screen with the request code so that the user
        // can choose.
        compositeDisposable.add(observable.subscribe({ addresses ->
            when {
                addresses.isEmpty() -> contactSelectionError.postValue(Event(Any()))
                addresses.size == 1 -> postAddresses(requestCode, addresses.first())
                else -> contactSelectionListResult.postValue(Event(Pair(requestCode, addresses)))
            }
        }, { error ->
            Timber.w(error, "Error while getting contacts email addresses")
        }))
    }

    /**
     * Adds the addresses to the recipient field selected by the request code
     *
     * @param requestCode The field the addresses are added to: 1 for to, 2 for cc, 3 for bcc
     * @param address The address or addresses that should be added
     */
    fun postAddresses(requestCode: Int, vararg address: Address) {
        // The current field text is parsed, the new addresses are appended, and the list is
        // formatted back and joined with ", ". Addresses that cannot be formatted are skipped. Any
        // other request code only posts contactSelectionError.
        when (requestCode) {
            // to
            1 -> {
                val parsedAddresses = addressParser.parseUnencoded(toAddressesLiveData.value!!, false)
                val addresses = parsedAddresses.toMutableList()
                addresses.addAll(address)
                val addressesStrings = addresses.mapNotNull { addressParser.parseToString(it) }
                toAddressesLiveData.postValue(addressesStrings.joinToString(", "))
            }
            // cc
            2 -> {
                val parsedAddresses = addressParser.parseUnencoded(carbonCopyAddressesLiveData.value!!, false)
                val addresses = parsedAddresses.toMutableList()
                addresses.addAll(address)
                val addressesStrings = addresses.mapNotNull { addressParser.parseToString(it) }
                carbonCopyAddressesLiveData.postValue(addressesStrings.joinToString(", "))
            }
            // bcc
            3 -> {
                val parsedAddresses = addressParser.parseUnencoded(blindCarbonCopyAddressesLiveData.value!!, false)
                val addresses = parsedAddresses.toMutableList()
                addresses.addAll(address)
                val addressesStrings = addresses.mapNotNull { addressParser.parseToString(it) }
                blindCarbonCopyAddressesLiveData.postValue(addressesStrings.joinToString(", "))
            }
            else -> contactSelectionError.postValue(Event(Any()))
        }
    }

    fun renameScannedPdf(originalFile: File): File {
        // hh is the 12-hour clock with no AM/PM marker, so a scan at 14:05:09 gets 020509 as its
        // time part. The day, month and year come first.
        val fileName = "doc_" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd_MM_yyyy_hhmmss")) + ".pdf"
        val newFile = File(originalFile.parent, fileName)
        // If the rename fails, for example because the target exists, the original file is
        // returned and attached under its old name.
        return if (originalFile.renameTo(newFile)) newFile else originalFile
    }

    /**
     * Copies the given local uris and adds them as attachments.
     *
     * @param uris A list of local uris that should be copied
     * @param attachmentAction Optional action used when handling the copy results
     */
    fun copyLocalAttachments(uris: List<Uri>, attachmentAction: AttachmentAction? = null) {
        // An empty list does nothing. URIs already attached are removed first, and if all of them
        // were, ALREADY_EXISTS is posted without copying.
        if (uris.isEmpty()) {
            return
        }

        val currentList = (_composeAttachments.value ?: emptyList<ComposeAttachmentRepresentation>()).toMutableList()
        val listOfNewUris = filterNewAttachments(uris).filterNotNull()

        if (listOfNewUris.isEmpty()) {
            attachmentStateLiveData.postValue(Event(AttachmentState.ALREADY_EXISTS))
            return
        }

        val identitySingle = identityRepo.getComposeIdentitiesAsSingle()
            .subscribeOn(backgroundLoadingScheduler)

        // The copy runs only when at least one identity exists; otherwise the filter completes
        // empty and nothing is added or reported.
        with(identitySingle
            .filter { composeIdentities -> composeIdentities.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
        ) {
            // For each new URI a placeholder is added on the main thread before the copy starts,
            // so the list shows progress at once. The copy itself runs on the background scheduler
            // and emits one result per URI.
            flatMapObservable {
                Observable.fromIterable(listOfNewUris)
                    .doOnNext { uri ->
                        currentList.add(attachmentHandler.createCopyingAttachment(uri))
                        setComposeAttachmentsWithSetValue(currentList)
                    }
                    .toList()
                    .toObservable()
                    .observeOn(backgroundLoadingScheduler)
                    .flatMap { urisToBeLocallyCopied ->
                        attachmentHandler.copyAttachments(urisToBeLocallyCopied)
                    }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    handleCopyLocalAttachmentResult(currentList, attachmentAction, result)
                }, {
                    // Any copy error drops every placeholder still in the list and reports
                    // COPYING_ERROR.
                    Timber.e(it, "Error while copying the selected attachments")
                    //let's remove the dummy items
                    setComposeAttachmentsWithSetValue(currentList.filter {
                        !it.isPlaceHolderAttachment
                    })
                    attachmentStateLiveData.postValue(Event(AttachmentState.COPYING_ERROR))
                })

        }.also { disposable ->
            compositeDisposable.add(disposable)
        }
    }

    // Adds the copied attachment and drops the placeholder that was shown for its uri while copying.
    private fun handleCopyLocalAttachmentResult(
        currentList: MutableList<ComposeAttachmentRepresentation>,
        action: AttachmentAction?,
        result: AttachmentCopyResult,
    ) {
        // The caller's list is refilled from the current attachments and a copy of it is set, so
        // the LiveData value is never changed in place.
        currentList.clear()
        // Refilled from the live value so that results handled earlier, or deletions made since,
        // are kept.
        currentList.addAll(_composeAttachments.value.orEmpty())
        when (result.status) {
            AttachmentCopyResultStatus.SUCCESS -> {
                result.composeAttachmentRepresentation?.let {
                    currentList.add(it)
                    onAttachmentSuccess(it, action)
                }
            }
            AttachmentCopyResultStatus.NOT_ENOUGH_SPACE -> {
                attachmentStateLiveData.value = Event(AttachmentState.ALREADY_EXCEEDS_MAX_SPACE)
            }
            AttachmentCopyResultStatus.FILE_NOT_FOUND -> {
                attachmentStateLiveData.value = Event(AttachmentState.FILE_NOT_FOUND)
            }
            AttachmentCopyResultStatus.SURREPTITIOUS_FILE -> {
                attachmentStateLiveData.value = Event(AttachmentState.SURREPTITIOUS_FILE_FORMAT)
            }
        }
        // The placeholder for the result's URI is removed whatever the status, so a failed copy
        // does not leave a spinner behind.
        currentList.firstOrNull {
            it.isPlaceHolderAttachment && it.uri == result.uri
        }?.let {
            currentList.remove(it)
        }

        setComposeAttachmentsWithSetValue(currentList.toList())
    }

    private fun onAttachmentSuccess(attachment: ComposeAttachmentRepresentation, attachmentAction: AttachmentAction?) {
        // Every action has a tracking pixel, sent before the outcome is chosen.
        attachmentAction?.let {
            tracker.callTracker(mailData.accountId, it.pixel)
        }
        // Only scans, and only when the account saves scans to the cloud, show the save snackbar;
        // the state is then ADDED_SILENT instead of NO_ERROR.
        if (attachmentAction == AttachmentAction.ADD_SCAN && composeMailPlugin.isSaveScanToCloudEnabled(getAccountIdOrDefault())) {
            triggerSaveToCloudSnackbar(attachment)
            attachmentStateLiveData.value = Event(AttachmentState.ADDED_SILENT)
        } else {
            attachmentStateLiveData.value = Event(AttachmentState.NO_ERROR)
        }
    }

    private fun triggerSaveToCloudSnackbar(attachment: ComposeAttachmentRepresentation) {
        _saveToCloudEvents.postValue(
            Event(
                SaveToCloudEvent.SaveToCloudSnackbar(
                    attachment,
                    SAVE_TO_CLOUD_SNACKBAR_DURATION,
                ),
            ),
        )
        tracker.callTracker(mailData.accountId, COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_SHOW)
    }

    fun onSaveToCloudClicked(attachment: ComposeAttachmentRepresentation) {
        // The upload starts with a 6000 ms delay so that the move snackbar can cancel it. The
        // account must exist, or !! throws. A null id means no upload started, and nothing further
        // happens.
        val saveToCloudId = composeMailPlugin.startUploadToCloud(
            attachment.localUri,
            composeMailPlugin.getAccount(getAccountIdOrDefault())!!.accountId,
            SAVE_TO_CLOUD_SNACKBAR_DURATION.inWholeMilliseconds,
        ) ?: return // no upload started, so there is nothing to move
        // The event carries the upload id, which onMoveToFolderClicked needs to cancel the pending
        // upload.
        _saveToCloudEvents.postValue(
            Event(
                SaveToCloudEvent.MoveSavedFileSnackbar(
                    attachment,
                    saveToCloudId,
                    SAVE_TO_CLOUD_SNACKBAR_DURATION,
                ),
            ),
        )
        tracker.callTracker(
            mailData.accountId,
            COMPOSE_CLICK_SCAN_TO_CLOUD_SNACKBAR_CLOUD_ADD,
            listOf(UserInteractionInfo(componentPath = "mail-compose.snackbar.cloud-add", eventType = "tap")),
        )
    }

    /**
     * Saves the attachment to the cloud, or first offers cloud access and saves it once that
     * upsell returns.
     */
    fun onSaveToCloudRequested(attachment: ComposeAttachmentRepresentation) {
        viewModelScope.launch {
            // Without cloud access the attachment is kept in the pending field and the upsell
            // intent is launched; once the upsell returns, the save can resume.
            if (composeMailPlugin.hasCloudAccess(getAccountIdOrDefault())) {
                onSaveToCloudClicked(attachment)
            } else {
                pendingCloudAttachmentSaveAfterAustriaLevyExitUpsell = attachment
                cloudAttachmentLaunchEvents.value =
                    Event(CloudAttachmentLaunchAction.AustriaLevyExitUpsell(composeMailPlugin.getCloudAccessUpsellIntent()))
            }
        }
    }

    /**
     * Opens the cloud file picker, or first offers cloud access and opens it once that upsell
     * returns.
     */
    suspend fun onCloudPickerClicked() {
        // Sets the LiveData value directly, so the caller must be on the main thread.
        if (composeMailPlugin.hasCloudAccess(getAccountIdOrDefault())) {
            cloudAttachmentLaunchEvents.value = Event(CloudAttachmentLaunchAction.CloudPicker(false))
        } else {
            pendingCloudPickerAfterAustriaLevyExitUpsell = true
            cloudAttachmentLaunchEvents.value =
                Event(CloudAttachmentLaunchAction.AustriaLevyExitUpsell(composeMailPlugin.getCloudAccessUpsellIntent()))
        }
    }

    /**
     * The cloud folder picker opened for a saved attachment has returned.
     */
    fun addFilesFromCloudToComposeAttachments(result: ActivityResult) =
        onMoveToFolderResult(result.resultCode == Activity.RESULT_OK)

    /**
     * The file chosen in the cloud picker, attached by its cloud reference.
     */
    fun addFileFromCloudToComposeAttachments(data: Intent?) {
        // A missing result intent adds nothing. Missing extras become "" or 0 and still create an
        // attachment.
        data ?: return
        addSmartDriveAttachment(
            data.getStringExtra("key_result_name") ?: "",
            data.getStringExtra("key_result_resource_key") ?: "",
            data.getLongExtra("key_result_file_size", 0),
            data.getStringExtra("key_result_thumbnail_url") ?: "",
        )
    }

    // Photos and files share the copy path and differ only in the action that picks the tracking
    // pixel.
    fun addGalleryFilesToComposeAttachments(uris: List<Uri>) = copyLocalAttachments(uris, AttachmentAction.ADD_PHOTO)

    fun addFileFromFileSystemToComposeAttachments(uris: List<Uri>) = copyLocalAttachments(uris, AttachmentAction.ADD_FILE)

    /**
     * The document scanner's pdf, renamed to its scan time, is attached as a scan.
     */
    fun addScannedFilesToComposeAttachments(result: ActivityResult) {
        // Cancelled scans and results without a PDF add nothing. toFile requires a file URI from
        // the scanner.
        if (result.resultCode != Activity.RESULT_OK) return
        val pdf = GmsDocumentScanningResult.fromActivityResultIntent(result.data)?.pdf ?: return
        copyLocalAttachments(listOf(Uri.fromFile(renameScannedPdf(pdf.uri.toFile()))), AttachmentAction.ADD_SCAN)
    }

    fun deleteAttachmentWithUuid(attachmentUuid: String) = deleteAttachment(attachmentUuid)

    fun onClickDismissQuotaExceededAttachment() = hideAttachmentQuotaExceeded()

    fun onClickResolveQuotaExceededMailbox() = onUpgradeClick(ComposeIapEntryPoint.COMPOSE_STORAGE_FULL)

    /**
     * Resolves the upsell for the entry point; the screen opens the purchase, shows the error or
     * dispatches the resolution that comes back.
     */
    fun onUpgradeClick(entryPoint: ComposeIapEntryPoint) {
        // Exactly one of the three callbacks is expected per resolution; each forwards to a shared
        // flow the screen collects.
        viewModelScope.launch {
            inAppPurchaseModulePlugin.resolveUpsellAction(
                getAccountIdOrDefault(),
                entryPoint,
                onLaunchRequest = { _iapActivityLaunchEvents.emit(it) },
                onError = { _iapActivityLaunchErrorEvents.emit(it) },
                onResolution = { _anaResolutionEvents.emit(it) },
            )
        }
    }

    fun onMoveToFolderClicked(attachment: ComposeAttachmentRepresentation, saveToCloudId: String) {
        // The delayed upload is cancelled first, so the file is not stored twice before the folder
        // picker opens.
        composeMailPlugin.cancelUploadToCloud(saveToCloudId)
        _saveToCloudEvents.postValue(
            Event(
                SaveToCloudEvent.StartMoveToFolderActivity(
                    attachment = attachment,
                    account = composeMailPlugin.getAccount(getAccountIdOrDefault())!!,
                ),
            ),
        )
        tracker.callTracker(
            mailData.accountId,
            COMPOSE_CLICK_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE,
            listOf(UserInteractionInfo(componentPath = "mail-compose.snackbar.cloud-move", eventType = "tap")),
        )
    }

    fun onMoveToFolderResult(isSuccess: Boolean) {
        // The attachment is taken from the most recent save-to-cloud event. If no event exists,
        // nothing happens.
        _saveToCloudEvents.value?.peekContent()?.attachment?.let {
            if (isSuccess) {
                _saveToCloudEvents.postValue(Event(SaveToCloudEvent.MoveSuccessSnackbar(attachment = it)))
                tracker.callTracker(mailData.accountId, COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE_SUCCESS)
            } else {
                // A cancelled move uploads the file again with no delay, so it is still stored
                // after the user backs out.
                composeMailPlugin.startUploadToCloud(
                    it.localUri,
                    composeMailPlugin.getAccount(getAccountIdOrDefault())!!.accountId,
                    Duration.ZERO.inWholeMilliseconds,
                )
                _saveToCloudEvents.postValue(Event(SaveToCloudEvent.MoveCanceledSnackbar(attachment = it)))
                tracker.callTracker(mailData.accountId, COMPOSE_EVENT_SCAN_TO_CLOUD_SNACKBAR_CLOUD_MOVE_CANCELED)
            }
        }
    }

    internal fun filterNewAttachments(uris: List<Uri?>): List<Uri?> {
        // List minus set removes every occurrence of an attached URI while keeping duplicates
        // within the input. Example: input [a, b, b] with a attached gives [b, b].
        val curAttachments = _composeAttachments.value?.toMutableList().orEmpty()
        val curAttachmentsUris = curAttachments.map(ComposeAttachmentRepresentation::uri)
        return uris - curAttachmentsUris.toSet()
    }

    private fun handleSentTextAction(clipData: ClipData, action: String) {
        // Only the first clip item is read. Its text replaces the whole body and is tagged with
        // the intent action.
        singleItemOrNull(clipData)?.let { item ->
            item.text?.let { text ->
                _composeMailBodyFlow.value = BodyData(text.toString(), action)
            }
        }
    }

    private fun singleItemOrNull(clipData: ClipData): ClipData.Item? {
        if (clipData.itemCount <= 0) {
            return null
        }

        return clipData.getItemAt(0)
    }

    fun addSmartDriveAttachment(
        fileName: String,
        resourceKey: String,
        fileSize: Long,
        thumbnailUri: String,
    ) {
        // invalidUris holds the new attachment's URI only when it is not attached yet, so a
        // non-empty list means the attachment is added. It is put at the front of the list.
        val attachment = attachmentHandler.createSmartDriveAttachment(fileName, resourceKey, fileSize, thumbnailUri)
        val oldAttachments = _composeAttachments.value ?: emptyList()

        val invalidUris = filterNewAttachments(listOf(attachment.uri))
        val gotInvalidUri = invalidUris.isNotEmpty()

        if (gotInvalidUri) {
            setComposeAttachmentsWithSetValue(listOf(attachment) + oldAttachments)
            tracker.callTracker(mailData.accountId, COMPOSE_EVENT_ATTACHMENT_ADD_CLOUD_SUCCESS)
            attachmentStateLiveData.postValue(Event(AttachmentState.NO_ERROR))
        } else {
            attachmentStateLiveData.postValue(Event(AttachmentState.ALREADY_EXISTS))
        }
    }

    private fun updatePreviousSendDispositionConfirmation(enabled: Boolean) {
        previousReadReceipt = enabled
    }

    private fun updatePreviousPriority(composePriority: ComposeMailPriority) {
        previousPriority = composePriority
    }

    private fun loadDraftFromDraftRepo() {
        // Runs on the background dispatcher, so every field is posted. Any failure, attachment
        // handling included, is reported as LOAD_ERROR.
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val identities =
                if (mailData.accountId != NEW_MAIL_ACCOUNT_ID) {
                    identityRepo.getComposeIdentitiesForAccount(mailData.accountId)
                } else {
                    identityRepo.getComposeIdentities()
                }
            try {
                val container = draftLoader.loadDraft(mailData.accountId, mailData.draftMailId, identities)
                // The container splits into the representation, the attachments, the local quote
                // location and the draft's sync state.
                val (representation, attachments, localQuoteUri, draftSyncState) = container
                initializeIdentityData(selectedIdentity = representation.fromIdentity, identities)
                postComposeMailRepresentation(representation)
                postMailSyncStatus(draftSyncState)

                // Opens the extended fields when the draft has Cc or Bcc, and never closes them
                // here.
                if (representation.carbonCopyAddresses.isNotEmpty() ||
                    representation.blindCarbonCopyAddresses.isNotEmpty()
                ) {
                    isExtendedToVisible.postValue(true)
                }
                updatePreviousSendDispositionConfirmation(representation.readReceiptEnabled)
                updatePreviousPriority(representation.priorityCompose)

                // Attachments are handled before the quote. The focus event is posted last, after
                // every field has been posted.
                handleAttachmentsFromDraftRepo(attachments)
                handleQuoteURIFromDraftRepo(localQuoteUri)

                val draftFocusPosition = getDraftFocusPosition(draftSyncState, representation)
                draftFocusLiveData.postValue(Event(draftFocusPosition))
            } catch (e: Exception) {
                Timber.e(e, "Error while loading draft from repo: ${mailData.draftMailId}")
                draftStateLiveData.postValue(Event(DraftState.LOAD_ERROR))
            }
        }
    }

    private fun getDraftFocusPosition(
        draftSyncState: DraftSyncState = DraftSyncState.SYNCED,
        mailRepresentation: ComposeMailRepresentation,
    ) =
        when {
            // Quota-exceeded drafts focus To first. Otherwise body text wins over subject, and an
            // empty draft focuses To. Example: a draft with subject and body focuses the body.
            draftSyncState == DraftSyncState.MAILBOX_QUOTA_EXCEEDED -> DraftFocusPosition.ON_TO
            mailRepresentation.composeMailBody.isNotBlank() -> DraftFocusPosition.ON_BODY
            mailRepresentation.subject.isNotEmpty() -> DraftFocusPosition.ON_SUBJECT
            else -> DraftFocusPosition.ON_TO
        }

    @Throws(DraftSyncException::class, FileNotFoundException::class)
    private suspend fun handleAttachmentsFromDraftRepo(dbComposeAttachments: List<ComposeAttachmentRepresentation>) {
        // The stored attachments are shown at once; thumbnails for forwarded ones are added later
        // by a second post.
        setComposeAttachmentsWithPost(dbComposeAttachments)
        previousAttachmentsUris = dbComposeAttachments.map(ComposeAttachmentRepresentation::uri)
        loadMissingAttachmentThumbnailsForDrafts(dbComposeAttachments)
    }

    private fun handleQuoteURIFromDraftRepo(localQuoteUri: String?) {
        // Only file: locations are read; other values, and null, leave the quote empty.
        if (localQuoteUri != null && localQuoteUri.startsWith("file:")) {
            val quotedMail = InsertableHtmlContent()
            val path = URI.create(localQuoteUri)
            // The file text becomes the quoted content; emitting it makes composeMailBodyFlow
            // append the quote to the body.
            quotedMail.quotedContent = StringBuilder(fileWrapper.readFileText(path))
            quoteMailFlow.tryEmit(
                QuotedMail(
                    id = null,
                    trinityMailId = null,
                    content = quotedMail,
                    action = QuotedMailAction.UNKNOWN,
                )
            )
        }
    }

    private fun postMailSyncStatus(synStatus: DraftSyncState) {
        // Both AUTHORIZATION_ERROR and PENDING show as UNSYNCED, and the when covers every
        // DraftSyncState value.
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
        // Quota exceeded opens the storage banner instead of posting a sync event.
        if (state == MailSyncState.QUOTA_EXCEEDED) {
            showMailboxQuotaExceeded()
        } else {
            mailSyncStateLiveData.postValue(Event(state))
        }
    }

    private suspend fun isUpsellingPossible(entryPoint: ComposeIapEntryPoint): Boolean {
        val accountId = mailData.accountId
        // When the IAP feature is off for the account, no upsell is offered and the module is not
        // asked.
        return when {
            !composeMailPlugin.isIapFeatureEnabled(accountId) -> false
            else -> inAppPurchaseModulePlugin.isUpsellPossible(accountId, entryPoint)
        }
    }

    fun deleteDraft() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            try {
                // Deletes using the LiveData snapshot, not the latest UI input. The fields must be
                // non-null, or the !! in createComposeMailRepresentation throws, which is caught
                // below as a delete error.
                draftHandler.deleteDraft(
                    createComposeMailRepresentation(),
                    _composeAttachments.value ?: emptyList(),
                    true
                )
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
            // The extra set at the end marks an intent as handled, so redelivery after recreation
            // keeps the restored state. Null is returned as it came.
            return intent
        }
        // Defaults: account -333 and quoted mail -100 mean none, draft id 0. These values later
        // drive getAccountIdOrDefault, the quote checks and isNewDraft.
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
            draftMailId = draftId,
            mailUri = mailUri
        )

        // The intent's default account takes precedence over the plugin's.
        defaultAccountId = intent.getLongExtra(
            "default_account_id_key",
            composeMailPlugin.getDefaultAccountId()
        )

        // The intent action is handled on the main thread and only when the account has an
        // identity. Forward, reply and reply_all load identities themselves; every other action
        // loads them afterwards, and that call returns early for existing drafts.
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // Notify the rest of the viewmodel that an accountId value is available.
            defaultAccountIdFlow.emit(defaultAccountId)

            // Avoid running the rest of the handling when no account is available. (e.g. The user has no associated Email Identity)
            if (identityRepo.hasAnyIdentity(getAccountIdOrDefault())) {
                withContext(Dispatchers.Main) {
                    handleIntentAction(intent)
                }
            }

            // Identities only need to be explicitly loaded if the intent action won't do that for us.
            if (intent.action !in listOf("forward", "reply_all", "reply")) {
                loadIdentitiesForNewMail()
            }

        }

        // The flag is added to the returned intent; the caller has to keep this intent for later
        // checks to see it.
        intent.putExtra("is_intent_handled", true)
        return intent
    }

    fun handleIntentAction(intent: Intent) {
        // Most actions handle themselves and return. Only ACTION_SEND and ACTION_SEND_MULTIPLE
        // fall through to the shared-extras handling below.
        when (intent.action) {
            "reply", "reply_all", "forward" -> {
                prepareQuotedMail(intent.action!!)
                return
            }

            "open_draft" -> {
                if (!mailData.isNewDraft) {
                    loadDraftFromDraftRepo()
                }
                return
            }

            // A SENDTO or VIEW intent without data does nothing.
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
        // Text in the clip data becomes the body. Otherwise the intent's URIs are copied as
        // attachments without an attachment action.
        if (clipData != null && attachmentIntentHelper.hasTextInClipData(clipData)) {
            handleSentTextAction(clipData, intent.action.toString())
        } else {
            copyLocalAttachments(attachmentIntentHelper.extractUrisFromResultIntent(intent))
        }
    }

    private fun handleIntentActionShareKey(mailIntent: Intent) {
        // Extras such as recipients and subject are applied before the public key is attached.
        handleActionIntentExtras(mailIntent)
        viewModelScope.launch {
            val keyUri = keyManagerHelper.getOwnPublicKeyFileUri(getAccountIdOrDefault())
            keyUri?.let {
                addPublicKeyAttachment(it)
            }
        }
    }

    // The key file replaces every current attachment rather than being added. Without any
    // identity, COPYING_ERROR is posted instead.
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

    fun sanitizeLiveData() {
        // Resets every field to its empty default and turns PGP off. Uses setValue, so callers
        // must be on the main thread.
        fromIdentityLiveData.value = ComposeIdentity()
        toAddressesLiveData.value = ""
        carbonCopyAddressesLiveData.value = ""
        blindCarbonCopyAddressesLiveData.value = ""
        _subjectLiveData.value = ""
        pgpOnLiveData.value = false
        priorityComposeLiveData.value = ComposeMailPriority.NORMAL
        readReceipt = false
        _composeMailBodyFlow.value = BodyData("")
        setComposeAttachmentsWithSetValue(ArrayList())
    }

    private fun handleMailToAction(intent: Intent) {
        val mailToUri = intent.data.toString()
        // URIs that are not mailto are ignored. A mailto URI without headers falls back to the
        // intent extras.
        if (mailToWrapper.isMailTo(mailToUri)) {
            val mailToHelper = mailToWrapper.parse(mailToUri)
            if (mailToHelper.mHeaders.isNotEmpty()) {
                fillFieldsFromMailToUri(mailToHelper)
            } else {
                handleActionIntentExtras(intent)
            }
        }
    }

    fun hideMailboxQuotaExceeded() {
        _quotaExceededMailStorageState.value = QuotaExceededUiState.HIDE
    }

    private fun showMailboxQuotaExceeded() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // The quota is checked again before the banner opens, so a stale request can still end
            // in HIDE.
            val accountHasIncreasedStorage = isMailStorageOverQuota()
            // Over quota shows the banner with an upsell when one is possible, and the plain
            // banner otherwise.
            val quotaExceededUiState: QuotaExceededUiState = when {
                accountHasIncreasedStorage.not() -> QuotaExceededUiState.HIDE
                isUpsellingPossible(ComposeIapEntryPoint.COMPOSE_STORAGE_FULL) -> QuotaExceededUiState.SHOW_WITH_UPSELL
                else -> QuotaExceededUiState.SHOW
            }
            _quotaExceededMailStorageState.value = quotaExceededUiState
        }
    }

    fun hideAttachmentQuotaExceeded() {
        _quotaExceededAttachmentState.value = QuotaExceededUiState.HIDE
    }

    fun showAttachmentQuotaExceeded() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // Same decision as for mailbox storage, using the mail-size check and the
            // attachment-size entry point.
            val totalMailSizeOverQuota = isTotalMailSizeOverQuota()
            val quotaExceededUiState: QuotaExceededUiState = when {
                totalMailSizeOverQuota.not() -> QuotaExceededUiState.HIDE
                isUpsellingPossible(ComposeIapEntryPoint.COMPOSE_ATTACHMENT_SIZE) -> QuotaExceededUiState.SHOW_WITH_UPSELL
                else -> QuotaExceededUiState.SHOW
            }
            _quotaExceededAttachmentState.value = quotaExceededUiState
        }
    }

    private suspend fun isMailStorageOverQuota(): Boolean =
        composeMailPlugin.isMailStorageOverQuota(mailData.accountId)

    private fun isTotalMailSizeOverQuota(): Boolean =

         calculateBodySize(_composeMailBodyFlow.value.body) +
                     getTotalAttachmentSize() >
                 composeMailPlugin.getMailQuotaSizeInBytes(mailData.accountId) &&
                 composeMailPlugin.hasRecentlyUpselled(mailData.accountId).not()

    /**
     * @return the size of UTF-8 encoded [htmlBody]
     */
    private fun calculateBodySize(htmlBody: String) = htmlBody.toByteArray().size

    // Synchronized on the ViewModel and sums a copy of the list. A null list counts as 0 bytes.
    @Synchronized
    private fun getTotalAttachmentSize(): Long =
        _composeAttachments.value?.toList()
            ?.sumOf { it.base64EncodedSize }
            ?: 0L

    // Turns the total encoded size into the bucket label used in tracking strings.
    fun getClusteredAttachmentSize(): String = AttachmentTrackerHelper.clusterAttachmentSize(getTotalAttachmentSize())

    fun onIdentityUpdated(newIdentity: ComposeIdentity) {
        // A new identity swaps the signature in the current body and emits the result.
        emitMailBody(body = replaceSignature(newIdentity))
    }

    internal fun replaceSignature(newIdentity: ComposeIdentity): String {
        return replaceSignatureInBody(_composeMailBodyFlow.value.body, newIdentity)
    }

    private fun replaceSignatureInBody(currentBody: String, newIdentity: ComposeIdentity): String {
        var newSignature = currentBody
        // A body that already has a signature block gets it replaced; otherwise a signature is
        // appended after two line breaks, and only when the identity has one. An identity without
        // signature leaves an empty block where one existed.
        if (currentBody.contains("<div class=\"signature\">")) {
            // DOT_MATCHES_ALL lets the lazy match span lines, and it stops at the first closing
            // div after each signature opening. escapeReplacement keeps $ and backslashes in the
            // signature literal.
            val regex = Regex("<div class=\"signature\">.*?</div>", RegexOption.DOT_MATCHES_ALL)
            newSignature = newSignature.replace(
                regex,
                Regex.escapeReplacement("<div class=\"signature\">${newIdentity.signature.replace("\n", "<br>")}</div>")
            )
        } else if (newIdentity.hasSignature()) {
            // Newlines become br tags; for example "Hi\nBob" is appended as "Hi<br>Bob" inside the
            // signature block.
            newSignature += "<br><br><div class=\"signature\">${newIdentity.signature.replace("\n", "<br>")}</div>"
        }
        return newSignature
    }

    fun setUiUserInput(uiUserInput: MailComposeActivity.UiUserInput) {
        // Copies the screen's input back into the ViewModel. A null identity keeps the current
        // sender; recipients are joined with ",", groups included.
        uiUserInput.fromIdentity?.let { setFromIdentity(it) }
        toAddressesLiveData.value =
            uiUserInput.toAddresses.joinToString(",") { it.to }
        carbonCopyAddressesLiveData.value =
            uiUserInput.ccAddresses.joinToString(",") { it.to }
        blindCarbonCopyAddressesLiveData.value =
            uiUserInput.bccAddresses.joinToString(",") { it.to }
        _subjectLiveData.value = uiUserInput.subject
        _composeMailBodyFlow.value = BodyData(uiUserInput.bodyText)
    }

    fun setAutoSave(shouldAutoSave: Boolean) {
        // The PGP state is still applied when shouldAutoSave() is read.
        this.shouldAutoSave = shouldAutoSave
    }

    fun shouldAutoSave(): Boolean {
        // PGP mails are never auto saved, whatever the flag says.
        return shouldAutoSave && pgpOnLiveData.value != true
    }

    private fun hasIntentBeenHandled(intent: Intent): Boolean =
        intent.getBooleanExtra("is_intent_handled", false)

    private fun getPublicDirectoryUpdater(): PublicDirectoryUpdater =
        publicDirectoryUpdater ?: PublicDirectoryUpdater(getAccountIdOrDefault()).also {
            publicDirectoryUpdater = it
        }

    private fun startDecrypting() {
        // The screen runs decryption for quotedMailId; the result comes back through
        // onMailDecrypted.
        decryptMailTaskLiveData.postValue(Event(mailData.quotedMailId))
    }

    private fun isEncryptedMail(mailEntity: MailEntity) =
        mailEntity.pgpType == MailEntity.PgpType.MIME.value

    fun onMailDecrypted(mailId: Long, bodyString: String, action: String?) {
        // Results for another mail are ignored, so a late decryption cannot overwrite the current
        // quote.
        if (mailId == mailData.quotedMailId) {
            viewModelScope.launch {
                val quotedMailAction = getQuotedMailActionFromIntentAction(action)
                loadQuotedMail(mailId, bodyString, quotedMailAction)
                // Only forwards bring attachments along; replies quote the body alone.
                if (quotedMailAction == QuotedMailAction.FORWARDED) {
                    loadAndAddMailAttachments(mailId)
                }
            }
        } else {
            Timber.d("Decrypted mail body is not for the currently displayed mail")
        }
    }

    private fun loadQuotedMail(
        mailId: Long,
        bodyString: String,
        quotedMailAction: QuotedMailAction,
    ) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // Quotes the decrypted body; a mail no longer in the database leaves quoteMailFlow
            // unchanged.
            mailDatabase.mailDao().getMail(mailId)?.let {
                val quotedMail =
                    quoteMailLoader.quoteMail(it, mailId, quotedMailAction, bodyString)
                quoteMailFlow.tryEmit(quotedMail)
            }
        }
    }

    /**
     * based on the intent to open compose, the quoted mail action is determined
     * @param action is the intent action which is associated with the starting
     * of the [MailComposeActivity]
     * @return the quoted mail action
     */
    private fun getQuotedMailActionFromIntentAction(action: String?) = when (action) {
        "forward" -> QuotedMailAction.FORWARDED
        "reply", "reply_all" -> QuotedMailAction.ANSWERED
        else -> QuotedMailAction.UNKNOWN
    }

    private fun getNullFiltered(composeAttachments: List<ComposeAttachmentRepresentation?>): List<ComposeAttachmentRepresentation> {
        // Nulls are logged one by one, then removed, so the LiveData never holds a null entry.
        composeAttachments.forEach { if (it == null) Timber.e("Null compose attachment is tried to set") }
        return composeAttachments.filterNotNull()
    }

    /**
     * Only meant for tests!
     */
    fun setComposeAttachmentsForTesting(composeAttachments: List<ComposeAttachmentRepresentation>) {
        // Uses setValue and therefore must be called on the main thread.
        setComposeAttachmentsWithSetValue(composeAttachments)
    }

    internal fun setComposeAttachmentsWithPost(composeAttachments: List<ComposeAttachmentRepresentation>) {
        // postValue may be called from any thread and takes effect later on the main thread; quick
        // successive posts keep only the last value.
        _composeAttachments.postValue(getNullFiltered(composeAttachments))
    }

    internal fun setComposeAttachmentsWithSetValue(composeAttachments: List<ComposeAttachmentRepresentation>) {
        // setValue takes effect at once and is only allowed on the main thread.
        _composeAttachments.value = getNullFiltered(composeAttachments)
    }

    fun downloadMissingAttachments(mailId: Long) {
        // The downloaded list replaces the current attachments instead of being merged, and
        // thumbnails are fetched for it afterwards.
        compositeDisposable.add(
            attachmentHandler.downloadMissingAttachments(mailId)
                .subscribeOn(backgroundLoadingScheduler)
                .subscribe(
                    { composeAttachments: List<ComposeAttachmentRepresentation> ->
                        Timber.i("Loaded attachments for mailId: $mailId")
                        setComposeAttachmentsWithPost(composeAttachments)
                        loadMissingAttachmentThumbnails(composeAttachments)
                    },
                    { throwable: Throwable ->
                        Timber.e(throwable, "Failed loading mail attachments for mailId $mailId")
                    }
                )
        )
    }

    fun getIapEntryPoint(composeIapEntryPoint: ComposeIapEntryPoint): String {
        // The plugin maps the entry point to the name used in IAP tracking for the account.
        return composeMailPlugin.getIapEntryPointName(
            mailData.accountId, composeIapEntryPoint
        )
    }

    private fun mediaCodeFor(entryPoint: ComposeIapEntryPoint): String = when (entryPoint) {
        // The when covers every entry point, so each one has its own media code.
        ComposeIapEntryPoint.COMPOSE_STORAGE_FULL -> mailStorageToLargeMediaCode
        ComposeIapEntryPoint.COMPOSE_ATTACHMENT_SIZE -> mailAttachmentToLargeMediaCode
    }

    private fun trackIapEntryPoint(
        trackerSection: TrackerSection,
        entryPoint: ComposeIapEntryPoint,
        withAttachmentSize: Boolean = false,
        shouldShowUpsell: Boolean = true,
    ) {
        // The label is the wrapper's entry-point labels, then "&mc=" with the media code, then the
        // clustered attachment size when asked for.
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            tracker.callTracker(
                mailData.accountId,
                trackerSection,
                inAppPurchaseApiWrapper.getTrackingLabelsForEntryPoint(
                    getIapEntryPoint(entryPoint),
                    shouldShowUpsell
                ) + "&mc=${mediaCodeFor(entryPoint)}" + if (withAttachmentSize) "&${getClusteredAttachmentSize()}" else "",
                emptyList()
            )
        }
    }

    fun trackQuotaUpsellDialog(
        trackerSection: TrackerSection,
        hasUpsell: Boolean,
        quotaUsecase: QuotaUsecase
    ) {
        // With IAP enabled the labels come from trackIapEntryPoint. Otherwise the campaign name is
        // used, with "_noupsell" appended when no upsell is offered; attachment-size dialogs also
        // add the size bucket.
        viewModelScope.launch(backgroundCoroutineDispatcher){
            if (composeMailPlugin.isIapFeatureEnabled(mailData.accountId)) {
                trackIapEntryPoint(
                    trackerSection,
                    quotaUsecase.iapEntryPoint,
                    quotaUsecase == QuotaUsecase.ATTACHMENT_SIZE,
                    hasUpsell,
                )
            } else {
                tracker.callTracker(
                    mailData.accountId,
                    trackerSection,
                    (if (hasUpsell) {
                        quotaUsecase.campaign
                    } else {
                        quotaUsecase.campaign + "_noupsell"
                    })
                        + "&mc=${mediaCodeFor(quotaUsecase.iapEntryPoint)}" +
                        if (quotaUsecase == QuotaUsecase.ATTACHMENT_SIZE) {
                            "&${getClusteredAttachmentSize()}"
                        } else {
                            ""
                        },
                    emptyList()
                )
            }
        }
    }

    suspend fun getEmailAddressForAccount(fromAccountId: Long) = withContext(backgroundCoroutineDispatcher) {
        // Returns the address of the first identity of that account, or null when the account has
        // none.
        return@withContext identityRepo.getComposeIdentities().firstOrNull { it.accountId == fromAccountId }?.address
    }

    fun fetchAllGroups(senderEmail: String, suggestionStore: SuggestionsDataStore, suggestionRetriever: SuggestionRetrieverImpl) {
        // Loads every group for the sender into the suggestion store off the main thread. Nothing
        // is returned, and failures are not handled here.
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            suggestionRetriever.loadAllGroups(suggestionStore, senderEmail)
        }
    }
}
