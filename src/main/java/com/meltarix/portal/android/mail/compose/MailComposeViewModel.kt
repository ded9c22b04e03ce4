package com.meltarix.portal.android.mail.compose

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.android.pgp.controller.key.KeyManagerHelper
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
import com.meltarix.android.pgp.publicDirectpory.PublicDirectoryUpdater
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.BodyData
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.EncryptionError
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.SaveToCloudEvent
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.ContactLoader
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.draft.DraftLoader
import com.meltarix.portal.android.mail.compose.draft.MailEntityToDraftConverter
import com.meltarix.portal.android.mail.compose.draft.MailLoader
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.draft.wrapper.MailToWrapper
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter
import com.meltarix.portal.android.mail.compose.helper.MailToHelper
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.helper.SavedStateHandler
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import kotlin.Pair
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds all compose-screen state. Values wrapped in Event are one-shot signals for the UI, while
 * the plain LiveData, StateFlow and State fields hold current values.
 */
@Suppress("LargeClass", "TooManyFunctions")
class MailComposeViewModel(
    private val savedStateHandle: SavedStateHandler,
    private val backgroundLoadingScheduler: Scheduler,
    private val addressParser: AddressParser,
    private val emailAddressValidator: EmailAddressValidator,
    private val mailSender: MailSender,
    private val quoteMailLoader: QuoteMailLoader,
    internal val mailDatabase: MailDatabase,
    private val resourceWrapper: ResourceWrapper,
    private val contactLoader: ContactLoader,
    private val attachmentHandler: AttachmentHandler,
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val draftHandler: DraftHandler,
    private val attachmentIntentHelper: AttachmentIntentHelper,
    private val mailToWrapper: MailToWrapper,
    private val identityFilter: IdentityFilter,
    private val draftLoader: DraftLoader,
    private val composeRepo: ComposeRepo,
    private val fileWrapper: FileWrapper,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    private val pgpProviderClientHelper: PGPProviderClientHelper,
    private val keyManagerHelper: KeyManagerHelper,
    private val inAppPurchaseApiWrapper: IAPWrapper,
    private val identityRepo: IdentityRepo,
    private val validationTimeOutWrapper: ValidationTimeOutWrapper,
    private val mailLoader: MailLoader,
    private val mailEntityToDraftConverter: MailEntityToDraftConverter,
    private val composeCommunicatorProvider: ComposeCommunicatorProvider,
    private val backgroundScope: CoroutineScope,
) : ViewModel() {

    enum class ErrorState {
        NO_IDENTITY, NO_ERROR, NO_INTERNET, LENGTHY_SUBJECT
    }

    companion object {
        private const val ENCRYPTION_SWITCH_SET_CHECKED = true
        private const val FINISH_ACTIVITY = true
        /**
         * 1048576 = 1024 * 1024 bytes, so MAX_PGP_ATTACHMENT_SIZE is 10 * 1048576 = 10485760
         * bytes.
         */
        private const val MEGABYTE = 1048576
        private const val MAX_PGP_ATTACHMENT_SIZE = 10 * MEGABYTE
        private const val MAX_SUBJECT_LENGTH = 255
        const val STATE_COMPOSE_ATTACHMENTS = "state_compose_attachments"
        const val STATE_COMPOSE_MAIL_DATA = "state_compose_mail_data"
        const val STATE_EXTENDED_TO = "state_extended_to"
        const val THUMBNAIL_SIZE = 100
        /**
         * 6 seconds, measured with kotlin.time and converted to whatever unit the snackbar needs.
         */
        internal val SAVE_TO_CLOUD_SNACKBAR_DURATION: Duration = 6.toDuration(DurationUnit.SECONDS)
    }

    private var contactsPermissionRationaleOkButtonWasPressed = false
    private var initialIdentity: ComposeIdentity? = null
    private var keepDisplayingEmigBanner = false
    private var previousReadReceipt = false
    private var publicDirectoryUpdater: PublicDirectoryUpdater? = null
    private var readReceipt = false
    private var storagePermissionRationaleOkButtonWasPressed = false

    private var defaultAccountId = -1L
    // The flow starts at 0L while defaultAccountId starts at -1L. The two are separate fields and
    // are not kept in step by anything here.
    private val defaultAccountIdFlow = MutableStateFlow(0L)

    private val fromIdentityLiveData = MutableLiveData<ComposeIdentity?>()
    private val toAddressesLiveData = MutableLiveData<String>()
    private val carbonCopyAddressesLiveData = MutableLiveData<String>()
    private val blindCarbonCopyAddressesLiveData = MutableLiveData<String>()
    private val _subjectLiveData = MutableLiveData<String>()
    private val subjectLiveData: LiveData<String> = _subjectLiveData
    private val priorityComposeLiveData = MutableLiveData<ComposeMailPriority>()
    private val _saveToCloudEvents = MutableLiveData<Event<SaveToCloudEvent>>()
    private val encryptionSwitchLiveData = MutableLiveData<Event<Boolean>>()

    // The body starts as an empty string, so collectors always get a value even before a draft,
    // mailto or intent fills it.
    private val _composeMailBodyFlow = MutableStateFlow(BodyData(""))
    private val quoteMailFlow = MutableStateFlow<QuotedMail?>(null)
    private val composeMailBodyFlow: Flow<BodyData> = _composeMailBodyFlow

    private val _composeAttachments = MutableLiveData<List<ComposeAttachmentRepresentation>>()
    private val isExtendedToVisible = MutableLiveData<Boolean>()
    private val progressLiveData = MutableLiveData<Event<Boolean>>()
    private val errorLiveData = MutableLiveData<Event<ErrorState>>()
    private val identitiesLiveData = MutableLiveData<List<ComposeIdentity>>()
    private val sendMailStateLiveData = MutableLiveData<Event<SendMailState>>()
    private val hasCopyingAttachmentsLiveData = MutableLiveData<Event<Int>>()

    private val recipientsValidationLiveData = MutableLiveData<RecipientsValidation>()

    private val contactSelectionError = MutableLiveData<Event<Any>>()

    private val pgpEnabledLiveData = MutableLiveData<Boolean>()
    private val pgpOnLiveData = MutableLiveData<Boolean>()
    private val pgpError = MutableLiveData<Event<PgpError>>()

    private val removeRecipientDialogLiveData = MutableLiveData<Event<List<String>>>()
    private val publicKeysImportDialogLiveData = MutableLiveData<Event<Pair<Long, List<PGPKeyInfoWrapper>>>>()
    private val askForAttachmentDownloadDialogLiveData = MutableLiveData<Event<Long>>()

    private val encryptMailTaskLiveData = MutableLiveData<Event<EncryptMailTaskData>>()
    private val decryptMailTaskLiveData = MutableLiveData<Event<Long>>()
    private val encryptionError = MutableLiveData<Event<EncryptionError>>()
    private val syncKeysLiveData = MutableLiveData<Event<Long>>()
    private val finishComposeLiveData = MutableLiveData<Event<Boolean>>()
    private val draftStateLiveData = MutableLiveData<Event<DraftState>>()
    private val mailSyncStateLiveData = MutableLiveData<Event<MailSyncState>>()
    private val attachmentStateLiveData = MutableLiveData<Event<AttachmentState>>()
    private val draftFocusLiveData = MutableLiveData<Event<DraftFocusPosition>>()

    private val contactSelectionListResult = MutableLiveData<Event<Pair<Int, List<Address>>>>()

    // Both quota states start with both flags false. Compose observes State directly, so writes to
    // the value must come from the main thread or a snapshot-safe context.
    private val _quotaExceededAttachmentState: MutableState<QuotaExceededUiState> =
        mutableStateOf(QuotaExceededUiState(false, false))
    val quotaExceededAttachmentState: State<QuotaExceededUiState> = _quotaExceededAttachmentState

    private val _quotaExceededMailStorageState: MutableState<QuotaExceededUiState> =
        mutableStateOf(QuotaExceededUiState(false, false))
    val quotaExceededMailStorageState: State<QuotaExceededUiState> = _quotaExceededMailStorageState

    private val _attachFromCloudString = MutableStateFlow("")
    private val _attachFromCloudIconRes = MutableStateFlow(0)

    private var previousAttachmentsUris: List<Uri>? = null
    private var previousPriority: ComposeMailPriority? = null
    private val compositeDisposable = CompositeDisposable()
    private var shouldAutoSave = false

    // Must be assigned before any intent handling touches canEncrypt.
    private lateinit var pgpState: PgpState

    private val initialIdentityList: ArrayList<ComposeIdentity> = arrayListOf()
    // With no replay and no buffer, emit suspends until every current collector takes the value,
    // and a value emitted with no collector is lost.
    private val sendMailFlow: MutableSharedFlow<MailComposeActivity.UiUserInput> = MutableSharedFlow()

    private val accountIdOrDefaultFlow: Flow<Long> = defaultAccountIdFlow

    // Request codes for postAddresses: 1 = to, 2 = cc, 3 = bcc
    private fun fillFieldsFromMailToUri(mailTo: MailToHelper) {
        // Set only by cc or bcc. A mailto with just "to" keeps the extended recipient fields as
        // they are.
        var sourceAreShown = false
        // Every mailto part is optional. A null part leaves that field as it was rather than
        // clearing it.
        with(mailTo) {
            to?.let {
                // Unlike the intent extras, one mailto "to" value may hold several addresses, and
                // every parsed address is passed on, not just the first.
                postAddresses(
                    1,
                    *addressParser
                        .parseUnencoded(it).toTypedArray()
                )
            }
            cc?.let {
                postAddresses(
                    2,
                    *addressParser
                        .parseUnencoded(it).toTypedArray()
                )
                sourceAreShown = true
            }
            bcc?.let {
                postAddresses(
                    3,
                    *addressParser
                        .parseUnencoded(it).toTypedArray()
                )
                sourceAreShown = true
            }
            subject?.let {
                // LiveData.setValue must be called on the main thread and notifies observers
                // synchronously.
                _subjectLiveData.value = it
            }
            body?.let {
                // The whole body is replaced by the mailto body, not appended. A StateFlow drops a
                // value equal to the current one, so an identical body emits nothing.
                _composeMailBodyFlow.value = BodyData(it)
            }
        }
        // Cc or Bcc was given, so the extended recipient fields are shown
        if (sourceAreShown) {
            toggleBccVisible()
        }
    }

    @Suppress("NestedBlockDepth")
    private fun handleActionIntentExtras(intent: Intent) {
        // Each EXTRA_EMAIL entry contributes at most its first parsed address, and entries that
        // parse to nothing are dropped. A missing extra or a missing array gives an empty list.
        val toAddresses = intent.extras?.getStringArray(Intent.EXTRA_EMAIL)?.mapNotNull {
            addressParser.parseUnencoded(it).firstOrNull()
        } ?: emptyList()
        // postAddresses is only called when at least one address was parsed, so an empty or
        // unparsable extra never posts an empty set of recipients.
        if (toAddresses.isNotEmpty()) {
            postAddresses(1, *toAddresses.toTypedArray())
        }

        val ccAddresses = intent.extras?.getStringArray(Intent.EXTRA_CC)?.mapNotNull {
            addressParser.parseUnencoded(it).firstOrNull()
        } ?: emptyList()
        if (ccAddresses.isNotEmpty()) {
            postAddresses(2, *ccAddresses.toTypedArray())
        }

        val bccAddresses = intent.extras?.getStringArray(Intent.EXTRA_BCC)?.mapNotNull {
            addressParser.parseUnencoded(it).firstOrNull()
        } ?: emptyList()
        if (bccAddresses.isNotEmpty()) {
            postAddresses(3, *bccAddresses.toTypedArray())
        }

        intent.extras?.getString(Intent.EXTRA_SUBJECT)?.let {
            _subjectLiveData.value = it
        }

        // EXTRA_TEXT replaces the current body, and a missing extra leaves it untouched.
        intent.extras?.getString(Intent.EXTRA_TEXT)?.let {
            _composeMailBodyFlow.value = BodyData(it)
        }

        // Intent.getBoolean returns false for a missing key, so without this check an intent
        // lacking "can_encrypt" would silently clear pgpState.canEncrypt. The current value is
        // kept unless the sender set the extra.
        if (intent.hasExtra("can_encrypt")) {
            intent.extras?.getBoolean("can_encrypt")?.let {
                // pgpState is lateinit and must be assigned before this runs, or this line throws
                // UninitializedPropertyAccessException.
                pgpState.canEncrypt = it
            }
        }
    }
}
