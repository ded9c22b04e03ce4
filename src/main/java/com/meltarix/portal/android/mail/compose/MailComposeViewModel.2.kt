package com.meltarix.portal.android.mail.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.android.pgp.controller.key.KeyManagerHelper
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * View model of the mail compose screen: it holds the injected collaborators and the
 * live data, state and flows the compose screen observes, and sets them up.
 */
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
) : ViewModel() {

    // Sentinel meaning "no account id yet". The map in init compares against the same literal, so
    // both must change together.
    private var defaultAccountId = -333L
    // Starts at the sentinel. Until a real id is pushed, accountIdOrDefaultFlow substitutes
    // whatever defaultAccountId holds when the value is mapped, which is still -333 if nothing has
    // set it.
    private val defaultAccountIdFlow = MutableStateFlow(defaultAccountId)
    // An empty identity until a real one is chosen, so observers never see null from the initial
    // value.
    private val fromIdentityLiveData = MutableLiveData(ComposeIdentity())
    private val toAddressesLiveData: MutableLiveData<String> = MutableLiveData("")
    private val carbonCopyAddressesLiveData: MutableLiveData<String> = MutableLiveData("")
    private val blindCarbonCopyAddressesLiveData: MutableLiveData<String> = MutableLiveData("")
    private val _subjectLiveData: MutableLiveData<String> = MutableLiveData("")
    // Read-only view of _subjectLiveData. Writes go through the mutable one only.
    private val subjectLiveData: LiveData<String> = _subjectLiveData
    private val priorityComposeLiveData = MutableLiveData(ComposeMailPriority.NORMAL)
    private val _saveToCloudEvents: MutableLiveData<Event<SaveToCloudEvent>> = MutableLiveData()
    private val encryptionSwitchLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()

    // The body starts empty. Everything else reads and writes it through value.
    private val _composeMailBodyFlow = MutableStateFlow(BodyData(""))
    // Stays null until a quote is loaded. A null mail or null content leaves the body untouched.
    private val quoteMailFlow = MutableStateFlow<QuotedMail?>(null)

    // Appends the quoted mail to the body once, unless the body already contains the quote block
    private val composeMailBodyFlow: Flow<BodyData> =
        _composeMailBodyFlow.asStateFlow()
            .combine(quoteMailFlow) { _, mail ->
                if (mail?.content != null &&
                    !_composeMailBodyFlow.value.body.contains("<div class=\"mail_android_quote\" style=\"line-height: 1\">")
                ) {
                    // Writing back to the upstream state flow makes combine run again. The
                    // contains check above then sees the quote block and skips, so the quote is
                    // appended only once. With the check removed, this write would loop and keep
                    // appending. An empty body still gets the quote, because the check only looks
                    // for the marker.
                    _composeMailBodyFlow.value = _composeMailBodyFlow.value.copy(
                        body = _composeMailBodyFlow.value.body + "<div class=\"mail_android_quote\" style=\"line-height: 1\"><br>" +
                            mail.content?.quotedContent + "</div>"
                    )
                }
                // Returns the current state value rather than the emitted one, so the first
                // emission after a quote arrives already includes it.
                _composeMailBodyFlow.value
            }

    // Takes one snapshot of the saved list into a separate LiveData, dropping null entries. A
    // missing key or null value gives an empty list. Later changes to this LiveData are not
    // reflected in the saved-state one by this line.
    private val _composeAttachments: MutableLiveData<List<ComposeAttachmentRepresentation>> =
        MutableLiveData(savedStateHandle.getLiveData<List<ComposeAttachmentRepresentation?>>("state_compose_attachments", emptyList()).value?.filterNotNull() ?: emptyList())
    // Read from savedStateHandle under "state_extended_to" and defaults to false. The flag's
    // lifetime therefore follows that handler.
    private val isExtendedToVisible: MutableLiveData<Boolean> = savedStateHandle.getLiveData("state_extended_to", false)
    private val progressLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val errorLiveData: MutableLiveData<Event<ErrorState>> = MutableLiveData()
    private val identitiesLiveData: MutableLiveData<List<ComposeIdentity>> = MutableLiveData()
    private val sendMailStateLiveData: MutableLiveData<Event<SendMailState>> = MutableLiveData()
    private val hasCopyingAttachmentsLiveData: MutableLiveData<Event<Int>> = MutableLiveData()
    private val recipientsValidationLiveData: MutableLiveData<RecipientsValidation> = MutableLiveData()
    private val contactSelectionError: MutableLiveData<Event<Any>> = MutableLiveData()
    private val pgpEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val pgpOnLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val pgpError: MutableLiveData<Event<PgpError>> = MutableLiveData()
    private val removeRecipientDialogLiveData: MutableLiveData<Event<List<String>>> = MutableLiveData()
    private val publicKeysImportDialogLiveData: MutableLiveData<Event<Pair<Long, List<PGPKeyInfoWrapper>>>> = MutableLiveData()
    private val askForAttachmentDownloadDialogLiveData = MutableLiveData<Event<Long>>()
    private val encryptMailTaskLiveData: MutableLiveData<Event<EncryptMailTaskData>> = MutableLiveData()
    private val decryptMailTaskLiveData: MutableLiveData<Event<Long>> = MutableLiveData()
    private val encryptionError: MutableLiveData<Event<EncryptionError>> = MutableLiveData()
    private val syncKeysLiveData: MutableLiveData<Event<Long>> = MutableLiveData()
    private val finishComposeLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val draftStateLiveData: MutableLiveData<Event<DraftState>> = MutableLiveData()
    private val mailSyncStateLiveData: MutableLiveData<Event<MailSyncState>> = MutableLiveData()
    private val attachmentStateLiveData: MutableLiveData<Event<AttachmentState>> = MutableLiveData()
    private val draftFocusLiveData: MutableLiveData<Event<DraftFocusPosition>> = MutableLiveData()
    private val contactSelectionListResult: MutableLiveData<Event<Pair<Int, List<Address>>>> = MutableLiveData()

    // Compose state rather than LiveData, starting hidden. It is exposed read-only below.
    private val _quotaExceededAttachmentState = mutableStateOf(QuotaExceededUiState.HIDE)
    val quotaExceededAttachmentState: State<QuotaExceededUiState> = _quotaExceededAttachmentState

    // Same pattern as the attachment quota state, and independent of it.
    private val _quotaExceededMailStorageState = mutableStateOf(QuotaExceededUiState.HIDE)
    val quotaExceededMailStorageState: State<QuotaExceededUiState> = _quotaExceededMailStorageState

    private val _attachFromCloudString = MutableStateFlow<String?>(null)
    private val _attachFromCloudIconRes = MutableStateFlow<Int?>(null)

    // Property initializers above run before this block in declaration order, so every flow and
    // LiveData declared earlier already exists here.
    init {
        previousAttachmentsUris = emptyList()
        previousPriority = ComposeMailPriority.NORMAL
        compositeDisposable = CompositeDisposable()
        shouldAutoSave = true
        pgpState = PgpState()
        initialIdentityList = ArrayList()
        sendMailFlow = MutableSharedFlow()
        // SupervisorJob keeps one failing child from cancelling the others. The scope is not tied
        // to viewModelScope, so clearing the view model does not cancel it by itself.
        backgroundScope = CoroutineScope(SupervisorJob() + backgroundCoroutineDispatcher)
        // Runs after sendMailFlow and backgroundScope are assigned. Moving it above those lines
        // would expose it to unset fields if it reads them.
        initSendMailFlow()
        // Both plugin values stay null until this coroutine completes, so observers must handle
        // null first.
        viewModelScope.launch {
            _attachFromCloudString.value = composeMailPlugin.attachFromCloudString()
            _attachFromCloudIconRes.value = composeMailPlugin.attachFromCloudIconRes()
        }
        // Maps the placeholder id -333 to the current default account id
        accountIdOrDefaultFlow = defaultAccountIdFlow.map { accountId ->
            if (accountId == -333L) defaultAccountId else accountId
        }
    }
}
