/*
 * Abstract base fragment that shows a smart-inbox header strip inside a parent fragment, which
 * must implement SmartInboxHeaderCallback. onCreate wires in the tracker, counter, view model and
 * URL launcher from the application component, then reads the folder, calling folder, mail id,
 * account id and a serialized smart-actions state from the arguments. onViewCreated turns that
 * state into one HeaderState: a clickable next-best-action link, a loading state or an empty
 * header. It also ties the label's look to the view model's permission LiveData, which onResume
 * refreshes. onPageVisible and onPageInvisible bracket each visible period so header-shown
 * counting runs at most once per period.
 */
package com.meltarix.portal.smartinbox.ui

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.mail.mailsync.response.ContractInfo
import com.meltarix.portal.android.mail.mailsync.response.Loading
import com.meltarix.portal.android.mail.mailsync.response.NotLoaded
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.mailview.helper.SmartInboxHeaderCallback
import com.meltarix.portal.mailview.ui.SmartInboxViewTrackingCallback
import com.meltarix.portal.mailview.ui.UnsubscribeNewsletterConsentCallback
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

abstract class SmartInboxHeaderFragment(
    private val type: FolderType.SmartFolder,
    @LayoutRes contentLayoutId: Int
) : Fragment(contentLayoutId), SmartInboxViewTrackingCallback {

    internal var smartInboxHeaderView: SmartInboxHeaderView? = null
    internal lateinit var smartInboxHeaderCallback: SmartInboxHeaderCallback
    /**
     * Keeps the sentinel -42 only when there are no arguments; a bundle without the key yields 0
     * from getLong instead.
     */
    internal var accountId: Long = INVALID_ACCOUNT_ID
    internal lateinit var tracker: MailModuleTracker
    /**
     * Assigned only inside the arguments block of onCreate, so with no arguments any later read
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var folder: Folder
    internal lateinit var callingFolder: Folder
    internal var mailId: Long = -1
    lateinit var counter: SmartInboxViewCounter
    lateinit var viewModelFactory: SmartInboxHeaderViewModelFactory
    internal lateinit var smartInboxHeaderViewModel: SmartInboxHeaderViewModel
    private lateinit var externalUrlLauncher: ExternalUrlLauncher
    /**
     * Set on the first onPageVisible of a visible period and cleared by onPageInvisible, so
     * repeated visible calls skip tracking.
     */
    private var isDisplayed = false
    /**
     * Null when the smart-actions argument is absent; onViewCreated treats null like NotLoaded and
     * shows an empty header.
     */
    protected var smartActions: SmartActionsLoadingState? = null

    /**
     * Casts on every read, so a component of any other class throws ClassCastException.
     */
    private val applicationComponent: LiveApplicationComponentImpl
        get() {
            return ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // parentFragment may be null; null fails the is-check, so a missing parent throws
        // IllegalStateException just like a parent without the callback.
        parentFragment.let {
            if (it is SmartInboxHeaderCallback) {
                smartInboxHeaderCallback = it
            } else {
                error("Parent has to implement ${SmartInboxHeaderCallback::class.qualifiedName}")
            }
        }
        applicationComponent.also { applicationComponent ->
            tracker = applicationComponent.mailModuleTrackerProvider.get()
            counter = SmartInboxViewCounter(applicationComponent.provideApplicationContextProvider.get())
            viewModelFactory = applicationComponent.smartInboxHeaderViewModelFactoryProvider.get()
            externalUrlLauncher = ExternalUrlLauncher()
            // Calling value creates the view model at once, so viewModelFactory must already be
            // assigned above.
            smartInboxHeaderViewModel =
                viewModels<SmartInboxHeaderViewModel> { viewModelFactory }.value
        }
        arguments?.let { args ->
            folder = requireNotNull(args.getParcelable<Folder>(BUNDLE_PARAM_FOLDER))
            callingFolder = requireNotNull(args.getParcelable<Folder>(BUNDLE_PARAM_CALLING_FOLDER))
            mailId = args.getLong(BUNDLE_PARAM_MAIL_ID)
            accountId = args.getLong(BUNDLE_PARAM_ACCOUNT_ID)
            val serializedSmartActions = args.getString(BUNDLE_PARAM_SMART_ACTIONS)
            // The string is first compared with the serialized Loading and NotLoaded markers, and
            // any other non-null text is parsed as a SmartActionsResponse; a parse exception is
            // not caught here and leaves onCreate.
            val smartActions = when (serializedSmartActions) {
                Loading.serialize() -> Loading
                NotLoaded.serialize() -> NotLoaded
                null -> null
                else -> SmartActionsLoadingState.mapper.readValue(
                    serializedSmartActions,
                    SmartActionsResponse::class.java
                )
            }
            this.smartActions = smartActions
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nullable because a subclass layout may lack this id; every later use goes through safe
        // calls.
        val smartInboxHeaderView: SmartInboxHeaderView? =
            view.findViewById(R.id.smartInboxHeaderView)
        smartInboxHeaderView?.setOnLabelClickListener {
            smartInboxHeaderViewModel.onSmartHeaderClicked(folder, mailId, accountId)
            smartInboxHeaderCallback.onLabelClicked(folder)
        }

        smartInboxHeaderView?.run {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
            // null or false value disables the label, and only true restores the active
            // background.
            smartInboxHeaderViewModel.isSIPermissionsGivenLiveData.observe(viewLifecycleOwner) { isGiven: Boolean? ->
                if (isGiven == true) {
                    setLabelBackground(activeLabelBackgroundColor, true)
                } else {
                    disableLabel()
                }
            }
        }
        this.smartInboxHeaderView = smartInboxHeaderView
        this.smartActions = smartActions

        // Matching on a local copy lets the compiler smart-cast it to SmartActionsResponse inside
        // the branch.
        val headerViewState = when (val smartActions = this.smartActions) {
            is SmartActionsResponse -> {
                // find returns the first entry with the next_best display type, so at most one
                // action is shown.
                val nextBestAction = smartActions.content.find { it.displayType == NEXT_BEST_DISPLAY_TYPE }
                if (nextBestAction != null) {
                    val ctaClickListener = View.OnClickListener {
                        if (nextBestAction.actionKey == UNSUBSCRIBE_FROM_NEWSLETTER_ACTION_KEY) {
                            // The activity is tried first. The fallback to parentFragment is a
                            // hard cast, which throws ClassCastException if the parent does not
                            // implement the callback.
                            val unsubscribeNewsLetterConsentCallback =
                                activity as? UnsubscribeNewsletterConsentCallback
                                    ?: parentFragment as UnsubscribeNewsletterConsentCallback
                            unsubscribeNewsLetterConsentCallback.unsubscribeFromNewsletter()
                            smartInboxHeaderViewModel.trackNlUnsubscribeForTracking2(
                                mailId,
                                accountId
                            )
                        } else if (nextBestAction.actionKey == SOCIAL_UNSUBSCRIBE_ACTION_KEY) {
                            // The social case records its own unsubscribe event and then opens the
                            // URL, while the newsletter case opens no URL.
                            smartInboxHeaderViewModel.trackSocialUnsubscribe(
                                mailId,
                                accountId
                            )
                            externalUrlLauncher.launchExternalUrl(
                                nextBestAction.url,
                                requireContext()
                            )
                        } else {
                            externalUrlLauncher.launchExternalUrl(
                                nextBestAction.url,
                                requireContext()
                            )
                        }
                        // Every click, whatever its action key, also sends a link-click event on
                        // the IO dispatcher. For example, with no contract info, no feature
                        // detail, no media code and feature x, the context is
                        // "&smartsource=mail&feature=x&contentposition=smartservicenba&trackingtype=click&smartcategory="
                        // followed by the pixel label for type.
                        lifecycleScope.launch(Dispatchers.IO) {
                            tracker.trackSingleMailAction(
                                section = MailTrackerSections.SMART_SERVICE_LINK_CLICK,
                                folder = callingFolder,
                                mailId = mailId,
                                accountId = accountId,
                                fromContext = "&smartsource=mail" +
                                        smartActions.contractInfo?.let { c: ContractInfo ->
                                            "&contractcategory=${c.category}&contractsubcategory=${c.subCategory}"
                                        }.orEmpty() +
                                        "&feature=${nextBestAction.trackingFeature}" +
                                        (nextBestAction.featureDetail?.let { "&featuredetail=$it" }
                                            .orEmpty()) +
                                        "&contentposition=smartservicenba&trackingtype=click" +
                                        (nextBestAction.mediaCode?.let { "&mc=$it" }
                                            .orEmpty()) +
                                        "&smartcategory=${MailListTrackerHelper.folderTypeToPixelLabel(type, false)}",
                                appData = emptyList()
                            )
                        }
                    }
                    HeaderState.LinkText(
                        onViewClickListener = ctaClickListener,
                        linkText = nextBestAction.actionText,
                        iconUrl = nextBestAction.icon?.iconUrl,
                        suppressTinting = nextBestAction.icon?.suppressTinting ?: false
                    )
                } else {
                    HeaderState.Empty
                }
            }
            Loading -> {
                HeaderState.Loading
            }
            // Any other state, unloaded or absent, shows an empty header.
            else -> {
                HeaderState.Empty
            }
        }
        // Nothing is applied when the layout had no header view.
        this.smartInboxHeaderView?.setState(headerViewState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, because the fragment can outlive its view.
        smartInboxHeaderView = null
    }

    /**
     * Returns false only on the first call of a period while actions are Loading. isDisplayed is
     * already true by then, so the next call returns true without counting.
     */
    override fun onPageVisible(): Boolean {
        if (!isDisplayed) {
            isDisplayed = true
            when (smartActions) {
                is SmartActionsResponse, null, NotLoaded -> trackSmartHeaderShown()
                Loading -> return false
            }
        }
        return true
    }

    private fun trackSmartHeaderShown() {
        // Runs in lifecycleScope, so the work is cancelled with the fragment's lifecycle. Orders
        // maps to TNT, which reaches the else branch: it is logged and not counted.
        lifecycleScope.launch {
            val smartHeaderType = getSmartInboxMailType(folder)
            when (smartHeaderType) {
                SmartHeaderType.NEWSLETTER -> {
                    counter.incrementCount(COUNTER_ID_SMART_NEWSLETTER)
                }
                SmartHeaderType.SOCIAL_MEDIA -> {
                    counter.incrementCount(COUNTER_ID_SMART_SOCIAL)
                }
                else -> {
                    Timber.w("Unknown type %s - cannot increment counter", smartHeaderType)
                }
            }
        }
    }

    // Resolves the folder type synchronously and maps it to the header type used for counting.
    private fun getSmartInboxMailType(folder: Folder): SmartHeaderType {
        // runBlocking waits on the calling thread until the suspending lookup returns the folder
        // type.
        val folderType = runBlocking {
            smartInboxHeaderViewModel.folderManager.folderTypeProvider.getFolderType(folder)
        }
        // Only Orders, Social and Newsletter map to real header types; every other folder type
        // becomes NONE.
        return when (folderType) {
            FolderType.SmartFolder.Orders -> SmartHeaderType.TNT
            FolderType.SmartFolder.Social -> SmartHeaderType.SOCIAL_MEDIA
            FolderType.SmartFolder.Newsletter -> SmartHeaderType.NEWSLETTER
            else -> SmartHeaderType.NONE
        }
    }

    override fun onPageInvisible() {
        isDisplayed = false
    }

    /**
     * Rechecking on each resume lets a permission change made while the fragment was paused reach
     * the label through the LiveData observed in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        smartInboxHeaderViewModel.checkSIPermission(accountId)
    }

    companion object {

        private const val INVALID_ACCOUNT_ID = -42L

        /**
         * These bundle keys must match the ones used by whatever code builds this fragment's
         * arguments.
         */
        private const val BUNDLE_PARAM_FOLDER = "folder"

        private const val BUNDLE_PARAM_CALLING_FOLDER = "calling_folder"

        private const val BUNDLE_PARAM_MAIL_ID = "mailId"

        private const val BUNDLE_PARAM_ACCOUNT_ID = "accountId"

        private const val BUNDLE_PARAM_SMART_ACTIONS = "smartActions"

        /**
         * Counter keys passed to SmartInboxViewCounter.incrementCount, one for each counted header
         * type.
         */
        private const val COUNTER_ID_SMART_SOCIAL = "SocialMediaHeaderShownCount"

        private const val COUNTER_ID_SMART_NEWSLETTER = "NewsletterHeaderShownCount"

        /**
         * Compared with each action's displayType to pick the action shown in the header.
         */
        private const val NEXT_BEST_DISPLAY_TYPE = "next_best"

        /**
         * Compared with the chosen action's actionKey to pick the click behavior; any other key
         * just opens the action's URL.
         */
        private const val UNSUBSCRIBE_FROM_NEWSLETTER_ACTION_KEY = "newsletterUnsubscribe"

        private const val SOCIAL_UNSUBSCRIBE_ACTION_KEY = "socialUnsubscribe"
    }
}
