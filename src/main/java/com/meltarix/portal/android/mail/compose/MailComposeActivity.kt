/*
 * An Android activity for writing and sending a mail: it binds the form views (sender spinner,
 * To/Cc/Bcc recipient chip fields, subject, rich HTML body editor and attachments) to
 * MailComposeViewModel through LiveData observers and a body flow. prepareMail reads the launching
 * intent's extras into the view model's mail data. The view model then fills the fields back
 * through the observers. Typed input goes back to the view model in two ways:
 * saveUserInputToViewModel writes joined strings into its LiveData, and createUiUserInput builds a
 * snapshot that saveDraft and sendMail consume. Attachments arrive through activity result
 * launchers registered as fields, most of which drop results when no account is available. Drafts
 * are saved automatically on back press and in onPause while shouldAutoSave is set, and onResume
 * sets that flag from account availability. viewModel is assigned in onCreate, so every observer,
 * listener and callback that reads it can only run after that point.
 */
package com.meltarix.portal.android.mail.compose

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentQuotaExceededDialogDisplay
import com.meltarix.portal.android.mail.compose.ui.dialog.MailboxQuotaExceededDialogDisplay
import androidx.lifecycle.viewModelScope
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.doOnEnd
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.meltarix.portal.android.chips.BaseRecipientAdapter
import com.meltarix.portal.android.chips.RecipientEditTextView
import com.meltarix.portal.android.chips.RecipientEntry
import com.meltarix.portal.android.chips.SuggestionsDataStore
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.commons.ui.FocusRejecterNestedScrollView
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.commons.util.extension.dpToPx
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper
import com.meltarix.portal.android.mail.compose.attachment.cloud.PickFileFromCloudActivityContract
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.BodyData
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.ContactLoader
import com.meltarix.portal.android.mail.compose.draft.DraftLoader
import com.meltarix.portal.android.mail.compose.draft.DraftRepresentationConverter
import com.meltarix.portal.android.mail.compose.draft.MailBodyPersister
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.draft.OutboxRepresentationConverter
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.draft.RestMailEntityCreator
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelper
import com.meltarix.portal.android.mail.compose.helper.DateTimeFormatter
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.MailToHelper
import com.meltarix.portal.android.mail.compose.helper.RecipientQueryExtender
import com.meltarix.portal.android.mail.compose.helper.StringProvider
import com.meltarix.portal.android.mail.compose.helper.SuggestionRetrieverImpl
import com.meltarix.portal.android.mail.compose.helper.UriParser
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_ADD
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_VIEW_PI
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialog
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.ComposeAttachmentsView
import com.meltarix.portal.android.mail.compose.ui.ComposeBanner
import com.meltarix.portal.android.mail.compose.ui.ComposeRecipientEditTextTextWatcher
import com.meltarix.portal.android.mail.compose.ui.OnAttachmentDeleted
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialog
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RecipientEditTextCallback
import com.meltarix.portal.android.mail.compose.ui.RichHtmlEditor
import com.meltarix.portal.android.mail.compose.ui.RichTextEditingPanel
import com.meltarix.portal.android.mail.compose.ui.dialog.AskForAccountChangeDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.emig.DomainRepo
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.resolveColorAttribute
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory
import com.meltarix.portal.android.mail.premium.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.model.Address
import com.meltarix.portal.util.viewmodel.Event
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.jsoup.parser.Parser
import timber.log.Timber

/**
 * The activity implements several dialog, bottom sheet and recipient field callback interfaces, so
 * those components call straight back into it; the overrides below are the entry points for those
 * calls.
 */
@Suppress("LargeClass")
class MailComposeActivity :
    AppCompatActivity(),
    RecipientEditTextCallback,
    ChooseEmailAddressDialog.AddressChosenInterface,
    AttachmentsBottomSheetDialogListener,
    OnAttachmentDeleted,
    DeleteDraftDialogFragment.Listener,
    AskForAccountChangeDialog.AskForAccountChangeResult,
    OverflowMenuBottomSheetDialogListener {

    /**
     * Assigned in onCreate. Its result callback clears the view model store, finishes this
     * activity and starts it again with the current intent, so the restarted screen builds a new
     * view model.
     */
    lateinit var austriaLevyExitUpsellLauncher: ActivityResultLauncher<Intent>
    /**
     * The view ids come from the mail_compose_activity layout set in onCreate, so these properties
     * are only usable after setContentView has run.
     */
    val rootConstraintLayout: ConstraintLayout by lazyBindView(R.id.messageComposeRoot)
    /**
     * These two ComposeViews host the attachment and mailbox quota dialogs whose content is set in
     * onCreate; dialogBoxComposable hosts MailDropDialogComposable.
     */
    val quotaExceededAttachmentsView: ComposeView by lazyBindView(R.id.composeBannerQuotaAttachments)
    val quotaExceededMailboxView: ComposeView by lazyBindView(R.id.composeBannerQuotaMailbox)
    val dialogBoxComposable: ComposeView by lazyBindView(R.id.dialogBoxComposables)
    /**
     * The banner is shown or hidden only through showEmigBanner, and both of its buttons hide it
     * for good.
     */
    val emigView: ComposeBanner by lazyBindView(R.id.composeBannerEmiG)
    /**
     * Holds the identities from fromViewSpinnerAdapter. A selection change goes to
     * fromSpinnerSelectedListener, which may swap the signature or ask before changing account.
     */
    val fromSpinner: Spinner by lazyBindView(R.id.composeSpinnerFrom)
    val carbonCopyGroup: View by lazyBindView(R.id.carbonCopyAddressGroup)
    val subjectEditText: EditText by lazyBindView(R.id.subjectEditText)
    /**
     * Tapping this button sets isExtendedToVisible to true; bccVisibilityObserver reacts to that
     * value.
     */
    val expandCcBccImageButton: ImageButton by lazyBindView(R.id.composeImageViewExpandCcBcc)
    /**
     * Each add button passes its own view id to onAddContactClick, which turns the id into a
     * contact picker request code.
     */
    val addRecipientToButton: ImageButton by lazyBindView(R.id.composeAddImageButtonTo)
    val addRecipientCcButton: ImageButton by lazyBindView(R.id.composeAddImageButtonCc)
    val addRecipientBccButton: ImageButton by lazyBindView(R.id.composeAddImageButtonBcc)

    val toolbar: MaterialToolbar by lazyBindView(R.id.toolbar)
    /**
     * The click handling lives in RichTextPanelToggleClickListener; priorityImageView is only
     * redrawn by priorityObserver.
     */
    val toggleRichTextPanel: ImageButton by lazyBindView(R.id.toggleRichTextPanel)
    val priorityImageView: ImageView by lazyBindView(R.id.priorityImageView)

    /**
     * The configuration block runs with the bound editor and installs its text change listener.
     * Typing plain letters does not flag a change; only a different line count does. For example,
     * "a<br>b" counts 1 line, and typing more letters keeps it at 1, so nothing is flagged. Adding
     * a second br makes it 2, which sets hasChange.
     */
    val bodyEditor: RichHtmlEditor by lazyBindView<RichHtmlEditor>(R.id.bodyEditor) { editor ->
        editor.setOnTextChangeListener { text ->
            // a changed number of lines counts as a change of the mail body
            val newlines = calculateNewlines(text)
            // lastNewlines is stored before hasChange is set, so the next edit is compared with
            // this count and not with the first one.
            if (newlines != lastNewlines) {
                lastNewlines = newlines
                viewModel.hasChange = true
            }
        }
    }
    /**
     * Binding the panel hands it the editor, so the first access to composeRichTextPanel also
     * resolves bodyEditor.
     */
    val composeRichTextPanel: RichTextEditingPanel by lazyBindView<RichTextEditingPanel>(R.id.composeRichTextPanel) { panel ->
        panel.setEditor(bodyEditor)
    }

    val composeAttachmentsView: ComposeAttachmentsView by lazyBindView(R.id.composeAttachmentsView)

    val toEditText: RecipientEditTextView by lazyBindView(R.id.composeEditTextViewTo)
    val ccEditText: RecipientEditTextView by lazyBindView(R.id.composeRecipientEditTextViewCc)
    val bccEditText: RecipientEditTextView by lazyBindView(R.id.composeRecipientEditTextViewBcc)

    /**
     * Each watcher gets the activity as its callback and the id of its field, which is the id
     * resetErrorMessage later matches against. LazyThreadSafetyMode.NONE skips locking, and in the
     * shown code these are only read from onCreate on the main thread.
     */
    val toEditTextTextWatcher: ComposeRecipientEditTextTextWatcher by lazy(LazyThreadSafetyMode.NONE) { ComposeRecipientEditTextTextWatcher(this, toEditText.id) }
    val ccEditTextTextWatcher: ComposeRecipientEditTextTextWatcher by lazy(LazyThreadSafetyMode.NONE) { ComposeRecipientEditTextTextWatcher(this, ccEditText.id) }
    val bccEditTextTextWatcher: ComposeRecipientEditTextTextWatcher by lazy(LazyThreadSafetyMode.NONE) { ComposeRecipientEditTextTextWatcher(this, bccEditText.id) }

    val outTransition by lazy { AutoTransition() }
    val inTransition by lazy { AutoTransition() }

    /**
     * The spinner's item list. identityObserver fills it, and createUiUserInput and
     * saveUserInputToViewModel turn the spinner position back into a ComposeIdentity through it.
     * An empty adapter means that identities are not loaded yet, and saving and sending are
     * skipped in that state.
     */
    val fromViewSpinnerAdapter: ArrayAdapter<ComposeIdentity> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayAdapter(this, android.R.layout.simple_spinner_item)
    }
    /**
     * The scroll view anchors the contacts permission snackbar and receives inset padding in
     * onCreate.
     */
    val composeScrollView: FocusRejecterNestedScrollView by lazyBindView(R.id.message_compose_root_scrollview)
    /**
     * Fields that are never assigned in this class, such as tracker and composePermissions, must
     * be filled before use; onCreate calls component.inject(this) right after setting the layout.
     * externalUrlLauncher and anaDispatcher are assigned by hand afterwards.
     */
    internal lateinit var tracker: Tracker
    lateinit var composePermissions: ComposeAndroidPermissions

    lateinit var outboxSyncModuleAdapter: OutboxSyncModuleAdapter
    lateinit var externalUrlLauncher: ExternalUrlLauncher
    lateinit var anaDispatcher: AnaDispatcher
    lateinit var navigationFactory: PremiumProvisionNavigationFactory

    /**
     * This overrides a property of one of the implemented interfaces. Account availability is read
     * from it in onResume and whenever a guarded activity result arrives.
     */
    override lateinit var composeModulePlugin: ComposeModule.ComposeModulePlugin

    /**
     * The numbers 1 to 4 tie each picker to a field. launchGetContactActivityResult uses the same
     * numbers, and onAddContactClick maps view ids onto them.
     */
    val toContactPicker = ContactPickerHelper(1, this)
    val ccContactPicker = ContactPickerHelper(2, this)
    val bccContactPicker = ContactPickerHelper(3, this)
    val editContactPicker = ContactPickerHelper(4, this)

    lateinit var deleteDraftDialogPreferences: DeleteDraftDialogPreferences

    lateinit var attachmentIntentHelper: AttachmentIntentHelper

    /**
     * Set in onCreate. The lambda reads viewModel.mailData.accountId when it is called, so the
     * launcher picks up the account as it is at that moment.
     */
    lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<Intent>

    lateinit var domainRepo: DomainRepo

    lateinit var addressParser: AddressParser

    /**
     * Built in onCreate from domainRepo before initRecipientField runs, because each recipient
     * adapter copies this reference when the field is set up.
     */
    lateinit var recipientQueryExtender: RecipientQueryExtender

    lateinit var viewModel: MailComposeViewModel
    /**
     * Kept so that onDestroy can remove the observer that was added with observeForever.
     */
    lateinit var draftStateLiveDataObserver: Observer<Event<DraftState>>
    /**
     * Passed to saveDraft by the back handler and by onPause. It is cleared before a picker,
     * scanner or permission request opens, so the automatic save while another activity covers
     * this one runs with shouldSyncDraft false. onResume sets it to true again.
     */
    var shouldSyncDraft: Boolean = true
    /**
     * When true, the next onResume leaves shouldSyncDraft as it is and clears this flag, so the
     * effect lasts for one resume only.
     */
    var preserveDraftSyncStateOnNextResume: Boolean = false

    /**
     * The last line count seen by the body listener. It starts at 0, so a first body that contains
     * one br flags a change.
     */
    var lastNewlines = 0

    val fromSpinnerSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            pos: Int,
            id: Long,
        ) {
            // Precondition: fromIdentityLiveData holds a value whenever a selection arrives,
            // otherwise the !! throws.
            val currentIdentityToCheck: ComposeIdentity = viewModel.fromIdentityLiveData.value!!
            val newIdentity: ComposeIdentity = fromViewSpinnerAdapter.getItem(pos) as ComposeIdentity

            // An identity with an empty address is treated as not loaded, so any selection made
            // before it loads is ignored.
            if (currentIdentityToCheck.address.isEmpty()) {
                Timber.w("Sender's identity not yet ready - do nothing")
            } else if (currentIdentityToCheck.id != newIdentity.id) {
                val accountToCheck = viewModel.mailData.accountId
                // The dialog opens only when the new identity belongs to another account and at
                // least one attachment is not a LOCAL_FILESYSTEM one. For example, going from
                // account 5 to account 7 with a local file and a cloud file opens the dialog,
                // while going there with only local files switches straight away. The answer comes
                // back through changeAccountAndDiscardAttachments below.
                if (accountToCheck != newIdentity.accountId &&
                    viewModel.composeAttachments.value?.any {
                        it.attachmentSource != AttachmentSource.LOCAL_FILESYSTEM
                    } == true
                ) {
                    // The dialog reads the chosen identity from its arguments under the key
                    // "identity".
                    val arguments = Bundle().apply {
                        putParcelable("identity", newIdentity)
                    }
                    val dialog = AskForAccountChangeDialog().apply {
                        setArguments(arguments)
                    }
                    dialog.show(supportFragmentManager, "AskForAccountChangeDialog")
                } else {
                    // The typed fields go into the view model first, so that re-emitting the body
                    // with the new identity's signature does not lose unsaved subject or recipient
                    // text.
                    saveUserInputToViewModel()
                    viewModel.emitMailBody(viewModel.replaceSignature(newIdentity), "")
                }
            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {
        }
    }

    /**
     * Runs whenever the view model's sender identity changes. It first saves the typed input, then
     * looks up the identity with ArrayAdapter.getPosition, which compares items with equals. If
     * the identity is not in the adapter yet, for example before identityObserver has filled it,
     * neither the selection nor the suggestion retriever changes.
     */
    val fromIdentityObserver = Observer<ComposeIdentity> { identity ->
        saveUserInputToViewModel()
        // The suggestion retriever is rebuilt for the account of every identity that gets selected
        // here.
        val index: Int = fromViewSpinnerAdapter.getPosition(identity)
        if (index >= 0) {
            fromSpinner.setSelection(index)
            addSuggestionRetriever(identity.accountId)
        }
    }

    /**
     * Lazy, so that toEditText is not resolved while the activity is being constructed. A blank or
     * whitespace-only value such as "  " becomes empty text, and any other value replaces the
     * field's whole text.
     */
    val toAddressesObserver by lazy(LazyThreadSafetyMode.NONE) {
        Observer<String> { addresses ->
            var input = ""
            if (addresses.isNotBlank()) {
                input = addresses
            }
            toEditText.number = 0
            toEditText.setText(input)
        }
    }

    val ccAddressesObserver by lazy(LazyThreadSafetyMode.NONE) {
        Observer<String> { addresses ->
            var input = ""
            if (addresses.isNotBlank()) {
                input = addresses
            }
            ccEditText.number = 0
            ccEditText.setText(input)
        }
    }

    val bccAddressesObserver by lazy(LazyThreadSafetyMode.NONE) {
        Observer<String> { addresses ->
            var input = ""
            if (addresses.isNotBlank()) {
                input = addresses
            }
            bccEditText.number = 0
            bccEditText.setText(input)
        }
    }

    /**
     * Because setText runs the subject text listener added in onCreate, a subject coming from the
     * view model also sets hasChange and resets the field's styling.
     */
    val subjectObserver = Observer<String> { subject ->
        subjectEditText.setText(subject)
    }

    /**
     * Only HIGH shows the high-priority icon; every other priority value shows the plain icon.
     */
    val priorityObserver = Observer<ComposeMailPriority> { priority ->
        val id = if (priority == ComposeMailPriority.HIGH) {
            R.drawable.compose_ic_priority_high_white_24dp
        } else {
            R.drawable.compose_ic_priority_white_24dp
        }
        priorityImageView.setImageResource(id)
    }

    /**
     * Launchers are registered in field initializers, that is, during construction and before the
     * activity reaches STARTED, as registerForActivityResult requires. The scanner's full
     * ActivityResult, including a cancelled one, goes to the view model when an account is
     * available.
     */
    val documentScannerActivityLauncher =
        registerForActivityResultRequireAccount(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            viewModel.addScannedFilesToComposeAttachments(activityResult)
        }

    /**
     * This launcher uses plain registerForActivityResult, so its result reaches the view model
     * even when no account is available.
     */
    val cloudFolderPickerActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.addFilesFromCloudToComposeAttachments(it)
        }

    /**
     * Delivers the list of media Uris chosen in the system photo picker, launched from
     * onAttachFromGalleryClick.
     */
    val photoPickerActivityLauncher =
        registerForActivityResultRequireAccount(ActivityResultContracts.PickMultipleVisualMedia()) {
            viewModel.addGalleryFilesToComposeAttachments(it)
        }

    /**
     * Delivers the result of PickFileFromCloudActivityContract through the account guard.
     */
    val cloudPickerActivityLauncher =
        registerForActivityResultRequireAccount(PickFileFromCloudActivityContract()) {
            viewModel.addFileFromCloudToComposeAttachments(it)
        }

    val contentPickerActivityLauncher =
        registerForActivityResultRequireAccount(ActivityResultContracts.GetMultipleContents()) {
            viewModel.addFileFromFileSystemToComposeAttachments(it)
        }

    /**
     * These observers receive the activity itself and are attached to their view model LiveData in
     * onCreate.
     */
    internal val recipientsValidationObserver = RecipientsValidationObserver(this)

    internal val bccVisibilityObserver = CcBccVisibilityObserver(this)

    internal val attachmentsObserver = AttachmentsObserver(this)

    /**
     * Replaces the whole adapter content with the new list and then restores the current identity
     * by id. For example, with the list [A id 1, B id 2] and a current id of 2, position 1 is
     * selected. With no current identity, or one missing from the list, the spinner keeps whatever
     * position it has after the refill.
     */
    val identityObserver = Observer<List<ComposeIdentity>> { identities ->
        fromViewSpinnerAdapter.let { adapter ->
            adapter.clear()
            adapter.addAll(identities)

            viewModel.fromIdentityLiveData.value?.let { selectedItem ->
                val position = identities.indexOfFirst { selectedItem.id == it.id }
                if (position >= 0) {
                    fromSpinner.setSelection(position)
                }
            }
        }
    }

    companion object {
        // every br counts as one line, every pair of divs as another one
        @JvmStatic
        fun calculateNewlines(body: String?): Int {
            // The body is parsed as HTML, and a null body counts as empty, which gives 0. For
            // example, "<div>a</div><div>b</div><br>" gives 1 br plus 2 divs / 2, so 2. Three divs
            // give 1, because the division truncates.
            val document = Parser.parse(body.orEmpty(), "")
            return document.select("br").size + (document.select("div").size / 2)
        }
    }

    /**
     * Returns at once if READ_CONTACTS is already granted. Otherwise it requests directly or first
     * shows a snackbar explaining the need. The requestCode is a view id, which
     * handleRequestContactsPermissions maps to a picker.
     */
    override fun requestContactsPermission(requestCode: Int) {
        val permission = arrayOf(Manifest.permission.READ_CONTACTS)[0]
        val readContactsPermissionState = ContextCompat.checkSelfPermission(composePermissions.appContext, permission)
        if (readContactsPermissionState == PackageManager.PERMISSION_GRANTED) {
            return
        }

        // without a rationale to show, the permissions are requested right away
        for (permissionList in ComposeAndroidPermissions.contactsPermissions) {
            // The snackbar below is reached only when every entry of contactsPermissions wants a
            // rationale.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permissionList,
                )
            ) {
                handleRequestContactsPermissions(requestCode)
                return
            }
        }
        // Nothing is requested until the user taps OK; if the snackbar times out, no request is
        // made.
        val snackbar = ColoredSnackbar.make(
            composeScrollView,
            R.string.compose_read_contacts_permission,
            Snackbar.LENGTH_LONG,
        )
        snackbar.setAction(android.R.string.ok) {
            handleRequestContactsPermissions(requestCode)
        }
        snackbar.show()
    }

    /**
     * The permission dialog pauses the activity, so draft sync is switched off for the automatic
     * save that follows. An id that matches no branch still clears the flag but requests nothing.
     */
    fun handleRequestContactsPermissions(requestCode: Int) {
        shouldSyncDraft = false
        when (requestCode) {
            R.id.composeEditTextViewTo, R.id.composeRecipientEditTextViewCc, R.id.composeRecipientEditTextViewBcc ->
                editContactPicker.requestContactPermissions()
            R.id.composeAddImageButtonTo -> toContactPicker.requestContactPermissions()
            R.id.composeAddImageButtonCc -> ccContactPicker.requestContactPermissions()
            R.id.composeAddImageButtonBcc -> bccContactPicker.requestContactPermissions()
        }
    }

    /**
     * The numbers match the constructor arguments of the four pickers; any other value, such as
     * the -1 from onAddContactClick, launches nothing.
     */
    fun launchGetContactActivityResult(requestCode: Int) {
        when (requestCode) {
            1 -> toContactPicker.pickContacts()
            2 -> ccContactPicker.pickContacts()
            3 -> bccContactPicker.pickContacts()
            4 -> editContactPicker.pickContacts()
        }
    }

    /**
     * If any contacts permission is missing, it requests permissions, passing the view id as the
     * request code, and stops there. Otherwise it saves the typed input and opens the picker that
     * belongs to the view. For example, the Cc add button maps to 2 and opens ccContactPicker.
     */
    fun onAddContactClick(view: View) {
        if (ComposeAndroidPermissions.contactsPermissions.any { perm ->
                ContextCompat.checkSelfPermission(composePermissions.appContext, perm) != PackageManager.PERMISSION_GRANTED
            }
        ) {
            Timber.i("Contact permissions has NOT been granted. Requesting permissions.")
            requestContactsPermission(view.id)
            return
        }

        // Saving first keeps the current field contents in the view model while the picker
        // activity is in front.
        saveUserInputToViewModel()
        val requestCode = when (view.id) {
            R.id.composeEditTextViewTo, R.id.composeRecipientEditTextViewCc, R.id.composeRecipientEditTextViewBcc -> 4
            R.id.composeAddImageButtonTo -> 1
            R.id.composeAddImageButtonCc -> 2
            R.id.composeAddImageButtonBcc -> 3
            else -> -1
        }
        launchGetContactActivityResult(requestCode)
    }

    /**
     * This is the same pattern for each attachment source: disable draft sync for the coming
     * pause, send a tap event for the source's componentPath, then launch the matching picker.
     */
    override fun onAttachFromPhoneClick() {
        shouldSyncDraft = false
        tracker.callTracker(
            accountId = getAccountId(),
            section = COMPOSE_CLICK_ATTACHMENT_ADD,
            additionalInfos =
            listOf(
                UserInteractionInfo(
                    componentPath = "mail-compose.header.upload-device",
                    eventType = "tap",
                ),
            ),
        )
        contentPickerActivityLauncher.launch("*/*")
    }

    override fun onAttachFromGalleryClick() {
        shouldSyncDraft = false
        tracker.callTracker(
            accountId = getAccountId(),
            section = COMPOSE_CLICK_ATTACHMENT_ADD,
            additionalInfos =
            listOf(
                UserInteractionInfo(
                    componentPath = "mail-compose.header.upload-gallery",
                    eventType = "tap",
                ),
            ),
        )

        photoPickerActivityLauncher.launch(
            PickVisualMediaRequest(),
        )
    }

    /**
     * Unlike the other sources, this one neither tracks a tap nor clears shouldSyncDraft; the view
     * model decides what to do and reports through cloudAttachmentLaunchEvents.
     */
    override fun onAttachFromCloudClick() {
        viewModel.viewModelScope.launch {
            viewModel.onCloudPickerClicked()
        }
    }

    override fun onAttachFromScanClick() {
        shouldSyncDraft = false
        tracker.callTracker(
            accountId = getAccountId(),
            section = COMPOSE_CLICK_ATTACHMENT_ADD,
            additionalInfos =
            listOf(
                UserInteractionInfo(
                    componentPath = "mail-compose.header.upload-scan",
                    eventType = "tap",
                ),
            ),
        )

        // The scanner produces a PDF in full scanner mode. getStartScanIntent is asynchronous: on
        // success the IntentSender is launched on the main thread executor, and on failure only a
        // generic error snackbar is shown.
        val options = GmsDocumentScannerOptions.Builder()
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
            .setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL)
            .build()
        val scanner = GmsDocumentScanning.getClient(options)
        val startScanIntent = scanner.getStartScanIntent(this)
        startScanIntent.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { intentSender ->
            documentScannerActivityLauncher.launch(
                IntentSenderRequest.Builder(intentSender).build(),
            )
        }
        startScanIntent.addOnFailureListener {
            ColoredSnackbar.make(rootConstraintLayout, R.string.error, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Deletion is keyed by the attachment's uuid and handled entirely by the view model.
     */
    override fun onAttachmentDeleted(attachmentUuid: String) =
        viewModel.deleteAttachmentWithUuid(attachmentUuid)

    /**
     * When the preference asks for confirmation, the dialog's answer arrives through deleteDraft
     * from DeleteDraftDialogFragment.Listener. Otherwise the draft is deleted straight away.
     */
    override fun onClickDelete() {
        if (deleteDraftDialogPreferences.getShowDeleteDraftConfirmation()) {
            val deleteDraftDialogFragment = DeleteDraftDialogFragment()
            deleteDraftDialogFragment.show(
                supportFragmentManager,
                "DeleteDraftDialogFragment",
            )
        } else {
            // Deletion runs in viewModelScope on the background dispatcher, so it is not tied to
            // this activity's lifecycle.
            viewModel.viewModelScope.launch(viewModel.backgroundCoroutineDispatcher) { viewModel.deleteDraft() }
        }
    }

    override fun onClickSaveDraft() = saveDraft()

    override fun deleteDraft() {
        viewModel.viewModelScope.launch(viewModel.backgroundCoroutineDispatcher) { viewModel.deleteDraft() }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mail_compose_activity)
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())

        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        // checkNotNull throws IllegalStateException if the compose module has not provided a
        // component yet. Injection must come before any injected field is read.
        val component = checkNotNull(ComposeModule.composeInjectionComponent)
        component.inject(this)
        externalUrlLauncher = ExternalUrlLauncher()
        anaDispatcher = AnaDispatcher

        // Registered in onCreate, which is still before STARTED. startActivity runs after finish
        // with the same Intent object.
        austriaLevyExitUpsellLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            viewModelStore.clear()
            finish()
            startActivity(intent)
        }

        // The back callback is always enabled. It hides the keyboard, saves once without manual
        // flagging, and finishes.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismissKeyboard()
                    // shouldAutoSave is cleared before saving, so the onPause that follows finish
                    // skips a second save.
                    if (viewModel.shouldAutoSave) {
                        viewModel.shouldAutoSave = false
                        saveDraft(shouldSyncDraft = shouldSyncDraft, isManual = false)
                    }
                    finish()
                }
            },
        )

        setSupportActionBar(toolbar)
        toolbar.navigationIcon = toolbar.context.getDrawable(R.drawable.compose_ic_close_toolbar)
        toolbar.setNavigationContentDescription(R.string.compose_action_bar_up_content_description)

        // The factory receives a bundle holding an empty ComposeMailData under
        // "state_compose_mail_data" and is injected separately before it is used.
        val stateBundle = Bundle()
        stateBundle.putParcelable("state_compose_mail_data", ComposeMailData())

        val factory = ComposeViewModelFactory(this, stateBundle)
        component.inject(factory)

        // ViewModelProvider hands back the existing view model after a configuration change, so
        // state such as keepDisplayingEmigBanner survives recreation.
        viewModel = ViewModelProvider(this, factory)[MailComposeViewModel::class.java]
        viewModel.run {
            // These observers use the activity as lifecycle owner, so updates reach the views only
            // while the activity is at least started.
            fromIdentityLiveData.observe(this@MailComposeActivity, fromIdentityObserver)
            toAddressesLiveData.observe(this@MailComposeActivity, toAddressesObserver)
            carbonCopyAddressesLiveData.observe(this@MailComposeActivity, ccAddressesObserver)
            blindCarbonCopyAddressesLiveData.observe(
                this@MailComposeActivity,
                bccAddressesObserver,
            )
            subjectLiveData.observe(this@MailComposeActivity, subjectObserver)
            priorityComposeLiveData.observe(this@MailComposeActivity, priorityObserver)
            // The editor shows the body, which carries the signature and, in a reply or forward,
            // the quoted mail. Collection runs in lifecycleScope and ends with the activity.
            lifecycleScope.launch {
                composeMailBodyFlow.collect { bodyData -> applyBodyData(bodyData) }
            }

            isExtendedToVisible.observe(this@MailComposeActivity, bccVisibilityObserver)
            composeAttachments.observe(this@MailComposeActivity, attachmentsObserver)
            hasCopyingAttachmentsLiveData.observe(this@MailComposeActivity, Observer(ComposeAttachmentStillCopyingObserver(this@MailComposeActivity)))
            saveToCloudEvents.observe(this@MailComposeActivity, Observer(ObserveSaveToCloudEventHandler(this@MailComposeActivity)))
            cloudAttachmentLaunchEvents.observe(this@MailComposeActivity, Observer(ObserveCloudAttachmentLaunchHandler(this@MailComposeActivity)))
            // While a progress event reports work in progress, the send item is disabled. The ?.
            // chain skips the update if the options menu or the item is not there yet.
            progressLiveData.observe(
                this@MailComposeActivity,
            ) { progressEvent ->
                progressEvent.getContentIfNotHandled()?.let { inProgress ->
                    toolbar.menu?.findItem(R.id.menu_send)?.isEnabled = !inProgress
                }
            }
            sendMailStateLiveData.observe(this@MailComposeActivity, Observer(ObserveSendMailStateHandler(this@MailComposeActivity)))
            identitiesLiveData.observe(this@MailComposeActivity, identityObserver)
            recipientsValidationLiveData.observe(this@MailComposeActivity, recipientsValidationObserver)
            contactSelectionError.observe(this@MailComposeActivity) { event ->
                event.getContentIfNotHandled()?.let {
                    Toast.makeText(applicationContext, R.string.compose_error_contact_no_email, Toast.LENGTH_LONG).show()
                }
            }
            // Several addresses for one contact open a chooser. The picked address is posted for
            // that recipient index, and cancelling posts nothing.
            contactSelectionListResult.observe(this@MailComposeActivity) { event ->
                event.getContentIfNotHandled()?.let { (recipientIndex, addressToCheck) ->
                    val addressList = ArrayList<Address>(addressToCheck)
                    AlertDialog.Builder(this@MailComposeActivity)
                        .setTitle(R.string.compose_choose_address)
                        .setItems(addressList.map { it.address }.toTypedArray()) { _, which ->
                            postAddresses(recipientIndex, addressList[which])
                        }
                        .setCancelable(true)
                        .show()
                }
            }
            finishComposeLiveData.observe(
                this@MailComposeActivity,
            ) { event ->
                event.getContentIfNotHandled()?.let {
                    finish()
                }
            }
            // The draft state observer uses observeForever, so a SAVE_ERROR from a save started in
            // onPause or on back press is still logged after the activity stops. For that reason
            // it is stored in draftStateLiveDataObserver and removed in onDestroy.
            val draftStateObserver = Observer<Event<DraftState>> { event ->
                event.getContentIfNotHandled()?.let { draftState ->
                    if (draftState == DraftState.SAVE_ERROR) {
                        Timber.w("Draft could not be saved")
                    }
                }
            }
            draftStateLiveData.observeForever(
                draftStateObserver,
            )
            draftStateLiveDataObserver = draftStateObserver
            mailSyncStateLiveData.observe(this@MailComposeActivity, Observer(ObserveMailSyncStateHandler(this@MailComposeActivity)))
            // Only LOCAL_STORE_ERROR and ERROR_DELETE produce a snackbar; every other attachment
            // state is ignored here.
            attachmentStateLiveData.observe(
                this@MailComposeActivity,
            ) { eventData ->
                eventData.getContentIfNotHandled()?.let { state ->
                    if (state == AttachmentState.LOCAL_STORE_ERROR) {
                        ColoredSnackbar.make(
                            rootConstraintLayout,
                            R.string.attachment_memory_error_message,
                            Snackbar.LENGTH_LONG,
                        ).show()
                    } else if (state == AttachmentState.ERROR_DELETE) {
                        ColoredSnackbar.make(
                            rootConstraintLayout,
                            R.string.attachment_delete_error_message,
                            Snackbar.LENGTH_LONG,
                        ).show()
                    }
                }
            }
            draftFocusLiveData.observe(this@MailComposeActivity, Observer(DraftFocusPositionObserver(this@MailComposeActivity)))
            errorLiveData.observe(this@MailComposeActivity) { event ->
                event.getContentIfNotHandled()?.let {
                    ColoredSnackbar.make(rootConstraintLayout, R.string.compose_err_building_draft, Snackbar.LENGTH_LONG).show()
                }
            }
        }

        // Each ComposeView disposes its composition when its view tree lifecycle is destroyed. In
        // both quota dialogs, confirming and dismissing call the same view model method.
        quotaExceededAttachmentsView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        // The theme flag comes from premiumLookAndFeelFlow, collected with the lifecycle, so the
        // dialog recomposes when the flag changes.
        quotaExceededAttachmentsView.setContent {
            val premiumLookAndFeel = viewModel.premiumLookAndFeelFlow.collectAsStateWithLifecycle()
            AttachmentQuotaExceededDialogDisplay(
                quotaState = viewModel.quotaExceededAttachmentState,
                onUpsell = { viewModel.onUpgradeClick(ComposeIapEntryPoint.COMPOSE_ATTACHMENT_SIZE) },
                onConfirm = { viewModel.onClickDismissQuotaExceededAttachment() },
                onDismiss = { viewModel.onClickDismissQuotaExceededAttachment() },
                onShown = {},
                useNovaTheme = premiumLookAndFeel.value,
            )
        }

        quotaExceededMailboxView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        quotaExceededMailboxView.setContent {
            val premiumLookAndFeel = viewModel.premiumLookAndFeelFlow.collectAsStateWithLifecycle()
            MailboxQuotaExceededDialogDisplay(
                quotaState = viewModel.quotaExceededMailStorageState,
                onUpsell = { viewModel.onClickResolveQuotaExceededMailbox() },
                onConfirm = { viewModel.hideMailboxQuotaExceeded() },
                onDismiss = { viewModel.hideMailboxQuotaExceeded() },
                onShown = {},
                useNovaTheme = premiumLookAndFeel.value,
            )
        }

        dialogBoxComposable.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        dialogBoxComposable.setContent {
            MailDropDialogComposable(this@MailComposeActivity)()
        }

        // The adapter is attached before the selection listener is set at the listener assignment
        // below.
        fromSpinner.adapter = fromViewSpinnerAdapter

        expandCcBccImageButton.setOnClickListener {
            viewModel.isExtendedToVisible.value = true
        }

        // Both banner buttons do the same thing: stop keeping the banner across recreation and
        // hide it.
        emigView.setPositiveButtonOnClickListener {
            viewModel.keepDisplayingEmigBanner = false
            showEmigBanner(false)
        }

        emigView.setNegativeButtonOnClickListener {
            viewModel.keepDisplayingEmigBanner = false
            showEmigBanner(false)
        }

        // This must come before the initRecipientField calls below, which hand the extender to
        // each field's adapter.
        recipientQueryExtender = RecipientQueryExtender(domainRepo)

        // Any subject edit, typed or set by subjectObserver, restores the normal border and text
        // colour and flags the draft as changed.
        subjectEditText.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            subjectEditText.background = ContextCompat.getDrawable(this, R.drawable.compose_edit_text_border)
            subjectEditText.setTextColor(resolveColorAttribute(R.attr.editTextColor))
            viewModel.hasChange = true
        })
        toEditText.addTextChangedListener(toEditTextTextWatcher)
        ccEditText.addTextChangedListener(ccEditTextTextWatcher)
        bccEditText.addTextChangedListener(bccEditTextTextWatcher)

        // Every field gets its own validator and adapter, but all of them share
        // recipientQueryExtender.
        initRecipientField(toEditText)
        initRecipientField(ccEditText)
        initRecipientField(bccEditText)

        addRecipientToButton.setOnClickListener { onAddContactClick(it) }
        addRecipientCcButton.setOnClickListener { onAddContactClick(it) }
        addRecipientBccButton.setOnClickListener { onAddContactClick(it) }

        fromSpinner.onItemSelectedListener = fromSpinnerSelectedListener

        // The keyboard's Next action on the subject moves focus into the body editor; any other
        // action falls back to the default handling.
        subjectEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    bodyEditor.focusEditor()
                    true
                }
                else -> false
            }
        }

        // The editor starts 120dp high, with colours taken from the theme and padding of 7dp on
        // the left, top and right and 9dp at the bottom.
        with(bodyEditor) {
            setEditorHeight(120.dpToPx(this@MailComposeActivity))
            setEditorBackgroundColor(this@MailComposeActivity.resolveColorAttribute(R.attr.colorSurface))
            setEditorFontColor(this@MailComposeActivity.resolveColorAttribute(R.attr.editTextColor))

            setPadding(
                7.dpToPx(this@MailComposeActivity),
                7.dpToPx(this@MailComposeActivity),
                7.dpToPx(this@MailComposeActivity),
                9.dpToPx(this@MailComposeActivity),
            )
        }

        composeAttachmentsView.setUp()

        toggleRichTextPanel.setOnClickListener(RichTextPanelToggleClickListener(this))

        // prepareMail must run before the banner check below, which reads mailData.accountId that
        // prepareMail sets.
        prepareMail(intent)

        // The banner is shown if it was still being kept, or on the first run for this account.
        // The first-run flag is cleared at once, and keepDisplayingEmigBanner keeps the banner
        // across recreation until one of its buttons is pressed.
        with(viewModel) {
            val shouldShowEmigBanner =
                keepDisplayingEmigBanner || composeMailPlugin.isFirstTimeRun(mailData.accountId)
            if (shouldShowEmigBanner) {
                composeMailPlugin.setFirstTimeRunFalse(mailData.accountId)
                keepDisplayingEmigBanner = true
            }
            showEmigBanner(shouldShowEmigBanner)
        }

        // Initial focus depends on what the intent already fills in. For a mailto: Uri not
        // starting with "mailto:/", the parsed "to" and "subject" headers decide. Otherwise only
        // the presence of EXTRA_EMAIL and EXTRA_SUBJECT counts, not their content.
        val handleIntent = intent
        val dataIntent = handleIntent.dataString
        val mailTo = dataIntent != null && dataIntent.startsWith("mailto:") && !dataIntent.startsWith("mailto:/")
        val mailToHelper = if (mailTo) {
            MailToHelper.parse(handleIntent.dataString)
        } else {
            null
        }
        // For example, mailto headers with a "to" value but no "subject" give false here and true
        // for the subject check, so the subject field gets focus.
        val shouldFocusToField = if (mailTo) {
            val mailToAddresses = mailToHelper!!.mHeaders["to"]
            mailToAddresses.isNullOrEmpty()
        } else {
            !handleIntent.hasExtra(Intent.EXTRA_EMAIL)
        }
        val shouldFocusSubjectField = if (mailTo) {
            val mailToSubject = mailToHelper!!.mHeaders["subject"]
            mailToSubject.isNullOrEmpty()
        } else {
            !handleIntent.hasExtra(Intent.EXTRA_SUBJECT)
        }
        when {
            // A visible banner takes precedence, so the focus goes to the root layout. When
            // recipients and subject are both present, the body editor is focused, and its script
            // is told to focus through exec.
            emigView.visibility == View.VISIBLE -> rootConstraintLayout.requestFocus()
            shouldFocusToField -> toEditText.requestFocus()
            shouldFocusSubjectField -> subjectEditText.requestFocus()
            else -> with(bodyEditor) {
                requestFocus()
                exec("javascript:RE.focus();")
            }
        }

        // The calls launched in lifecycleScope are cancelled when the activity is destroyed.
        lifecycleScope.launch {
            runSendPendingMails()
        }

        inAppPurchaseActivityLauncher = setupInAppPurchaseActivityLauncher {
            viewModel.mailData.accountId
        }

        LooksEdgeToEdge.setPaddingInsetsForTopMostView(toolbar)

        composeScrollView.setPaddingInsetUpdateListener(655)

        composeRichTextPanel.setPaddingInsetUpdateListener(655)

        lifecycleScope.launch { listenForAnaResolutionEvents() }
        lifecycleScope.launch { listenForInAppPurchaseActivityLaunch() }
        lifecycleScope.launch { listenForInAppPurchaseActivityLaunchErrors() }
    }

    /**
     * Only acts while the input method is accepting text. With no focused view, the token is null.
     */
    fun dismissKeyboard() {
        val imm = (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        if (imm.isAcceptingText) {
            val token = currentFocus?.windowToken
            imm.hideSoftInputFromWindow(token, 0)
        }
    }

    override fun getAccountId(): Long {
        return viewModel.mailData.accountId
    }

    /**
     * Precondition: priorityComposeLiveData has a value, otherwise the !! throws.
     */
    override fun getMailPriority(): ComposeMailPriority = viewModel.priorityComposeLiveData.value!!

    override fun isActiveReadReceipt(): Boolean {
        return viewModel.readReceipt
    }

    override fun onSetMailPriority(mailPriority: ComposeMailPriority) {
        viewModel.priorityComposeLiveData.value = mailPriority
    }

    /**
     * Each call flips the read receipt flag, so two calls restore the original value.
     */
    override fun onSetReadReceipt() {
        viewModel.readReceipt = !viewModel.readReceipt
    }

    /**
     * Showing happens only when the banner is not already visible, so the random avatar is picked
     * once per appearance. Hiding happens only when it is visible, so repeated calls with the same
     * value do nothing.
     */
    fun showEmigBanner(show: Boolean) {
        if (show && emigView.visibility != View.VISIBLE) {
            emigView.isVisible = true
            emigView.setIcon(
                resources.obtainTypedArray(R.array.avatars).let { array ->
                    try {
                        // The index is in [0, length). An entry without a value throws, and an
                        // empty array makes nextInt throw. The finally block recycles the
                        // TypedArray in every case.
                        val randomResId = Random.nextInt(0, array.length())
                        with(array) {
                            if (hasValue(randomResId)) {
                                getDrawable(randomResId)!!
                            } else {
                                throw IllegalArgumentException("Attribute not defined in set.")
                            }
                        }
                    } finally {
                        array.recycle()
                    }
                },
            )

            // post delays the focus request until after the banner's layout pass.
            emigView.post { toEditText.requestFocus() }
        } else if (!show && emigView.isVisible) {
            // After hiding, the focus moves to the root layout once the transition ends.
            emigView.isVisible = false

            val transition = AutoTransition()
            transition.doOnEnd { rootConstraintLayout.requestFocus() }
            TransitionManager.beginDelayedTransition(rootConstraintLayout, transition)
        }
    }

    /**
     * A contact picked for the field of this request code; a cancelled pick (null uri) is ignored.
     */
    fun onContactPickerResult(requestCode: Byte, contactUri: Uri?) {
        // requestCode is widened from Byte to Int before it goes to the view model.
        if (contactUri != null) {
            viewModel.extractContactFromUri(requestCode.toInt(), contactUri)
        }
    }

    /**
     * Called by ChooseEmailAddressDialog with the chosen address and the recipient field it
     * belongs to.
     */
    override fun selectedAddress(address: Address, recipientId: Int) {
        viewModel.postAddresses(recipientId, address)
    }

    /**
     * A snapshot of the form, used by saveDraft and by the send menu action.
     */
    class UiUserInput(
        val fromIdentity: ComposeIdentity?,
        val toAddresses: List<ComposeRecipient>,
        val ccAddresses: List<ComposeRecipient>,
        val bccAddresses: List<ComposeRecipient>,
        val subject: String,
        val bodyText: String,
    )

    /**
     * Reads the form without touching the view model. The sender is null when the spinner has no
     * valid position, for example -1 when nothing is selected. Recipients that fail to parse are
     * dropped.
     */
    fun createUiUserInput(): UiUserInput {
        val bodyText = bodyEditor.htmlContent
        val pos = fromSpinner.selectedItemPosition
        val from: ComposeIdentity? = if (pos >= 0 && fromViewSpinnerAdapter.count > pos) fromViewSpinnerAdapter.getItem(pos) as ComposeIdentity else null
        val to = extractToAddress()
        val cc = ccEditText.allRecipients.mapNotNull { recipient -> recipient.toComposeRecipient() }
        val bcc = bccEditText.allRecipients.mapNotNull { recipient -> recipient.toComposeRecipient() }
        val subject = subjectEditText.text.toString()

        return MailComposeActivity.UiUserInput(from, to, cc, bcc, subject, bodyText)
    }

    fun extractToAddress(): List<ComposeRecipient> {
        return if (intent != null && intent.getBooleanExtra("is_extended_feedback", false)) {
            listOf(ComposeRecipient(toEditText.text.toString(), false))
        } else {
            toEditText.allRecipients.mapNotNull { recipient -> recipient.toComposeRecipient() }
        }
    }

    /**
     * Converts a recipient chip into a ComposeRecipient; group entries keep their raw destination.
     */
    fun RecipientEntry.toComposeRecipient(): ComposeRecipient? {
        // Null destination and display name are passed to the parser as empty strings. If the
        // parser returns null, the chip is dropped. A normal chip takes the parsed string, and a
        // group chip keeps its raw destination.
        var address = destination
        return addressParser.parseToString(this.destination ?: "", this.displayName ?: "")?.let {
            address = if (!this.isGroup) it else this.destination
            ComposeRecipient(address!!, isGroup = this.isGroup)
        }
    }

    data class ComposeRecipient(val to: String, val isGroup: Boolean)

    fun addSuggestionRetriever(accountId: Long) {
        // -333 stands for a missing account
        if (accountId == -333L) return
        /**
         * A new retriever and a new suggestion store are built on every call, and all three
         * recipient fields share that retriever.
         */
        val networkCommunicator = outboxSyncModuleAdapter.getSuggestionCommunicator(accountId)
        val retriever = SuggestionRetrieverImpl(networkCommunicator)
        val suggestionStore = SuggestionsDataStore(applicationContext)

        /**
         * The account's email address is looked up in lifecycleScope. If it is null, the recipient
         * fields keep their earlier sender and retriever.
         */
        lifecycleScope.launch {
            val emailAddressForAccount = viewModel.getEmailAddressForAccount(accountId)
            if (emailAddressForAccount != null) {
                // Fetching groups runs in viewModelScope on the background dispatcher, so it can
                // finish even after the activity is gone.
                viewModel.viewModelScope.launch(viewModel.backgroundCoroutineDispatcher) {
                    viewModel.fetchAllGroups(emailAddressForAccount, suggestionStore, retriever)
                }
                toEditText.setSenderEmail(emailAddressForAccount)
                toEditText.adapter.apply { suggestionRetriever = retriever }

                ccEditText.setSenderEmail(emailAddressForAccount)
                ccEditText.adapter.apply { suggestionRetriever = retriever }

                bccEditText.setSenderEmail(emailAddressForAccount)
                bccEditText.adapter.apply { suggestionRetriever = retriever }
            }
        }
    }

    /**
     * No save happens during a configuration change, because the view model survives it.
     * Otherwise, while autosave is on, the draft is saved with the current shouldSyncDraft and
     * marked as not manual.
     */
    public override fun onPause() {
        super.onPause()
        if (viewModel.shouldAutoSave && !isChangingConfigurations) {
            saveDraft(shouldSyncDraft = shouldSyncDraft, isManual = false)
        }
    }

    /**
     * The editor's current HTML is pushed into the view model's body flow, so a recreated activity
     * gets the typed body from the view model.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val body = bodyEditor.htmlContent
        viewModel.emitMailBody(body, "")
    }

    /**
     * First the one-shot preserve flag is handled, then account availability. Without an account,
     * autosave is switched off, so the onPause caused by finish saves nothing, and the login
     * screen replaces this one.
     */
    public override fun onResume() {
        super.onResume()
        if (preserveDraftSyncStateOnNextResume) {
            preserveDraftSyncStateOnNextResume = false
        } else {
            shouldSyncDraft = true
        }
        if (!composeModulePlugin.isAccountAvailable()) {
            viewModel.shouldAutoSave = false
            startActivity(composeModulePlugin.createLoginScreenIntent(this))
            finish()
        } else {
            viewModel.shouldAutoSave = true
        }

        // The pin lock check and the page view tracking run on every resume, including the one
        // that goes on to the login screen.
        composeModulePlugin.showPinLockIfNeeded(this)

        tracker.callTracker(
            accountId = getAccountId(),
            section = COMPOSE_VIEW_PI,
        )
    }

    fun saveUserInputToViewModel() {
        val bodyText = bodyEditor.htmlContent
        if (fromViewSpinnerAdapter.isEmpty) {
            return
        }
        with(viewModel) {
            val pos = fromSpinner.selectedItemPosition
            val from = if (pos >= 0 && fromViewSpinnerAdapter.count > pos) fromViewSpinnerAdapter.getItem(pos) as ComposeIdentity else null
            val to = extractToAddress()
            val cc = ccEditText.allRecipients.mapNotNull { recipient -> recipient.toComposeRecipient() }
            val bcc = bccEditText.allRecipients.mapNotNull { recipient -> recipient.toComposeRecipient() }
            val subject = subjectEditText.text.toString()
            if (from != null) {
                setFromIdentity(from)
            }
            toAddressesLiveData.value = to.joinToString(",") { composeRecipient -> composeRecipient.to }
            carbonCopyAddressesLiveData.value = cc.joinToString(",") { composeRecipient -> composeRecipient.to }
            blindCarbonCopyAddressesLiveData.value =
                bcc.joinToString(",") { composeRecipient ->
                    composeRecipient.to
                }
            _subjectLiveData.value = subject

            // The body goes in as BodyData with an empty second part, the same form emitMailBody
            // receives elsewhere in this class.
            _composeMailBodyFlow.value = BodyData(bodyText, "")
        }
    }

    /**
     * The order is: the typed input, then body with the new signature, then the identity, and last
     * the attachments cut down to LOCAL_FILESYSTEM entries (an empty list when there are none).
     */
    override fun changeAccountAndDiscardAttachments(identity: ComposeIdentity) {
        // For example, attachments [local pdf, cloud doc] become [local pdf]. Saving the input
        // first keeps typed text while the body and identity are replaced.
        saveUserInputToViewModel()
        viewModel.emitMailBody(viewModel.replaceSignature(identity), "")
        viewModel.setFromIdentity(identity)
        val forwardedAttachments = viewModel.composeAttachments.value?.filter {
            it.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM
        } ?: emptyList()
        viewModel.setComposeAttachmentsWithPost(forwardedAttachments)
    }

    /**
     * Both defaults are true, for the overflow menu save. Automatic saves pass isManual false.
     * isNewDraft and the attachment list are read before the coroutine starts, and placeholder
     * attachments are left out.
     */
    fun saveDraft(shouldSyncDraft: Boolean = true, isManual: Boolean = true) {
        val uiUserInput = createUiUserInput()
        val isNewDraft = viewModel.mailData.isNewDraft
        val composeAttachmentRepresentations =
            viewModel.composeAttachments.value.orEmpty().filter { !it.isPlaceHolderAttachment }
        // If the view model cannot build a representation, SAVE_ERROR is posted for the draft
        // state observer and nothing is saved.
        val composeMailData = viewModel.createComposeMailRepresentation(uiUserInput) ?: run {
            viewModel.draftStateLiveData.postValue(Event(DraftState.SAVE_ERROR))
            Timber.e("Couldn't save the message because createComposeMailRepresentation returned null")
            return
        }

        // backgroundScope is not bound to this activity, so a save started on back press or in
        // onPause continues after finish.
        viewModel.backgroundScope.launch {
            viewModel.saveDraftInternal(
                composeMailData,
                composeAttachmentRepresentations,
                shouldSyncDraft,
                isManual,
                isNewDraft,
            )
        }
    }

    /**
     * Each recipient field gets an email validator, comma tokenizing, and a fresh
     * BaseRecipientAdapter that carries the shared query extender.
     */
    fun initRecipientField(vld: RecipientEditTextView) {
        val validator = EmailAddressValidator()
        val baseRecipientAdapter = BaseRecipientAdapter(this@MailComposeActivity)
        baseRecipientAdapter.queryExtender = recipientQueryExtender
        vld.setValidator(validator)
        vld.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        vld.setAdapter(baseRecipientAdapter)
        vld.setRecipientDetailsChecker(object : RecipientEditTextView.RecipientDetailsChecker {
            override fun isTrustedRecipient(recipientAddress: String) {
                with(domainRepo) {
                    recipientAddress.contains("@")
                }
            }
        })
    }

    /**
     * Clears the error on the field whose id matches. Ids that match none of the three fields are
     * ignored.
     */
    override fun resetErrorMessage(recipientViewResourceId: Int) {
        when (recipientViewResourceId) {
            toEditText.id -> toEditText.error = null
            ccEditText.id -> ccEditText.error = null
            bccEditText.id -> bccEditText.error = null
        }
    }

    /**
     * setIntent comes first, so later reads of intent, such as extractToAddress, see the new one.
     * prepareMail then ignores it if it is already marked as handled.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        prepareMail(handleIntent = intent)
    }

    /**
     * Sets up the view model from the intent only once per Intent object. A null intent, or one
     * carrying "is_intent_handled" true, returns at once.
     */
    fun prepareMail(handleIntent: Intent?) {
        val isIntentHandled = handleIntent?.getBooleanExtra("is_intent_handled", false) ?: false
        if (handleIntent == null || isIntentHandled) return
        if (!handleIntent.getBooleanExtra("is_intent_handled", false)) {
            with(viewModel) {
                // The defaults are -333 for the account (a missing account, as
                // addSuggestionRetriever treats it), -100 for the quoted mail, 0 for the draft and
                // null for the mail Uri.
                mailData =
                    ComposeMailData(
                        accountId = handleIntent.getLongExtra(
                            "account_id_key",
                            -333L,
                        ),
                        quotedMailId = handleIntent.getLongExtra(
                            "quote_mail_id_key",
                            -100L,
                        ),
                        draftMailId = handleIntent.getLongExtra(
                            "draft_id_key",
                            0L,
                        ),
                        mailUri = handleIntent.getStringExtra("mail_uri_key"),
                    )
                // Without the extra, the default account comes from the plugin.
                defaultAccountId = handleIntent.getLongExtra(
                    "default_account_id_key",
                    composeMailPlugin.getDefaultAccountId(),
                )
                // The view model reads the intent before the marker below is set; its own work runs
                // in viewModelScope on the background dispatcher, so it is not cancelled when the
                // activity is destroyed.
                viewModel.handleIntent(handleIntent)
                // Marking the Intent object makes a second prepareMail call with the same object a
                // no-op.
                handleIntent.putExtra("is_intent_handled", true)
            }
        }
        setIntent(handleIntent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button goes through the back dispatcher, so it takes the same save-and-finish
            // path as the back key.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.menu_send -> {
                // Focus moves to the subject before the form is read. Sending happens only when
                // identities are loaded, and the menu item is consumed either way.
                subjectEditText.requestFocus()
                if (!fromViewSpinnerAdapter.isEmpty) {
                    val uiUserInput = createUiUserInput()
                    viewModel.viewModelScope.launch {
                        viewModel.sendMail(uiUserInput)
                    }
                }
                true
            }
            R.id.menu_add_attachment -> {
                // The fragment tag lookup prevents a second attachment sheet when one is already
                // open, for example after a double tap.
                if (supportFragmentManager.findFragmentByTag("AttachmentsBottomSheetDialog") == null) {
                    dismissKeyboard()
                    val fragmentManager = supportFragmentManager
                    AttachmentsBottomSheetDialog().show(fragmentManager, "AttachmentsBottomSheetDialog")
                }
                true
            }
            R.id.menu_open_overflow -> {
                // An existing overflow sheet is reused and shown again only when it is neither
                // added nor visible, so repeated taps do not stack sheets.
                val existingFragment = supportFragmentManager.findFragmentByTag("OverflowMenuBottomSheetDialog")
                val dialog: Fragment = existingFragment ?: OverflowMenuBottomSheetDialog()

                if (!dialog.isVisible && !dialog.isAdded) {
                    dismissKeyboard()
                    (dialog as OverflowMenuBottomSheetDialog).show(supportFragmentManager, "OverflowMenuBottomSheetDialog")
                }

                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers an onCreate that ended before viewModel was assigned, for example when
        // checkNotNull threw.
        if (::viewModel.isInitialized) {
            viewModel.draftStateLiveData.removeObserver(draftStateLiveDataObserver)
        }
        // The draft sync worker is enqueued on every destroy, configuration changes included.
        DraftSyncWorker.Enqueuer(applicationContext).enqueue(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.compose_toolbar, menu)
        return true
    }

    /**
     * Wraps registerForActivityResult and drops the result when no account is available at the
     * time it arrives. Like registerForActivityResult, it must be called before the activity is
     * started, which the field initializers above do. composeModulePlugin is only read when a
     * result is delivered, after injection.
     */
    fun <I, O> registerForActivityResultRequireAccount(
        contract: ActivityResultContract<I, O>,
        callback: (O) -> Unit,
    ): ActivityResultLauncher<I> =
        registerForActivityResult(contract) { result ->
            // results are only processed while an account is available
            if (composeModulePlugin.isAccountAvailable()) {
                // Results that are dropped here get no other handling: nothing is stored and the
                // user is not notified.
                callback(result)
            }
        }
}
