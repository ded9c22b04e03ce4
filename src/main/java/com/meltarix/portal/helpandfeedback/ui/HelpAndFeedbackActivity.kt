/*
 * Runs the help and feedback screen: it wires its dependencies by hand from the application
 * component, shows a list of feedback actions and reacts to the user's taps on them. The activity
 * passes itself to the list adapter as both click and tracking listener, so every tap comes back
 * through onClickFeedbackItem or onTrackingAction. The view model drives the screen through
 * LiveData and flows: a new item list replaces the adapter, a feedback mail opens the mail
 * composer, a logs request shows a Compose confirmation dialog, and ANA resolutions go to the
 * dispatcher. A purchase launcher registered in onCreate carries in-app purchase results back
 * here.
 */
package com.meltarix.portal.helpandfeedback.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.premium.PurchasedSkuInformation
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory
import com.meltarix.portal.android.mail.premium.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.helpandfeedback.db.FeedBackAction
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.helpandfeedback.tracking.HelpAndFeedbackTrackingAction
import com.meltarix.portal.helpandfeedback.ui.composable.AttachLogsConfirmationDialogComposable
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory
import com.meltarix.portal.mail.R
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.preferences.DebugFileProvider
import com.meltarix.portal.util.viewmodel.Event
import com.meltarix.portal.worker.PacsRequestWorker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Activity for showing FAQs and feedback options.
 */
class HelpAndFeedbackActivity :
    AppCompatActivity(),
    HelpAndFeedbackRecyclerViewAdapter.OnClickFeedbackItem,
    HelpAndFeedbackRecyclerViewAdapter.OnTrackingAction {
    /**
     * Both views are resolved lazily by id, and every use of them in this class comes after
     * setContentView in onCreate.
     */
    private val feedbackRecyclerView: RecyclerView by lazyBindView(R.id.helpAndFeedbackRecyclerView)
    private val toolbar: MaterialToolbar by lazyBindView(R.id.toolbar)
    /**
     * Lazy, so the factory is read on first access; onCreate assigns
     * helpAndFeedbackViewModelFactory before anything touches viewModel, and reading it earlier
     * would throw on the uninitialized lateinit.
     */
    internal val viewModel: HelpAndFeedbackViewModel by lazy {
        ViewModelProvider(
            this,
            helpAndFeedbackViewModelFactory,
        )[HelpAndFeedbackViewModel::class.java]
    }

    /**
     * Only consulted when ViewModelProvider has no existing view model for this activity, so after
     * a recreation the freshly built factory goes unused.
     */
    internal lateinit var helpAndFeedbackViewModelFactory: HelpAndFeedbackViewModelFactory

    /**
     * These lateinit fields are all filled at the top of onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var crashManager: CrashManager

    lateinit var customTabsLauncher: CustomTabsLauncher

    lateinit var iapEntryPointDataCreator: IAPEntryPointDataCreator

    lateinit var navigationFactory: PremiumProvisionNavigationFactory

    lateinit var tracker: Tracker

    lateinit var anaDispatcher: AnaDispatcher
    lateinit var upsellFeature: UpsellFeature

    /**
     * Assigned after the lifecycle collectors are set up but still inside onCreate, so it is
     * initialized before the STARTED-bound ANA collector or any list tap can use it.
     */
    lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to the concrete component gives direct access to its provider fields; any other
        // component implementation would make this throw ClassCastException.
        val applicationComponent =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        val featureManager = applicationComponent.provideFeatureManagerProvider.get()
        tracker = applicationComponent.provideTrackerProvider.get()
        // Must run before the first viewModel access below. A new FeedbackDataRepository is built
        // on every onCreate, even when the existing view model is reused.
        helpAndFeedbackViewModelFactory =
            HelpAndFeedbackViewModelFactory(
                applicationComponent.provideLogFilesManagerProvider.get(),
                FeedbackDataRepository(
                    context = applicationComponent.provideApplicationContextProvider.get(),
                    payMailManager = applicationComponent.providePayMailManagerProvider.get(),
                    helpAndFeedbackConfig = applicationComponent.provideHelpAndFeedbackConfigProvider.get(),
                    featureManager = applicationComponent.provideFeatureManagerProvider.get(),
                    entryPointManager = applicationComponent.provideEntryPointManagerProvider.get(),
                    remoteConfigsRepository = RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory
                        .provideRemoteConfigsRepository(applicationComponent.remoteConfigsDaggerModule),
                ),
                applicationComponent.feedbackBuilder(),
                applicationComponent.provideTrackerProvider.get(),
                applicationComponent.providePreferencesProvider.get(),
                applicationComponent.provideHelpAndFeedbackConfigProvider.get(),
                applicationComponent.provideAnaGeneralResolverProvider.get(),
                applicationComponent.iAPEntryPointDataCreator(),
            )
        // The launcher, entry point creator and navigation factory come straight from module
        // provider methods rather than through the view model.
        customTabsLauncher =
            ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationComponent.applicationModule)
        iapEntryPointDataCreator = applicationComponent.iAPEntryPointDataCreator()
        crashManager = applicationComponent.provideCrashManagerProvider.get()
        navigationFactory =
            applicationComponent.premiumProvisionNavigationFactoryImplProvider.get() as PremiumProvisionNavigationFactory
        anaDispatcher = AnaDispatcher
        upsellFeature = applicationComponent.bindUpsellFeatureProvider.get()

        // Inflating the layout here is what makes the lazily bound toolbar and recycler view
        // resolvable from this point on.
        setContentView(R.layout.activity_help_and_feedback)

        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        // With the safe call, a layout lacking composable_content skips the dialog and the screen
        // view tracking without failing.
        findViewById<ComposeView>(R.id.composable_content)?.setContent {
            LooksTheme {
                // Saveable, so an open dialog stays open across a configuration change; the flow
                // below only ever sets it to true.
                val showAttachLogsDialog = rememberSaveable { mutableStateOf(false) }
                val lifecycleOwner = LocalLifecycleOwner.current
                LaunchedEffect(Unit) {
                    // Collection stops below STARTED and restarts on the way back; collectLatest
                    // drops unfinished handling when a new request arrives.
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.showAttachLogsConfirmation.collectLatest {
                            showAttachLogsDialog.value = true
                        }
                    }
                }

                // Confirm and cancel both close the dialog and report the choice to the view model
                // in its own scope, so the call outlives this composition; dismiss only closes it
                // and reports nothing.
                if (showAttachLogsDialog.value) {
                    AttachLogsConfirmationDialogComposable(
                        onConfirm = {
                            showAttachLogsDialog.value = false
                            viewModel.viewModelScope.launch {
                                viewModel.onAttachLogsConfirmed(attachLogs = true)
                            }
                        },
                        onCancel = {
                            showAttachLogsDialog.value = false
                            viewModel.viewModelScope.launch {
                                viewModel.onAttachLogsConfirmed(attachLogs = false)
                            }
                        },
                        onDismiss = {
                            showAttachLogsDialog.value = false
                        },
                    )
                }
                // The block reruns every time the lifecycle reaches RESUMED, so each return to
                // this screen, for example back from a browser tab, tracks another screen view.
                LaunchedEffect(Unit) {
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        trackHelpAndFeedback(
                            TrackerSection(Tracking2Event.Mail.HelpAndFeedback),
                            listOf(EventType(0)),
                        )
                    }
                }
            }
        }

        // The close icon is set on the toolbar before it becomes the support action bar.
        toolbar.navigationIcon =
            toolbar.context.getDrawable(R.drawable.ic_action_close)
        setSupportActionBar(toolbar)
        // The close tap is tracked first and then handed to the back dispatcher, so any registered
        // back callbacks apply as for the system back gesture.
        toolbar.setNavigationOnClickListener {
            trackHelpAndFeedback(
                TrackerSection(Tracking2Event.Mail.HelpAndFeedback.TabNavigationCloseIcon),
                listOf(
                    UserInteractionInfo(
                        "navigationbar.x-icon", null, null, null, null, "tap", null, null, null, null, null,
                    ),
                ),
            )
            onBackPressedDispatcher.onBackPressed()
        }
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.feedback_feature_toolbar))
        }

        // Each emitted list builds a new adapter rather than updating the old one, and passes the
        // activity as the listener for both adapter callbacks.
        viewModel.feedbackItemsLiveData.observe(
            this,
        ) { list ->
            val adapter = HelpAndFeedbackRecyclerViewAdapter(this, list!!)
            feedbackRecyclerView.setAdapter(adapter)
        }

        // Only acts when the event yields a mail; a null event or already handled content opens
        // nothing.
        viewModel.openComposeLiveData.observe(
            this,
        ) { feedbackMailEvent: Event<FeedbackMail>? ->
            val feedbackMail = feedbackMailEvent?.contentIfNotHandled
            if (feedbackMail != null) {
                val feedbackContent = feedbackMail.text
                val attachmentList = feedbackMail.attachments
                val uriList: MutableList<Uri> = ArrayList()

                // Every attachment file becomes a shareable content URI; two log files give two
                // URIs in EXTRA_STREAM, and no attachments give an empty list.
                for (file in attachmentList) {
                    val uri = DebugFileProvider.getShareUri(this, file)
                    uriList.add(uri)
                }

                // ACTION_SEND is pinned to MailComposeActivity with setClass, so no app chooser
                // appears and the feedback address, subject and body arrive prefilled.
                val intent =
                    Intent(Intent.ACTION_SEND).apply {
                        setClass(this@HelpAndFeedbackActivity, MailComposeActivity::class.java)
                        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject))
                        putExtra(Intent.EXTRA_TEXT, feedbackContent)
                        putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf(getString(R.string.feedback_email_address)),
                        )
                        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uriList))
                    }
                startActivity(intent)
            }
        }

        // Called after the observers above are registered; LiveData would still deliver a value
        // set earlier once this activity becomes active.
        viewModel.loadFaqs()

        feedbackRecyclerView.setPaddingInsetUpdateListener(647)
        LooksEdgeToEdge.setPaddingInsetsForTopMostView(findViewById(R.id.toolbar))

        inAppPurchaseActivityLauncher =
            setupInAppPurchaseActivityLauncher { purchaseResult ->
                viewModel.lastOrDefaultAccount?.apply {
                    // Runs for every purchase result, whatever its type, as long as the view model
                    // has an account; with no account this request is skipped but the when below
                    // still runs.
                    PacsRequestWorker.Enqueuer(this@HelpAndFeedbackActivity).enqueue(
                        toAccountId().databaseId, true,
                    )
                }
                when (purchaseResult) {
                    is PurchasedSkuInformation.Provisional -> {
                        // Only a provisional purchase leads further: the navigation intent is
                        // built in the activity's scope, and a null intent starts nothing.
                        lifecycleScope.launch {
                            navigationFactory.createIntent(context = this@HelpAndFeedbackActivity)?.apply {
                                this@HelpAndFeedbackActivity.startActivity(this)
                            }
                        }
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }

        // ANA resolutions are collected only while STARTED, and each is dispatched with the
        // purchase launcher so a resolution can start the purchase flow whose result returns to
        // the handler above.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.anaResolutionEvents.collect { resolution ->
                    anaDispatcher.dispatch(
                        resolution = resolution,
                        context = this@HelpAndFeedbackActivity,
                        launchers = listOf(inAppPurchaseActivityLauncher),
                    )
                }
            }
        }
    }

    /**
     * Called by the adapter for each tapped item; tracking of the same tap arrives separately
     * through onTrackingAction.
     */
    override fun onClickFeedbackItem(feedbackItem: FeedBackAction) {
        when (feedbackItem) {
            FeedBackAction.EmptyAction -> { // Don't need to handle
            }

            is FeedBackAction.OpenChromeTab -> {
                customTabsLauncher.launch(this, feedbackItem.url)
            }

            is FeedBackAction.CallHotline -> {
                // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in, so
                // no call permission is needed; a number such as 123 becomes tel:123.
                val dialNumber = feedbackItem.number
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$dialNumber")
                // Without a <queries> entry, resolveActivity() sees no dialer from Android 11 on.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e, "No app to dial the hotline")
                }
            }

            is FeedBackAction.OpenFeedBackEmail -> {
                // Runs in the view model's scope, so the work is not cancelled if the activity is
                // recreated meanwhile.
                viewModel.viewModelScope.launch {
                    viewModel.onReportIssueClicked()
                }
            }

            is FeedBackAction.LaunchAnaTargetUri -> {
                val anaTargetUri = feedbackItem.targetUri
                val account = viewModel.lastOrDefaultAccount
                // Without an account no context parameters can be built, so the tap is only
                // logged.
                if (account == null) {
                    Timber.w("Account is null, cannot dispatch ANA uri: $anaTargetUri")
                    return
                }
                // The context parameters pair the account with the URI's data string and go to the
                // view model together with the target URI.
                val contextParams = IAPEntryPointDataCreator.createAnaContextParams(
                    account = account,
                    data = anaTargetUri.uri,
                )
                viewModel.viewModelScope.launch {
                    viewModel.resolveAnaTargetUri(anaTargetUri, contextParams)
                }
            }

            is FeedBackAction.LaunchFeedbackHotlineIAP -> {
                // No account means the tap is ignored silently; otherwise the upsell check runs in
                // the activity scope and is cancelled if the activity is destroyed.
                val account = viewModel.lastOrDefaultAccount ?: return
                lifecycleScope.launch {
                    // When upsell is not possible nothing is launched and nothing is logged.
                    if (upsellFeature.isUpsellPossible(AccountValue.AccountObject(account))) {
                        // createEntryPointData returns a Result: success opens the purchase screen
                        // through the launcher registered in onCreate, and failure is logged and
                        // reported as a handled crash.
                        iapEntryPointDataCreator.createEntryPointData(
                            account,
                            PREMIUM_HELP_AND_FEEDBACK_MEDIA_CODE,
                            null,
                        )
                            .onSuccess { iapLaunchRequest ->
                                inAppPurchaseActivityLauncher.launch(
                                    InAppPurchaseActivity.newInstance(
                                        this@HelpAndFeedbackActivity,
                                        iapLaunchRequest,
                                    ),
                                )
                            }.onFailure { throwable ->
                                Timber.e(throwable)
                                crashManager.submitHandledCrash(throwable, "Failure during entry point data creation", 1.0f)
                            }
                    }
                }
            }
        }
    }

    /**
     * Maps each adapter action to a tracking section and interaction info. The positional
     * arguments are placed the same way each time, with "tap" sixth; FaqTap also fills the second
     * and fourth slots with the label and target URL. Both hotline actions share the
     * TabHotlineCall section, told apart by the third argument and, for the upsell, an extra
     * PremiumEvents entry with the action's media code.
     */
    override fun onTrackingAction(action: HelpAndFeedbackTrackingAction) {
        when (action) {
            is HelpAndFeedbackTrackingAction.HelpChatTap -> trackHelpAndFeedback(
                TrackerSection(Tracking2Event.Mail.HelpAndFeedback.TabHelpChat),
                listOf(
                    UserInteractionInfo(
                        "helpchat-button", null, null, null, null, "tap", null, null, null, null, null,
                    ),
                ),
            )
            is HelpAndFeedbackTrackingAction.FaqTap -> trackHelpAndFeedback(
                TrackerSection(Tracking2Event.Mail.HelpAndFeedback.TabFaqLink),
                listOf(
                    UserInteractionInfo(
                        "faqs.question-link", action.label, null, action.targetUrl, null, "tap",
                        null, null, null, null, null,
                    ),
                ),
            )

            is HelpAndFeedbackTrackingAction.HotlineCallTap -> trackHelpAndFeedback(
                TrackerSection(Tracking2Event.Mail.HelpAndFeedback.TabHotlineCall),
                listOf(
                    UserInteractionInfo(
                        "hotline-button", null, "call-hotline", null, null, "tap", null, null, null, null, null,
                    ),
                ),
            )
            is HelpAndFeedbackTrackingAction.LaunchHotlineIapTap -> trackHelpAndFeedback(
                TrackerSection(Tracking2Event.Mail.HelpAndFeedback.TabHotlineCall),
                listOf<AdditionalTracking2Info>(
                    PremiumEvents(null, "mail_feedback_hotline_upsell", action.mediaCode, null, null, null),
                    UserInteractionInfo(
                        "hotline-button", null, "premium-upsell", null, null, "tap", null, null, null, null, null,
                    ),
                ),
            )
            // ReportTechnicalIssueTap, ShowMoreQuestionsTap and None are singletons, so they are
            // matched by equality rather than with is.
            HelpAndFeedbackTrackingAction.ReportTechnicalIssueTap -> trackHelpAndFeedback(
                TrackerSection(Tracking2Event.Mail.HelpAndFeedback.TabReportTechnicalIssue),
                listOf(
                    UserInteractionInfo(
                        "report-technical-problems-button", null, null, null, null, "tap",
                        null, null, null, null, null,
                    ),
                ),
            )
            HelpAndFeedbackTrackingAction.ShowMoreQuestionsTap -> trackHelpAndFeedback(
                TrackerSection(Tracking2Event.Mail.HelpAndFeedback.TabShowMoreQuestions),
                listOf(
                    UserInteractionInfo(
                        "faqs.additional-questions-button", null, null, null, null, "tap",
                        null, null, null, null, null,
                    ),
                ),
            )

            // None sends no tracking event at all.
            HelpAndFeedbackTrackingAction.None -> {
                // Nothing yet
            }
        }
    }

    // Tracks for the current account, or account independent if there is none
    private fun trackHelpAndFeedback(section: TrackerSection, trackingInfo: List<AdditionalTracking2Info>) {
        // Uses the view model's tracker and reads the account id anew on each call, so a tap made
        // before an account is known is sent to the account independent tracker.
        val tracker = viewModel.tracker
        val accountId = viewModel.accountId
        if (accountId == null) {
            tracker.callAccountIndependentTracker(section, trackingInfo)
        } else {
            tracker.callTracker(accountId, section, trackingInfo)
        }
    }

    companion object {
        /**
         * Sent as the media code when building in-app purchase entry point data for the hotline
         * upsell.
         */
        private const val PREMIUM_HELP_AND_FEEDBACK_MEDIA_CODE = "mail_feedback_hotline_upsell"
    }
}
