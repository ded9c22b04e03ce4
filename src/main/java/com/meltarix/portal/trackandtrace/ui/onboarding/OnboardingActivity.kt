/*
 * Runs a paged onboarding wizard that asks the user to turn on smart-inbox-related permissions for
 * one mail account. onCreate picks the account from the intent or the account provider, then
 * builds an OnboardingViewModel. It waits for that view model to post the screen order before it
 * builds a ViewPager with one OnboardingPermissionFragment per PermissionType. The Activate button
 * sends the setting for the current page to the view model. The reply comes back through LiveData
 * events: a VALID status moves the wizard to the next page or ends it on the last page, and an
 * error shows a snackbar. A clickable bottom text opens a legal-info overlay, which Back and the
 * toolbar close before any navigation happens.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.TaskStackBuilder
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType.SI_INTEREST_BASED_ADS
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType.SI_MANUAL
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType.SI_SMART_INBOX
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType.SI_TRACK_AND_TRACE
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.resolveColorAttribute
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModel
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsData
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivityCallback
import com.meltarix.portal.ui.view.IndeterminateProgressButton
import com.meltarix.portal.util.viewmodel.observeEvent

/**
 * The activity is also the page-change listener of its own pager and the callback target that its
 * permission fragments call back into.
 */
class OnboardingActivity :
    AppCompatActivity(),
    ViewPager.OnPageChangeListener,
    OnboardingActivityListener,
    SmartInboxSettingsOverviewActivityCallback {

    /**
     * lazyBindView looks up each view on first access, so none of these may be read before
     * setContentView in onCreate.
     */
    internal val rootConstraintLayout: ConstraintLayout by lazyBindView(R.id.onboarding_root_view)
    internal val coordinatorLayout: CoordinatorLayout by lazyBindView(R.id.onboarding_coordinator_layout)
    private val toolbar: MaterialToolbar by lazyBindView(R.id.toolbar)
    internal val pager: ViewPager by lazyBindView(R.id.onboarding_viewpager)
    internal val showMoreLegalTextView: TextView by lazyBindView(R.id.on_boarding_showMoreLegal_textView)
    internal val moreLegalInfoScrollView: ScrollView by lazyBindView(R.id.onboarding_more_legal_info_scrollView)
    private val legalTitleTextView: TextView by lazyBindView(R.id.onboarding_more_legal_info_title_textView)
    private val legalTextTextView: TextView by lazyBindView(R.id.onboarding_more_legal_info_text_textView)
    private val legalConsentTextView: TextView by lazyBindView(R.id.onboarding_more_legal_info_consent)
    private val legalLinkTextView: Button by lazyBindView(R.id.onboarding_more_legal_info_link)

    internal val activateButton: IndeterminateProgressButton by lazyBindView(R.id.onboarding_activate_button)
    private val nextButton: Button by lazyBindView(R.id.onboarding_next_button)

    /**
     * These are set by the inject(this) call in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smartInboxAccountProvider: SmartInboxAccountProvider
    lateinit var onboardingTrackerHelper: OnboardingTrackerHelper
    lateinit var onboardingFlowRepository: OnboardingFlowRepository

    private var campaign: String? = null
    /**
     * Set only once an account has been resolved in onCreate; the pager adapter reads it when it
     * creates pages.
     */
    private lateinit var accountUuid: String
    internal lateinit var viewModel: OnboardingViewModel
    /**
     * Holds the indefinite no-network snackbar so that a later connection event or new settings
     * data can dismiss it.
     */
    internal var errorSnackBar: Snackbar? = null
    /**
     * When true, goBack navigates up to MailViewActivity instead of to the declared parent
     * activity.
     */
    private var shouldFinishWithMailView = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the account lookup below, which reads the injected
        // smartInboxAccountProvider.
        ComponentProvider.getApplicationComponent().inject(this)

        setContentView(R.layout.activity_tnt_onboarding)

        enableEdgeToEdge(LooksEdgeToEdge.getStatusBarStyle())

        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        // The callback is always enabled, so Back never uses the default finish. An open legal
        // overlay is closed first, and only a second Back navigates away.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (moreLegalInfoScrollView.visibility == View.VISIBLE) {
                        hideMoreLegalScene()
                    } else {
                        goBack()
                    }
                }
            },
        )

        // An account given in the intent is used only if preferences know it and the brand matcher
        // supports it. For example, an unknown uuid "abc" falls back to
        // getAccountToSetupSmartInbox, just like a missing extra.
        val accountUuid: String? = intent.getStringExtra(ACCOUNT_UUID)
        val account = if (accountUuid == null) {
            smartInboxAccountProvider.getAccountToSetupSmartInbox()
        } else {
            val currentAccount = smartInboxAccountProvider.preferences.getAccount(accountUuid)
            when {
                currentAccount == null -> smartInboxAccountProvider.getAccountToSetupSmartInbox()
                !SmartInboxAccountBrandMatcher.isAccountSupported(currentAccount) ->
                    smartInboxAccountProvider.getAccountToSetupSmartInbox()
                else -> currentAccount
            }
        }

        // Without an account or its uuid the screen leaves at once. It returns before the view
        // model exists, so no observer below is ever registered.
        if (account != null && account.mUuid != null) {
            this.accountUuid = account.mUuid
        } else {
            goBack()
            finish()
            return
        }

        shouldFinishWithMailView = intent.getBooleanExtra(FINISH_WITH_MAILVIEW, false)
        // The campaign value is passed to the view model factory and into every page fragment's
        // arguments.
        campaign = intent.getStringExtra("info.layer.pcl.campaign")

        val viewModelFactory = OnboardingViewModelFactory(this.accountUuid, campaign)
        // ViewModelProvider keeps the view model across configuration changes, so the factory
        // arguments only matter the first time it is created.
        viewModel = ViewModelProvider(this, viewModelFactory)[OnboardingViewModel::class]

        // After recreation the screen order may already be known, so the root view shows at once;
        // otherwise it stays invisible until setupPager runs.
        rootConstraintLayout.visibility =
            if (viewModel.screenOrderReadyLiveData.value != null) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        viewModel.permissionErrorLiveData.observeEvent(this) {
            onPermissionChangedError(getString(it.stringRes))
        }

        viewModel.newDataReceivedLiveData.observeEvent(this) {
            onNewSettingsDataReceived(it)
        }

        viewModel.networkConnectedLiveData.observeEvent(this) {
            onNetWorkConnectionChanged(it)
        }

        // screenTypes must be filled before anything indexes it by pager position, which is why
        // the pager is built only on this event.
        viewModel.screenOrderReadyLiveData.observeEvent(this) {
            setupPager()
        }

        // The wizard-disabled result is posted in every case; only true closes the screen.
        viewModel.wizardDisabledLiveData.observeEvent(this) {
            if (it == true) {
                goBack()
                finish()
            }
        }

        // finishOnboarding on the view model leads here; the activity closes when this event
        // arrives.
        viewModel.onboardingFinishedLiveData.observeEvent(this) {
            finish()
        }

        setSupportActionBar(toolbar)
        toolbar.setBackgroundColor(resolveColorAttribute(com.google.android.material.R.attr.colorSurface))

        // setDisplayHomeAsUpEnabled shows the back arrow, whose clicks arrive in
        // onOptionsItemSelected as android.R.id.home.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The result comes back through onNewSettingsDataReceived or onPermissionChangedError, and
        // both hide the loading state again. The when covers all four permission types.
        activateButton.setOnClickListener {
            activateButton.showLoading()

            when (viewModel.screenTypes[pager.currentItem]) {
                SI_TRACK_AND_TRACE -> viewModel.setPackageTrackingSetting(true)
                SI_SMART_INBOX -> viewModel.setSmartInboxSetting(true)
                SI_MANUAL -> viewModel.setSmartQualitySetting(true)
                SI_INTEREST_BASED_ADS -> viewModel.setAdPersonalisationSetting(true)
            }
        }

        nextButton.setOnClickListener {
            // With four screens, currentItem 3 is the last one, so Next ends the wizard instead of
            // paging.
            if (pager.currentItem == viewModel.screenTypes.list.size - 1) {
                viewModel.finishOnboarding()
            } else {
                setNextPage()
            }
        }

        LooksEdgeToEdge.setPaddingInsetsForTopMostView(toolbar)

        rootConstraintLayout.setPaddingInsetUpdateListener(
            647,
            0xf or 0x20,
        )
    }

    /**
     * With an offscreen limit of size - 1 every page stays alive; for example, 4 pages give a
     * limit of 3. That is why registerBottomScrollListener must filter out pages that are not
     * current.
     */
    private fun setupPager() {
        pager.adapter = OnboardingPagerAdapter(supportFragmentManager)
        pager.addOnPageChangeListener(this)
        pager.offscreenPageLimit = viewModel.screenTypes.list.size - 1
        rootConstraintLayout.visibility = View.VISIBLE

        setUpBottomText()
        // Called by hand because setting the adapter does not report the initial page to the
        // listener, so Next visibility and legal texts would otherwise stay unset.
        onPageSelected(0)
        setCurrentPermissionNameAsToolbarTitle(0)

        // Counts how often the wizard was shown; the start screen offers it only while this is 0.
        val preferences = viewModel.onboardingWizardConfigSharedPrefWrapper.preferences
        // The counter goes up by one each time setupPager runs.
        preferences.edit()
            .putInt("feature.onboarding.wizard.shown.count", preferences.getInt("feature.onboarding.wizard.shown.count", 0) + 1)
            .apply()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            // Routing the home button through the dispatcher gives it the same overlay-first
            // behaviour as the system Back key.
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    /**
     * Runs on every page change and refreshes both the Next button and the legal-overlay texts for
     * the page's permission type.
     */
    override fun onPageSelected(position: Int) {
        // The Next button is hidden on the SI_SMART_INBOX page, which is left only once that
        // permission is VALID.
        nextButton.visibility =
            if (viewModel.screenTypes[position] == SI_SMART_INBOX) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

        val currentPermissionType = viewModel.screenTypes[position]
        setPageInfoFor(currentPermissionType)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // not using
    }

    /**
     * Fragments call this, and because all pages are kept alive, non-current ones may call too.
     * Only the fragment whose type matches the current page may refresh the page info.
     */
    override fun registerBottomScrollListener(
        permissionData: PermissionData,
        onboardingPermissionFragment: OnboardingPermissionFragment,
    ) {
        val currentPermissionType = viewModel.screenTypes[pager.currentItem]

        if (currentPermissionType != onboardingPermissionFragment.permissionData.type) {
            return
        }

        setPageInfoFor(currentPermissionType)
    }

    /**
     * The isFinishing guard stops settings data that arrives after closing from navigating. The
     * overlay is closed first so the next page starts in its normal layout.
     */
    fun moveToNextPage(isLastPage: Boolean) {
        if (isFinishing) {
            return
        }

        hideMoreLegalScene()

        if (isLastPage) {
            // On the last page, finishOnboarding leads to onboardingFinishedLiveData and so to
            // finish(), with the success dialog shown meanwhile.
            FullscreenSuccessDialog().show(supportFragmentManager, "FullscreenSuccessDialog")
            viewModel.finishOnboarding()
            return
        }

        setNextPage()
    }

    /**
     * Reverses what the bottom-text span click does: it shows the page content again, restores the
     * back arrow, and replaces the legal title with the current page's title.
     */
    internal fun hideMoreLegalScene() {
        moreLegalInfoScrollView.visibility = View.GONE
        coordinatorLayout.visibility = View.VISIBLE
        showMoreLegalTextView.visibility = View.VISIBLE
        toolbar.navigationIcon = toolbar.context.getDrawable(R.drawable.ic_arrow_back)
        setCurrentPermissionNameAsToolbarTitle(pager.currentItem)
    }

    /**
     * Fills both the activity title and the legal overlay from one PermissionPageData. A linkUrl
     * of -1 marks a brand without a link, so the link click does nothing.
     */
    private fun setupPageUI(pageData: PermissionPageData) {
        val title = pageData.toolbarTitle
        setTitle(title)
        legalTitleTextView.setText(title)
        legalTextTextView.text = pageData.legalText
        legalConsentTextView.text = pageData.consentText
        legalLinkTextView.setText(pageData.linkTextRes)
        legalLinkTextView.setOnClickListener {
            if (pageData.linkUrl == -1) return@setOnClickListener
            // The URL string resource is formatted with the view model's country ISO before it is
            // opened through ACTION_VIEW.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    getString(pageData.linkUrl, viewModel.countryIso).toUri(),
                ),
            )
        }
    }

    /**
     * When the parent must get a new task, or this activity is the task root, a synthetic back
     * stack is started so that the user lands in the parent rather than leaving the app.
     */
    override fun goBack() {
        if (shouldFinishWithMailView) {
            navigateUpTo(Intent(this, MailViewActivity::class.java))
        } else {
            val upIntent = parentActivityIntent

            if (shouldUpRecreateTask(upIntent) || isTaskRoot) {
                TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent!!).startActivities()
            } else {
                navigateUpTo(upIntent)
            }
        }
    }

    internal fun setCurrentPermissionNameAsToolbarTitle(currentTabPosition: Int) {
        // Guards positions past the end; with 4 screens, position 4 leaves the title unchanged.
        if (viewModel.screenTypes.list.size <= currentTabPosition) {
            return
        }
        val toolbarTitle = getToolbarTitleByPermissionType(viewModel.screenTypes[currentTabPosition])
        // Missing Title
        if (toolbarTitle == -1) {
            return
        }
        toolbar.title = getString(toolbarTitle)
    }

    /**
     * Past the last page, this starts the parent activity with its parent stack. It passes along
     * the account id and folder the user came from when the view model knows that folder.
     * Otherwise it scrolls one page forward.
     */
    internal fun setNextPage() {
        if (pager.currentItem == viewModel.screenTypes.list.size - 1) {
            val intent = parentActivityIntent

            if (intent != null) {
                val folder = viewModel.folderBefore

                if (folder != null) {
                    val account = viewModel.accountBefore
                    intent.putExtra("MailListFragment.AccountId", account?.accountId)
                    intent.putExtra("MailListFragment.Folder", folder)
                }
            }

            TaskStackBuilder.create(this).addNextIntentWithParentStack(intent!!).startActivities()
        } else {
            pager.setCurrentItem(pager.currentItem + 1, true)
        }

        // pager.currentItem is already updated by setCurrentItem, so the bottom text matches the
        // new page.
        setUpBottomText()
    }

    /**
     * Builds the bottom text as description + clickable part + a trailing space and makes only the
     * clickable part a link. For example, "Info. " (6) + "More" + " " has 11 characters, so the
     * span covers 6 to 10, which is "More".
     */
    internal fun setUpBottomText() {
        val permissionType = viewModel.screenTypes[pager.currentItem]
        val bottomDescriptionText =
            getString(
                if (permissionType == PermissionType.SI_SMART_INBOX) {
                    R.string.smart_inbox_onboarding_more_legal_bottom_text_smart_inbox
                } else {
                    R.string.smart_inbox_onboarding_more_legal_bottom_text_normal
                },
            ) + " "
        val clickableText =
            bottomDescriptionText +
                getString(R.string.smart_inbox_onboarding_more_legal_bottom_text_clickable) +
                " "

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Ignored while the overlay is open, so repeated taps do not restart the
                // transition.
                if (moreLegalInfoScrollView.visibility == View.VISIBLE) {
                    return
                }

                val transitions = TransitionSet()
                val slide = Slide(Gravity.BOTTOM)
                slide.addTarget(moreLegalInfoScrollView)
                transitions.addTransition(slide)

                val slideUp = Slide(Gravity.TOP)
                slideUp.addTarget(showMoreLegalTextView)
                transitions.addTransition(slideUp)

                val fade = Fade(Fade.OUT)
                fade.addTarget(showMoreLegalTextView)
                transitions.addTransition(fade)

                // beginDelayedTransition must come before the visibility changes below so that
                // they are animated. The overlay slides in from the bottom while the bottom text
                // slides up and fades out.
                TransitionManager.beginDelayedTransition(rootConstraintLayout, transitions)

                moreLegalInfoScrollView.visibility = View.VISIBLE
                coordinatorLayout.visibility = View.GONE
                showMoreLegalTextView.visibility = View.GONE
                toolbar.title = getString(R.string.smart_inbox_onboarding_legal_view_toolbar_title)
                // The close icon tells the user that Back or the toolbar now closes the overlay;
                // hideMoreLegalScene puts the arrow back.
                toolbar.navigationIcon = toolbar.context.getDrawable(R.drawable.ic_action_close)
            }
        }

        // LinkMovementMethod is needed for the TextView to pass touches to the ClickableSpan.
        showMoreLegalTextView.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableString(clickableText)

        spannableString.setSpan(
            clickableSpan,
            bottomDescriptionText.length,
            clickableText.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        showMoreLegalTextView.text = spannableString
    }

    /**
     * Builds the texts for the legal overlay per permission type. The smart-inbox page has an
     * empty consent text, and the other three format their message with the brand string. Brand
     * values that no branch lists get -1 as link URL.
     */
    private fun setPageInfoFor(permissionType: PermissionType) {
        val pageData = when (permissionType) {
            SI_SMART_INBOX -> {
                val title = getString(getToolbarTitleByPermissionType(permissionType))
                val text = getString(R.string.smart_inbox_settings_message_v1_2)

                val linkText = R.string.smart_inbox_settings_link_text
                val linkUrl =
                    when (viewModel.smartInboxSettingsHelper.brand) {
                        1 -> R.string.smart_inbox_settings_smart_inbox_WEBDE
                        0, 5 -> R.string.smart_inbox_settings_smart_inbox_GMX
                        else -> -1
                    }

                PermissionPageData(title, linkText, text, "", linkUrl)
            }
            SI_TRACK_AND_TRACE -> {
                val title = getString(getToolbarTitleByPermissionType(permissionType))
                val text =
                    getString(
                        R.string.smart_inbox_settings_package_tracking_message_v1_0_3,
                        viewModel.smartInboxSettingsHelper.getBrandString(),
                    )
                val consentText =
                    getString(
                        R.string.smart_inbox_onboarding_tracking_consent,
                        viewModel.smartInboxSettingsHelper.getBrandString(),
                    )

                val linkText = R.string.smart_inbox_settings_package_tracking_link_text
                val linkUrl =
                    when (viewModel.smartInboxSettingsHelper.brand) {
                        1 -> R.string.smart_inbox_track_and_trace_privacy_url_WEBDE
                        0, 5 -> R.string.smart_inbox_track_and_trace_privacy_url_GMX
                        else -> -1
                    }

                PermissionPageData(title, linkText, text, consentText, linkUrl)
            }
            SI_MANUAL -> {
                val title = getString(getToolbarTitleByPermissionType(permissionType))
                val text =
                    getString(
                        R.string.smart_inbox_settings_quality_message_v1_0_3,
                        viewModel.smartInboxSettingsHelper.getBrandString(),
                    )
                val consentText = getString(R.string.smart_inbox_onboarding_quality_consent)

                val linkText = R.string.smart_inbox_settings_quality_link_text
                val linkUrl =
                    when (viewModel.smartInboxSettingsHelper.brand) {
                        1 -> R.string.smart_inbox_settings_quality_WEBDE
                        0, 5 -> R.string.smart_inbox_settings_quality_GMX
                        else -> -1
                    }

                PermissionPageData(title, linkText, text, consentText, linkUrl)
            }
            SI_INTEREST_BASED_ADS -> {
                val title = getString(getToolbarTitleByPermissionType(permissionType))
                val text =
                    getString(
                        R.string.smart_inbox_smart_ad_message_v1_1_1,
                        viewModel.smartInboxSettingsHelper.getBrandString(),
                    )
                val consentText = getString(R.string.smart_inbox_onboarding_smart_ads_consent)

                val linkText = R.string.smart_inbox_smart_ad_link_text
                val linkUrl =
                    when (viewModel.smartInboxSettingsHelper.brand) {
                        1 -> R.string.smart_inbox_settings_ads_WEBDE
                        0, 5 -> R.string.smart_inbox_settings_ads_GMX
                        else -> -1
                    }

                PermissionPageData(title, linkText, text, consentText, linkUrl)
            }
        }

        setupPageUI(pageData)
    }

    /**
     * Each disconnect shows a new indefinite snackbar and keeps it in errorSnackBar; a reconnect
     * dismisses the one kept.
     */
    private fun onNetWorkConnectionChanged(networkConnected: Boolean) {
        if (networkConnected) {
            errorSnackBar?.dismiss()
        } else {
            errorSnackBar =
                Snackbar.make(
                    coordinatorLayout,
                    R.string.no_network,
                    Snackbar.LENGTH_INDEFINITE,
                ).also { it.show() }
        }
    }

    /**
     * Once the permission of the page shown is VALID the wizard moves on; on the last page it
     * ends. Any other state offers activation again.
     */
    private fun onNewSettingsDataReceived(data: SmartInboxSettingsData) {
        errorSnackBar?.dismiss()
        activateButton.hideLoading()

        // Only the status field that belongs to the current page decides whether the wizard moves
        // on; changes to other permissions are ignored here.
        val status = when (viewModel.screenTypes[pager.currentItem]) {
            SI_SMART_INBOX -> data.smartInbox
            SI_MANUAL -> data.optimizeQuality
            SI_INTEREST_BASED_ADS -> data.smartAds
            SI_TRACK_AND_TRACE -> data.packageTracking
        }
        if (status == PermissionStatus.VALID) {
            moveToNextPage(pager.currentItem == viewModel.screenTypes.list.size - 1)
        } else {
            activateButton.setText(R.string.smart_inbox_onboarding_activate_button)
        }
    }

    /**
     * Called for failed setting changes; the page stays as it is, so the user can press Activate
     * again.
     */
    private fun onPermissionChangedError(string: String) {
        activateButton.hideLoading()

        Snackbar.make(
            coordinatorLayout,
            string,
            Snackbar.LENGTH_LONG,
        ).show()
    }

    /**
     * Every page gets a fresh fragment with the account uuid, campaign and permission type.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and only the first page
     * is told to play its video at once.
     */
    internal inner class OnboardingPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            val permissionType = viewModel.screenTypes[position]
            val fragment = OnboardingPermissionFragment()
            val arguments = bundleOf(
                "account-uuid" to accountUuid,
                "campaign" to campaign,
            )
            arguments.putSerializable("permission-type", permissionType)
            arguments.putBoolean("play-video-immediately", position == 0)
            fragment.arguments = arguments
            return fragment
        }

        override fun getCount(): Int {
            // The page count follows screenTypes, so the adapter must not be created before the
            // screen order is ready.
            return viewModel.screenTypes.list.size
        }
    }

    /**
     * Reads the last posted settings data, and missing data counts as UNKNOWN. Package tracking is
     * turned off only when it is VALID while smart inbox is not VALID; every other combination
     * changes nothing.
     */
    override fun resetPermissions() {
        val packageTracking =
            viewModel.newDataReceivedLiveData.value?.content?.packageTracking ?: PermissionStatus.UNKNOWN

        if (packageTracking == PermissionStatus.VALID) {
            val smartInbox =
                viewModel.newDataReceivedLiveData.value?.content?.smartInbox ?: PermissionStatus.UNKNOWN

            if (smartInbox != PermissionStatus.VALID) {
                viewModel.setPackageTrackingSetting(false)
            }
        }
    }

    companion object {
        private const val ACCOUNT_UUID = "ACCOUNT_UUID"
        private const val FINISH_WITH_MAILVIEW = "FINISH_WITH_MAILVIEW"

        /**
         * Builds the intent with the two extras that onCreate reads; callers outside this class
         * must use it, since the key constants are private.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            accountUuid: String,
            shouldFinishWithMailView: Boolean,
        ): Intent {
            return Intent(context, OnboardingActivity::class.java).apply {
                putExtra(ACCOUNT_UUID, accountUuid)
                putExtra(FINISH_WITH_MAILVIEW, shouldFinishWithMailView)
            }
        }

        /**
         * Maps each of the four permission types to its title string; the same titles are used for
         * the toolbar and for the legal overlay.
         */
        @JvmStatic
        fun getToolbarTitleByPermissionType(permissionType: PermissionType): Int {
            return when (permissionType) {
                SI_TRACK_AND_TRACE -> R.string.smart_inbox_onboarding_tracking_title
                SI_SMART_INBOX -> R.string.smart_inbox_onboarding_smart_inbox_title
                SI_INTEREST_BASED_ADS -> R.string.smart_inbox_onboarding_smart_ads_title
                SI_MANUAL -> R.string.smart_inbox_onboarding_quality_title
            }
        }
    }
}
