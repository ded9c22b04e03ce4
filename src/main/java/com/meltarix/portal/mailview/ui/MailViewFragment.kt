package com.meltarix.portal.mailview.ui

import android.content.Context
import com.meltarix.portal.android.mail.commons.ui.AttachmentSaveStatus
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.QuickContactBadge
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.databinding.ElementMessageHeaderBinding
import com.meltarix.portal.mailview.databinding.MailViewFragmentBinding
import com.meltarix.portal.mailview.helper.AskToSendDispositionConfirmationDialogFragmentConfirmationCallback
import com.meltarix.portal.mailview.helper.AttachmentRecyclerViewAdapterWrapper
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.mailview.model.MailViewAttachmentListItemRepresentation
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore
import com.meltarix.portal.mailview.viewitem.MailBodyItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.util.viewmodel.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * One page of the mail reading screen: the header (sender, recipients, subject, date, contact
 * picture and trusted seal), the body in a web view, the attachments and the inbox ad shown in
 * place of a mail. The view model loads the mail named by the arguments; the collectors and
 * binders in this package fill the views.
 */
class MailViewFragment : Fragment(), UnsubscribeNewsletterConsentCallback,
    AskToSendDispositionConfirmationDialogFragmentConfirmationCallback,
    ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener, ChooseFolderDialogFragment.OnFolderChosenInterface {

    /**
     * What the hosting activity offers its pages.
     */
    interface MailViewFragmentCallback {
        fun isMailSelected(mail: Mail): Boolean

        fun onMailLoaded(clickedMailId: Long, accountId: Long)
    }

    @Inject
    @get:JvmName("getInjectedContext")
    lateinit var context: Context

    @Inject
    lateinit var contacts: Contacts

    @Inject
    lateinit var contactBadgeHelper: ContactBadgeHelper

    @Inject
    lateinit var preferences: PreferencesInterface

    @Inject
    lateinit var confirmDeletePreferences: ConfirmDeletePreferences

    @Inject
    lateinit var folderManagerOpener: FolderManagerOpener

    @Inject
    lateinit var collector: Collector

    @Inject
    lateinit var moduleAdapter: MailViewModuleAdapter

    @Inject
    internal lateinit var mailViewWebHelper: MailViewWebHelper

    @Inject
    lateinit var configStore: NewsletterJumpConfigDataStore

    val mailId: Long
        get() = requireArguments().getLong(MAIL_ID_KEY)

    val accountId: Long
        get() = requireArguments().getLong(ACCOUNT_ID_KEY)

    val folder: Folder
        get() = requireArguments().getParcelable(FOLDER_KEY) ?: Folder.Invalid

    /**
     * Only the page the user opened shows its body at once; the neighbours in the pager load it
     * when they become visible.
     */
    var mailBodyShown: Boolean = false

    var fragmentVisible: Boolean = false

    var forceAppliedLightMode: Boolean = false

    /**
     * The first bind of the mail fills the header; later binds only update its state.
     */
    var isInitialized: Boolean = false

    val mailViewModel: MailViewFragmentViewModel by viewModels {
        MailViewFragmentViewModelFactory(mailId, folder).also { MailViewModule.component.inject(it) }
    }

    val activityViewModel: MailViewActivityViewModel by activityViewModels()

    val activityCallback: MailViewFragmentCallback
        get() = requireActivity() as MailViewFragmentCallback

    lateinit var austriaLevyExitUpsellLauncher: ActivityResultLauncher<android.content.Intent>

    var binding: MailViewFragmentBinding? = null

    lateinit var fragmentRootView: View
    lateinit var scrollView: NestedScrollView
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var webView: MessageWebView
    lateinit var fromView: TextView
    lateinit var senderTextView: TextView
    lateinit var toView: TextView
    lateinit var toViewGroup: View
    lateinit var ccView: TextView
    lateinit var ccViewGroup: View
    lateinit var bccView: TextView
    lateinit var bccViewGroup: View
    lateinit var replyToView: TextView
    lateinit var replyToViewGroup: View
    lateinit var labelSubject: TextView
    lateinit var labelTimestamp: TextView
    lateinit var attachmentsButton: View
    lateinit var txtMailEmptyText: TextView
    lateinit var trustedSealView: ImageView
    lateinit var priorityIcon: ImageView
    lateinit var pgpIconView: ImageView
    lateinit var attachmentsRecyclerView: RecyclerView
    var contactPicture: QuickContactBadge? = null
    internal var attachmentsAdapterWrapper: AttachmentRecyclerViewAdapterWrapper? = null
    val dispatcher = AnaDispatcher
    var showExternalContentView: View? = null

    /**
     * The activity emits once the page shows its selected mail; collectTrackExpose tracks one
     * expose per burst.
     */
    val trackExposeFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        MailViewModule.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mailBodyShown = savedInstanceState?.getBoolean(MAIL_BODY_SHOWN_KEY)
            ?: requireArguments().getBoolean(MAIL_BODY_SHOWN_KEY)
        austriaLevyExitUpsellLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CloudAccessUpsellResultCallback(this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.mail_view_fragment, container, false) as CoordinatorLayout
        fragmentRootView = root
        coordinatorLayout = root
        scrollView = root.findViewById(R.id.mail_view_scroll_view)
        webView = root.findViewById(R.id.mail_view_web_view)
        fromView = root.findViewById(R.id.from)
        senderTextView = root.findViewById(R.id.sender)
        toView = root.findViewById(R.id.to)
        toViewGroup = root.findViewById(R.id.to_container)
        ccView = root.findViewById(R.id.cc)
        ccViewGroup = root.findViewById(R.id.cc_container)
        bccView = root.findViewById(R.id.bcc)
        bccViewGroup = root.findViewById(R.id.bcc_container)
        replyToView = root.findViewById(R.id.reply_to)
        replyToViewGroup = root.findViewById(R.id.reply_to_container)
        labelSubject = root.findViewById(R.id.subject)
        labelTimestamp = root.findViewById(R.id.date)
        attachmentsButton = root.findViewById(R.id.attachments_button)
        txtMailEmptyText = root.findViewById(R.id.mail_empty_text)
        trustedSealView = root.findViewById(R.id.trusted_seal)
        priorityIcon = root.findViewById(R.id.priority_icon)
        pgpIconView = root.findViewById(R.id.pgp_icon)
        contactPicture = root.findViewById(R.id.contact_picture)
        showExternalContentView = root.findViewById(R.id.show_external_content)
        attachmentsRecyclerView = root.findViewById(R.id.attachments_recycler_view)
        attachmentsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        root.findViewById<ComposeView>(R.id.mail_view_bottom_overlay).setContent {
            MailViewThemedContent(this, MailViewReplyActionHandler(this)).Content()
            // The category sheet opens from the top app bar and shows only while it is Visible; the
            // progress dialog blocks the screen while a newsletter link is being opened.
            val recategorizationState = mailViewModel.recategorizationState.collectAsStateWithLifecycle()
            LooksTheme {
                RecategorizationSheetContent(this, recategorizationState).Content()
                MailViewProgressDialogContent(this).Content()
            }
        }
        binding = MailViewFragmentBinding(
            root,
            root.findViewById(R.id.attachments_separator),
            ElementMessageHeaderBinding(root.findViewById(R.id.mail_details)),
            root.findViewById<MailListEmptyView>(R.id.mail_view_loading_failed),
            root.findViewById<FrameLayout>(R.id.mail_view_loading_failed_container),
            root.findViewById(R.id.signature_divider),
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromView.setOnClickListener(DetailsClickListener(this))
        senderTextView.setOnClickListener(AlternateDetailsClickListener(this))
        contactPicture?.setOnClickListener(ContactPictureClickListener(this))
        showExternalContentView?.setOnClickListener { showExternalContent() }
        attachmentsButton.setOnClickListener(AttachmentListScrollClickListener(this))
        mailViewModel.mailLiveData.observe(viewLifecycleOwner) { bindMailViewItem(it) }
        mailViewModel._mailBodyItem.observe(viewLifecycleOwner, MailBodyItemHandler(this))
        mailViewModel._inboxAdLiveData.observe(viewLifecycleOwner) { inboxAd ->
            // The ad body that the web view already shows is not loaded again.
            if (webView.url != inboxAd.bodyUrl) {
                viewLifecycleOwner.lifecycleScope.launch { loadInboxAdBody(inboxAd) }
            }
        }
        mailViewModel._messageLiveData.observe(viewLifecycleOwner) { showLongSnackBar(it) }
        mailViewModel.attachmentsLiveData.observe(viewLifecycleOwner) { setupAttachmentRecyclerView(it) }
        mailViewModel._dispositionNotification.observe(viewLifecycleOwner, AskToSendDispositionHandler(this)::invoke)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectRecategorizationState() }
                launch { CurrentMailCollector(this@MailViewFragment, mailViewModel).collect() }
                launch { collectTrackExpose() }
                // The activity's top app bar shows the actions of the page it shows, and its taps act
                // on that page's mail.
                launch {
                    combine(activityViewModel.currentMailIdState, mailViewModel.pageState, ::Pair)
                        .collect(TopAppBarStateCollector(this@MailViewFragment))
                }
                launch {
                    activityViewModel.topAppBarEvent.filterIsInstance<TopAppBarEventWithTrigger>()
                        .collect(TopAppBarEventFlowCollector(this@MailViewFragment))
                }
                // A newer navigation or upsell cancels the handling of the previous one.
                launch { mailViewModel.launchAnaNavigate.collectLatest { ResolutionHandler(this@MailViewFragment).handle(it) } }
                launch {
                    mailViewModel.launchAustriaLevyExitUpsell.collectLatest { LaunchIntent(austriaLevyExitUpsellLauncher)(it) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        fragmentVisible = true
    }

    override fun onPause() {
        fragmentVisible = false
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(MAIL_BODY_SHOWN_KEY, mailBodyShown)
    }

    override fun onDestroyView() {
        binding = null
        contactPicture = null
        showExternalContentView = null
        attachmentsAdapterWrapper = null
        super.onDestroyView()
    }

    /**
     * Called when the pager shows this page: the body is loaded now if it was held back.
     */
    fun fragmentMadeVisible() {
        fragmentVisible = true
        mailViewModel.setFragmentVisible(true)
        if (mailBodyShown) return
        mailBodyShown = true
        lifecycleScope.launch { mailViewModel.downloadEmailBody() }
    }

    /**
     * The pager left this page: the view model stops asking for its smart header ad.
     */
    fun mailScrolledAway() {
        fragmentVisible = false
        mailViewModel.setFragmentVisible(false)
    }

    /**
     * A neighbour page keeps its body unloaded until it is shown; this loads it once the page's
     * view is laid out.
     */
    fun scheduleWebViewLoadingUrlIfMailBodyNotShown() {
        if (!mailBodyShown && view != null) {
            fragmentRootView.post { fragmentMadeVisible() }
        }
    }

    /**
     * Shows the smart header ad of the mail's sender above the mail, once per page.
     */
    fun onSmartHeaderAd(mailSenderId: String) {
        if (!isAdded || childFragmentManager.findFragmentByTag(SMART_HEADER_AD_FRAGMENT_TAG) != null) return
        childFragmentManager.beginTransaction()
            .replace(R.id.smart_header_ad_container, moduleAdapter.createSmartHeaderAdFragment(mailSenderId), SMART_HEADER_AD_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    fun deleteSmartHeaderAdFragmentIfExist() {
        if (!isAdded) return
        val smartHeaderAdFragment = childFragmentManager.findFragmentByTag(SMART_HEADER_AD_FRAGMENT_TAG) ?: return
        childFragmentManager.beginTransaction().remove(smartHeaderAdFragment).commitAllowingStateLoss()
    }

    /**
     * Opens the attachment gallery at the tapped attachment.
     */
    internal fun setupAttachmentRecyclerView(attachments: List<MailViewAttachmentListItemRepresentation>) {
        val wrapper = attachmentsAdapterWrapper ?: moduleAdapter.getAttachmentRecyclerViewAdapterWrapper(
            showMenu = true,
            callbackClick = { item ->
                (item as? MailViewAttachmentListItemRepresentation)?.let {
                    AttachmentGalleryLauncher(this).invoke(it.attachmentId, it.mailId, it.accountId)
                }
            },
            callbackLongClick = {},
            callbackDelete = {},
        ).also {
            attachmentsAdapterWrapper = it
            attachmentsRecyclerView.adapter = it.adapter
        }
        attachmentsRecyclerView.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
        wrapper.submitList(attachments)
    }

    /**
     * Saves the attachment at the given row to the device; the row's icon follows the outcome.
     */
    fun onSaveToFileClicked(attachmentIndex: Int, accountId: Long) {
        val attachment = mailViewModel.attachmentsLiveData.value?.getOrNull(attachmentIndex) ?: return
        mailViewModel.viewModelScope.launch(mailViewModel.backgroundDispatcher) {
            val status = moduleAdapter.saveAttachmentOnDevice(attachment.attachmentId)
            mailViewModel._saveAttachmentToFileStatusLiveData.postValue(Event(AttachmentStatusAndPosition(AttachmentStatusWrapper(attachmentSaveStatus = if (status) AttachmentSaveStatus.SUCCESS else AttachmentSaveStatus.FAILURE), attachmentIndex)))
        }
    }

    /**
     * Deletes the shown mail, once confirmed or when the confirmation is switched off, and closes
     * the view.
     */
    override fun directlyDeleteSelectedMails() {
        val mail = mailViewModel.currentMail ?: return
        moduleAdapter.enqueueDeleteMessageByIdCommand(mail.accountId, mail.id)
        requireActivity().finish()
    }

    /** Moves the shown mail to the folder chosen in the move dialog and closes the view. */
    override fun onFolderChosen(id: Long) {
        val mail = mailViewModel.currentMail ?: return
        moduleAdapter.enqueueMoveMessagesCommand(id, setOf(mail.id))
        requireActivity().finish()
    }

    /**
     * The user allows the mail's external content: it is stored for this mail, the body is loaded
     * again with it, and the inline attachments are fetched if they are not yet.
     */
    fun showExternalContent() {
        val model = mailViewModel
        model.showExternalContentForMail = true
        model._loadExternalContentView.value = View.GONE
        model.safeLaunch(model.backgroundDispatcher) { model.setLoadExternalContentForMail() }
        webView.reload()
        showExternalContentView?.visibility = View.GONE
        if (!model.inlineAttachmentsLoaded) {
            model.safeLaunch { model.triggerInlineAttachmentDownload() }
        }
        model.trackMailAction(
            MailViewTrackerSections.MAILVIEW_SHOW_EXTERNAL_CONTENT,
            "",
            listOfNotNull(
                UserInteractionInfo("header.load-external-content", userAction = "tap"),
                model.currentMail?.toMailMessageInfo(),
            ),
        )
    }

    fun loadWebViewUrl(mailBodyItem: MailBodyItem) {
        mailBodyItem.bodyUri.ifPresent { webView.loadUrl(it) }
    }

    /**
     * Forces the light rendering of the body, also where the web view would darken it.
     */
    fun enableWebViewLightMode() {
        forceAppliedLightMode = true
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, false)
        }
    }

    /**
     * Shows the contact's picture in the badge, or the sender's initial on the contact colour.
     */
    fun displayContactImage(color: Int, avatarUrl: Uri?, sender: String?) {
        val badge = contactPicture ?: return
        val size = resources.getDimensionPixelSize(R.dimen.mail_view_contact_picture_size)
        val fallback = contactBadgeHelper.generateCharacterDrawable(color, sender.orEmpty(), contactBadgeHelper.generateOnContactColor(), size)
        if (avatarUrl != null) {
            com.bumptech.glide.Glide.with(this).load(avatarUrl).circleCrop().placeholder(fallback).error(fallback).into(badge)
        } else {
            badge.setImageDrawable(fallback)
        }
    }

    /**
     * Switches the header between the short form (sender only) and the details (all recipients).
     */
    fun handleDetailsClick() {
        val details = binding?.layMessageHeader?.mailDetails ?: return
        details.visibility = if (details.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Runs the newsletter's one-click unsubscribe; the view model reports the outcome as a message.
     */
    override fun unsubscribeFromNewsletter() {
        val unsubscribeUri = mailViewModel.currentMail?.newsletterUnsubscribeUri ?: return
        mailViewModel.viewModelScope.launch(mailViewModel.backgroundDispatcher) {
            val unsubscribed = mailViewModel.moduleAdapter.executeNewsletterOneClickUnsubscribeCommand(unsubscribeUri)
            mailViewModel._messageLiveData.postValue(
                if (unsubscribed) R.string.success_one_click_unsubscribe else R.string.error_one_click_unsubscribe
            )
        }
    }

    override fun markAsSpamAnyway() {
        val mail = mailViewModel.currentMail ?: return
        mailViewModel.run { moduleAdapter.enqueueSetSpamCommand(accountId, true, mail.id) }
        requireActivity().finish()
    }

    override fun onSendDispositionNotification() = mailViewModel.sendDispositionNotification()

    override fun onDenyDispositionNotification() = mailViewModel.denyDispositionNotification()

    fun trackMailViewExpose() {
        mailViewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_PI_EXPOSE, "", listOf())
    }

    fun showSnackbar(text: StringValue) {
        Snackbar.make(coordinatorLayout, text.resolve(resources), Snackbar.LENGTH_SHORT).show()
    }

    fun showLongSnackBar(resId: Int) {
        Snackbar.make(coordinatorLayout, resId, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        const val MAIL_ID_KEY = "MailViewFragment.MailId"
        const val ACCOUNT_ID_KEY = "MailViewFragment.AccountId"
        const val MAIL_BODY_SHOWN_KEY = "MailViewFragment.MailBodyShown"
        const val FOLDER_KEY = "MailViewFragment.folderOpened"
        const val SMART_HEADER_AD_FRAGMENT_TAG = "MailViewFragment.SmartHeaderAd"
    }
}
