/*
 * Hosts the online-storage tab as a container fragment: it swaps child screens (all files, trash,
 * shares, timeline and an onboarding attention message) in one container and keeps a navigation
 * drawer's selection in step with them. onAttach injects dependencies, and onCreate stores the
 * activity's launch intent and subscribes to storage-permission-revoked events. Each onResume
 * checks whether the selected account has the CLOUD capability, then shows either a not-supported
 * view or the child content, adds a first child if the container is empty, and consumes the
 * pending intent. Most switches go through displayFragment, which records the child class in
 * Navigation, replaces the container and updates the drawer by tag. Back presses, account changes,
 * host tab events and deep-link intents all lead into these same switching methods; a held intent
 * has its action cleared once consumed, so it is not replayed on a later resume.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.TopLevelNavigation
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuAddingDecider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus
import com.meltarix.portal.android.onlinestorage.mediabackup.StoragePermissionRevokedDialog
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.HostHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SmartDriveFragment : Fragment(), ModuleFragmentApi, TopLevelNavigation,
    OptionsMenuAddingDecider, AttentionMessageOnboardingFragment.Callback {

    /**
     * These lateinit fields are never assigned in this class; reading one before it is populated
     * throws UninitializedPropertyAccessException, and onCreate already uses the event bus, so
     * they must be set by then.
     */
    internal lateinit var navigation: Navigation
    internal lateinit var onboarding: Onboarding

    lateinit var accountManager: OnlineStorageAccountManager
    lateinit var androidPermissions: AndroidPermissions
    lateinit var hostApi: HostApi
    lateinit var intentResolver: OnlineStorageIntentResolver
    lateinit var singleEventStoragePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus
    lateinit var tracker: Tracker

    /**
     * Set in bindView during onCreateView; showCloudNotSupportedView reads both, so it must not
     * run before the view exists.
     */
    private lateinit var fragmentContainer: FrameLayout
    private lateinit var cloudNotSupportedContainer: View
    /**
     * Stays null when the host context does not implement HostActivityApi, and every drawer call
     * through it then does nothing.
     */
    private var hostActivityApi: HostActivityApi? = null
    /**
     * Pending intent that onResume consumes; it starts as the activity's intent and is replaced by
     * handleIntent while not resumed. markIntentAsConsumed clears its action, so consumeIntent's
     * action check fails on later resumes.
     */
    private var intent: Intent? = null
    /**
     * Subscription to permission-revoked events, disposed in onDestroy.
     */
    private var disposable: Disposable? = null

    /**
     * Looked up in the activity's fragment manager on every access rather than cached; it is null
     * while no drawer fragment carries that tag, and callers then skip drawer updates.
     */
    private val navigationDrawerFragment: NavigationDrawerFragment?
        get() = requireActivity().supportFragmentManager
            .findFragmentByTag(NavigationDrawerFragment.TAG) as? NavigationDrawerFragment

    /**
     * The child currently in fragment_container, or null before any child has been added.
     */
    val currentActiveFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Re-selecting all files while it is already shown resets its navigation state in place
     * instead of building a new instance; an empty container gets the initial child, which is
     * committed synchronously.
     */
    private fun switchToResourceListFragment() {
        val currentActiveFragment = currentActiveFragment
        if (currentActiveFragment == null) {
            addInitialResourceListFragment()
        } else {
            val fragmentTag = extractNavigationTag(currentActiveFragment)
            if (fragmentTag == "AllFilesFragment" && currentActiveFragment is NavigationStateResetter) {
                currentActiveFragment.resetNavigationState()
            } else {
                val fragment = AllFilesFragment()
                displayFragment(fragment, "AllFilesFragment")
            }
        }

    }

    private fun switchToTrashListFragment() {
        val currentActiveFragment = currentActiveFragment
        // A null child yields the tag "", so this falls through to a new TrashFragment.
        val fragmentTag = extractNavigationTag(currentActiveFragment)
        if (fragmentTag == "TrashFragment" && currentActiveFragment is NavigationStateResetter) {
            currentActiveFragment.resetNavigationState()
        } else {
            val fragment = TrashFragment()
            displayFragment(fragment, "TrashFragment")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivityApi = context as? HostActivityApi
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onItemSelected() {
        Timber.v("Drive: onItemSelected")
        val currentActiveFragment = currentActiveFragment
        (currentActiveFragment as? HostTabSelectionListener)?.onItemSelected()

        // hostActivityApi is refreshed from the current activity and the drawer is enabled before
        // the attention check, because that check may disable the drawer again for fullscreen
        // mode.
        val activity = activity
        if (activity is HostActivityApi) {
            hostActivityApi = activity
            hostActivityApi!!.enableDrawer(true)
        }
        maybeShowAttentionMessage()
    }

    override fun onItemReselected() {
        Timber.v("Drive: onItemReselected")
        val currentActiveFragment = currentActiveFragment ?: return
        // Only a child that has reached STARTED receives the reselection.
        if (currentActiveFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            (currentActiveFragment as? HostTabSelectionListener)?.onItemReselected()
        }
    }

    override fun onItemUnselected() {
        Timber.v("Drive: onItemUnselected")
        val activity = activity
        // Skipped when detached or finishing; invalidating the menu makes it re-evaluated, and
        // isAllowedToAddOptionsMenu then returns false once the cloud tab is no longer selected.
        if (activity != null && !activity.isFinishing) {
            activity.invalidateOptionsMenu()
            enableFullscreenMode(false)
        }
    }

    private fun maybeShowAttentionMessage() {
        // If the attention message is already showing, only fullscreen mode is restored, since
        // leaving the tab switched it off.
        if (onboarding.shouldShowOnboarding()) {
            if (currentActiveFragment !is AttentionMessageOnboardingFragment) {
                switchToAttentionMessageFragment()
            } else {
                enableFullscreenMode(true)
            }
        }
    }

    override fun isAllowedToAddOptionsMenu(): Boolean {
        return HostHelper.isCloudTabSelected(activity)
    }

    private fun isCurrentAccountSupportingCloud(): Boolean {
        val account = hostApi.getCurrentSelectedAccount()
        // A null account or null capabilities counts as not supporting the cloud.
        return account != null && account.capabilities?.contains(Capability.CLOUD) == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent = requireActivity().intent

        // Subscribes before any view exists; the dialog it may show goes to the child fragment
        // manager.
        observeAutoBackupPermissionRevocation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.cloud_fragment_smart_drive, container, false)
        bindView(view)
        return view
    }

    private fun bindView(view: View) {
        fragmentContainer = view.findViewById(R.id.fragment_container)
        cloudNotSupportedContainer = view.findViewById(R.id.fragment_cloud_not_supported)
        // The "switch account" button on the not-supported view opens the host drawer.
        view.findViewById<View>(R.id.not_supported_switch_account).setOnClickListener { openDrawer() }
    }

    private fun addInitialFragmentIfNeeded() {
        // Onboarding takes priority over any existing child; otherwise a child is added only into
        // an empty container, so repeated resumes keep the current screen.
        if (onboarding.shouldShowOnboarding()) {
            switchToAttentionMessageFragment()
        } else if (currentActiveFragment == null) {
            if (navigation.getEntryPoint() == TimelineFragment::class.java) {
                addInitialTimelineFragment()
            } else {
                addInitialResourceListFragment()
            }
        }
    }

    private fun addInitialResourceListFragment() {
        // commitNow makes the new child visible to currentActiveFragment at once, for example when
        // onResume consumes an intent right after.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, AllFilesFragment(), "AllFilesFragment")
            .commitNow()
        setDrawerSelection("AllFilesFragment")
    }

    private fun addInitialTimelineFragment() {
        val timelineFragment = TimelineFragment.newInstanceWithDefaultPadding(
            TimelineType.TIMELINE_REGULAR, requireContext()
        )

        // Both operations run in one synchronous commit; the child left in the container is the
        // timeline, and the drawer is set to its tag.
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, AllFilesFragment(), "AllFilesFragment")
            .replace(R.id.fragment_container, timelineFragment, "TimelineFragment")
            .commitNow()
        setDrawerSelection("TimelineFragment")
    }

    private fun openDrawer() {
        hostActivityApi?.openDrawer()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume. The not-supported branch skips intent handling, so the pending
        // intent is kept for a later resume.
        if (!isCurrentAccountSupportingCloud()) {
            showCloudNotSupportedView(true)
        } else {
            showCloudNotSupportedView(false)
            addInitialFragmentIfNeeded()
            intent?.let { safeIntent ->
                if (hostApi.isAllInOne()) {
                    if (intentResolver.canHandleIntent(safeIntent)) {
                        consumeIntent(safeIntent)
                    }
                } else {
                    consumeIntent(safeIntent)
                }
            }
        }
        // Runs in both branches; it only logs, and only in debug builds on API 29 and above.
        checkForLegacyStorage()
    }

    private fun checkForLegacyStorage() {
        if (HostBuildConfig.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            Timber.d("Using Legacy Storage: %s", Environment.isExternalStorageLegacy())
        }
    }

    override fun onDestroy() {
        // Dispose before super so no event reaches a destroyed fragment.
        disposable?.dispose()
        super.onDestroy()
    }

    // 0 = all files, 1 = trash, 2 = shares, 3 = photos
    fun switchFragment(fragmentType: Int) {
        // The values match the drawer positions used in setDrawerSelection; for example
        // switchFragment(2) opens shares with default launch params, and 4 throws
        // IllegalArgumentException.
        when (fragmentType) {
            0 -> switchToResourceListFragment()
            1 -> switchToTrashListFragment()
            2 -> switchToSharesFragment(SharesFragmentLaunchParams())
            3 -> switchToPhotosFragment()
            else -> throw IllegalArgumentException("This type ($fragmentType) is not supported")
        }
    }

    private fun switchToSharesFragment(sharesFragmentLaunchParams: SharesFragmentLaunchParams) {
        val currentFragment = currentActiveFragment
        // The current shares child is kept only when the launch params in its arguments equal the
        // requested ones; requireArguments throws if that child has no arguments.
        val needSwitchFragment = if (currentFragment !is SharesFragment) {
            true
        } else {
            val launchParams: SharesFragmentLaunchParams? =
                currentFragment.requireArguments().getParcelable("SHARES_FRAGMENT_LAUNCH_PARAMS")
            launchParams == null || launchParams != sharesFragmentLaunchParams
        }

        if (needSwitchFragment) {
            displayFragment(
                SharesFragment.newInstance(sharesFragmentLaunchParams),
                "SharesFragment"
            )
        }
    }

    private fun switchToPhotosFragment() {
        val existingTimelineFragment = currentActiveFragment
        // An existing timeline is refreshed instead of being recreated.
        if (existingTimelineFragment is TimelineFragment) {
            existingTimelineFragment.refreshUi()
        } else {
            val timelineFragment =
                TimelineFragment.newInstanceWithDefaultPadding(
                    TimelineType.TIMELINE_REGULAR, requireContext())
            displayFragment(timelineFragment, "TimelineFragment")
        }
    }

    private fun showCloudNotSupportedView(shouldShowNotSupportedView: Boolean) {
        // The two containers always have opposite visibility, and the drawer is told the same
        // state.
        cloudNotSupportedContainer.visibility =
            if (shouldShowNotSupportedView) View.VISIBLE else View.GONE
        fragmentContainer.visibility =
            if (shouldShowNotSupportedView) View.GONE else View.VISIBLE
        navigationDrawerFragment?.showCloudNotSupportedView(shouldShowNotSupportedView)
    }

    private fun switchToAttentionMessageFragment() {
        // The current child is removed synchronously first. The add then uses
        // commitAllowingStateLoss, which does not throw if state was already saved but may lose
        // the change on restore.
        currentActiveFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        val fragment = AttentionMessageOnboardingFragment()
        // Hides the action bar and disables the drawer when the cloud tab is selected.
        enableFullscreenMode(true)

        childFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                fragment,
                "attention_message_onboarding_tag"
            )
            .commitAllowingStateLoss()
    }

    /**
     * commit() is asynchronous, so currentActiveFragment still returns the old child until the
     * transaction runs, while the drawer selection changes immediately.
     */
    private fun displayFragment(fragment: Fragment, navigationTag: String) {
        enableFullscreenMode(false)
        navigation.setCurrentFragment(fragment.javaClass)

        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, navigationTag)
            .commit()

        setDrawerSelection(navigationTag)
    }

    override fun onBackPressed(): Boolean {
        val currentFragment = currentActiveFragment
        var handled = false

        // Shares and timeline always go back to all files. Explorer children first handle back
        // themselves; an unhandled explorer other than all files falls back to all files, and an
        // unhandled all files returns false so the host handles it.
        if (needsToGoBackToAllFiles(currentFragment)) {
            switchFragment(0)
            handled = true
        } else if (currentFragment is ExplorerFragment) {
            handled = currentFragment.backPressed()

            if (!handled && currentFragment !is AllFilesFragment) {
                switchFragment(0)
                handled = true // obviously we handle it then
            }
        }

        return handled
    }

    private fun needsToGoBackToAllFiles(currentFragment: Fragment?): Boolean {
        return (currentFragment is SharesFragment)
                || (currentFragment is NewSharesFragment)
                || (currentFragment is TimelineFragment)
    }

    private fun setDrawerSelection(fragmentTag: String) {
        val navigationDrawerFragment = navigationDrawerFragment
        if (navigationDrawerFragment != null) {
            // Tags not listed here, including "" and the attention tag, leave the drawer selection
            // unchanged.
            if (fragmentTag.isNotEmpty()) {
                when (fragmentTag) {
                    "AllFilesFragment" -> navigationDrawerFragment.setSelection(0)
                    "TrashFragment" -> navigationDrawerFragment.setSelection(1)
                    "TimelineFragment" -> {
                        navigationDrawerFragment.setSelection(3)
                    }
                    "SharesFragment" -> navigationDrawerFragment.setSelection(2)
                }
            }
        }
    }

    override fun getAccountEventListener(): AccountUiEvents? {
        // A CLOUD-capable account hides the not-supported view, is passed to the account manager,
        // and gets an initial child if the container is empty; a null account or one without CLOUD
        // shows the not-supported view.
        return AccountUiEvents { account ->
            if (account != null && account.capabilities!!.contains(Capability.CLOUD)) {
                showCloudNotSupportedView(false)
                accountManager.onAccountSelected(account)
                addInitialFragmentIfNeeded()
            } else {
                showCloudNotSupportedView(true)
            }
        }
    }

    override fun handleIntent(activity: Activity, intent: Intent): Boolean {
        // Link intents are handled only when they carry a data URI. Other intents are consumed now
        // if resumed, or held for onResume; the method returns true in every case.
        if ("info.layer.direct.module.link" == intent.action) {
            val pclTargetUri = intent.data
            if (pclTargetUri != null) {
                handlePCLModuleIntent(pclTargetUri, intent.getStringExtra("info.layer.pcl.id"), intent.getStringExtra("info.layer.pcl.campaign"))
            }
        } else {
            if (isResumed) {
                consumeIntent(intent)
            } else {
                this.intent = intent
            }
        }
        return true
    }

    private fun consumeIntent(intent: Intent) {
        // Only the switch action with a navigation target extra is acted on; other intents are
        // left untouched.
        if ((SWITCH_TO_ONLINE_STORAGE_TAB == intent.action) && intent.hasExtra(ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET)) {
            if (intent.hasExtra(INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK)) {
                tracker.callTracker(TrackerSection.INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK)
            }

            // The same Intent object is stored and its action cleared, so onResume does not replay
            // this navigation.
            this.intent = intent
            markIntentAsConsumed()
            switchToTargetFragment(intent.getStringExtra(ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET))
        }
    }

    private fun switchToTargetFragment(targetFragment: String?) {
        // Any target other than timeline or shares is ignored.
        if (TARGET_TIMELINE_FRAGMENT == targetFragment) {
            switchToPhotosFragment()
        } else if (TARGET_SHARES_FRAGMENT == targetFragment) {
            // Reads this.intent, which consumeIntent has just set to the current intent; without
            // launch params nothing happens.
            val sharesFragmentLaunchParams = intent?.getParcelableExtra<SharesFragmentLaunchParams>(
                "SHARES_FRAGMENT_LAUNCH_PARAMS"
            )
            if (sharesFragmentLaunchParams != null) {
                if (sharesFragmentLaunchParams.accountId != null) {
                    // The account named in the params is selected before the shares list is shown.
                    accountManager.selectAccount(AccountId(sharesFragmentLaunchParams.accountId))
                }
                if (sharesFragmentLaunchParams.fromNotification) {
                    tracker.callTracker(TrackerSection.ACTION_NOTIFICATION_SHARE_UPDATE_OPEN)
                }
                switchToSharesFragment(sharesFragmentLaunchParams)
            }
        }
    }

    private fun enableFullscreenMode(isFullscreenMode: Boolean) {
        // Fullscreen applies only when requested and the cloud tab is selected; for example, true
        // while another tab is selected still enables the drawer and shows the action bar.
        val isCloudTabSelected = isFullscreenMode && HostHelper.isCloudTabSelected(hostActivityApi)
        hostActivityApi?.enableDrawer(!isCloudTabSelected)
        val activity = requireActivity()
        val actionbar = (activity as? AppCompatActivity)?.supportActionBar

        if (isCloudTabSelected) {
            actionbar?.hide()
        } else {
            actionbar?.show()
        }
    }

    fun markIntentAsConsumed() {
        // Does nothing when no intent is held.
        intent?.action = null
    }

    private fun extractNavigationTag(currentActiveFragment: Fragment?): String {
        // Returns "" for a null child or one that is not Tagable.
        return currentActiveFragment?.let {
            if (it is Tagable) {
                return@let it.navigationTag
            }
            return@let null
        } ?: ""
    }

    private fun handlePCLModuleIntent(linkTargetUri: Uri, pclId: String?, pclCampaign: String?) {
        // Only links whose URI authority equals the auto-upload preference activity's class name
        // are followed; the campaign extras are forwarded to it.
        if (AutoUploadPreferenceActivity::class.java.name != linkTargetUri.authority) {
            return
        }
        val intent = AutoUploadPreferenceActivity.getIntent(context, null)
        intent.putExtra("info.layer.pcl.id", pclId)
        intent.putExtra("info.layer.pcl.campaign", pclCampaign)
        startActivity(intent)
    }

    /**
     * Register an observer to show an AlertDialog if Storage Permission gets revoked
     */
    private fun observeAutoBackupPermissionRevocation() {
        // Events are subscribed on the io scheduler and delivered on the main thread. Permission
        // is checked again at delivery time, so a dialog appears only if read permission is still
        // missing; an error is logged and ends the subscription.
        disposable = singleEventStoragePermissionRevokedEventBus.events
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!androidPermissions.isReadPermissionGranted()) {
                    showMissingPermissionDialog()
                }
            }, {
                Timber.w(it, "Failed to show the AlertDialog for revoked Storage Permission")
            })
    }

    private fun showMissingPermissionDialog() {
        // The dialog is never shown in an all-in-one host, and tracking fires only when it is
        // shown.
        if (!hostApi.isAllInOne()) {
            StoragePermissionRevokedDialog.newInstance()
                .show(childFragmentManager, "StoragePermissionRevokedDialog")
            tracker.callTracker(TrackerSection.AUTO_UPLOAD_PERMISSION_REVOKED_DIALOG_SHOWN)
        }
    }

    override fun getNavigation(): TopLevelNavigation = this

    override fun onNavigationBarShown() {
        // Do nothing
    }

    override fun onNavigationBarHidden() {
        // Do nothing
    }

    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle {
        // Tracks each drawer opening on top of the base toggle behavior.
        return object : ModuleActionBarDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            openDrawerContentDescRes,
            closeDrawerContentDescRes
        ) {

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                tracker.callTracker(TrackerSection.PI_DRAWER_OPEN)
            }
        }
    }

    override fun onAttentionMessageCallToActionClicked() {
        // The attention child is removed synchronously so the container is empty;
        // addInitialFragmentIfNeeded then adds the regular child, or shows the message again if
        // onboarding is still due.
        val fragment = currentActiveFragment
        if (fragment is AttentionMessageOnboardingFragment) childFragmentManager.beginTransaction().remove(
            fragment
        ).commitNow()
        enableFullscreenMode(false)
        addInitialFragmentIfNeeded()
    }

    override fun getFragment(): Fragment {
        return this
    }

    companion object {
        const val TAG = "SmartDriveFragment"
        /**
         * Intent action, extra keys and target values read by consumeIntent and
         * switchToTargetFragment.
         */
        const val SWITCH_TO_ONLINE_STORAGE_TAB = "SWITCH_TO_ONLINE_STORAGE_TAB"
        const val ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET = "ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET"
        const val TARGET_TIMELINE_FRAGMENT = "TARGET_TIMELINE_FRAGMENT"
        const val TARGET_SHARES_FRAGMENT = "TARGET_SHARES_FRAGMENT"
        const val INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK = "INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK"

        const val ACCESS_MEDIA_LOCATION_PERMISSION_REQUEST = "access-media-location-permission-request"

        /**
         * Gives the fragment an empty arguments bundle.
         */
        fun newInstance() = SmartDriveFragment().apply { arguments = Bundle() }
    }
}
