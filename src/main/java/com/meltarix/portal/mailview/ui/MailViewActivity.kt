/*
 * Shows a list of mails as swipeable pages, one MailViewFragment per mail, backed by
 * MailViewActivityViewModel. onCreate injects dependencies and builds the pager and its adapter.
 * It then restores the selected mail, account, query, filters, uuids and origin from the saved
 * bundle or the launch intent, and starts loading the folder's mails. Each non-null mail list from
 * the view model refills the adapter and moves to the selected mail. Page and scroll callbacks
 * then keep the view model's current mail id, swipe tracking and the neighbouring fragments in
 * step. onSaveInstanceState writes the same keys that createIntent puts in the intent.
 */
package com.meltarix.portal.mailview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.commons.AccountAwareActivity
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.parcelable.sanitizeIntent
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.mailview.viewitem.InboxAdViewItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class MailViewActivity :
    AccountAwareActivity(),
    MailViewFragment.MailViewFragmentCallback,
    ViewPager.OnPageChangeListener {
    /**
     * Source of the account, event bus and pin lock delegates returned below; it is injected at
     * the start of onCreate, so those getters must not run before that.
     */
    lateinit var moduleAdapter: MailViewModuleAdapter

    lateinit var viewModel: MailViewActivityViewModel

    /**
     * True from the moment a drag turns into settling until the pager is idle again, so
     * onPageSelected can tell a swipe from a selection made in code.
     */
    private var userSwiped = false
    /**
     * Last state passed to onPageScrollStateChanged, compared with the next one to detect a swipe.
     */
    private var previousPagerState = ViewPager.SCROLL_STATE_IDLE

    internal lateinit var pager: ViewPager
    internal lateinit var adapter: MailViewFragmentPagerAdapter
    lateinit var injectedTrackerHelper: Tracker
    lateinit var injectedPreferences: PreferencesInterface
    lateinit var injectedReachTracker: ReachTracker
    /**
     * Assigned the OrientationUtil object in onCreate rather than injected.
     */
    private lateinit var injectedOrientationUtil: OrientationUtil

    private val screenName: String = "mail_view"

    private val toolbarId: Int = R.id.toolbar

    override fun getToolbarId() = toolbarId

    override fun getScreenName(): String = screenName

    override fun getActivityDelegate(): AccountAwareActivityDelegate = moduleAdapter.provideAccountAwareActivityDelegate()

    override fun getEventBusDelegate(): EventBusDelegate = moduleAdapter.provideEventBusDelegate()

    override fun getPinLockManager(): PinLockManagerModuleAdapter = moduleAdapter.providePinLockManagerModuleAdapter()

    /**
     * Uses the current page's coordinator layout, falling back to the base view while the pager is
     * unset or the page has no registered fragment.
     */
    override fun getViewForSnackbar(): View = getFragment(0)?.coordinatorLayout ?: super.getViewForSnackbar()

    override fun setupToolbar() {}

    /**
     * Kotlin binds && tighter than ||, so the normal parent is used when the mail did not come
     * from search, or when there are neither uuids nor a query. For example, from search with no
     * uuids but query "x", the search screen's intent is returned.
     */
    override fun getParentActivityIntent(): Intent? {
        val viewModel = viewModel
        val list = viewModel._databaseMailUuids

        if (viewModel.notComingFromSearch || list.isEmpty() && TextUtils.isEmpty(viewModel.searchQuery)) {
            return super.getParentActivityIntent()
        }

        return moduleAdapter.getSearchMailActivityIntent(this)
    }

    /**
     * step is relative to the current page: -1 for the previous one, 0 for the current one, +1 for
     * the next one. The result is null before the pager field is set or when no fragment is
     * registered at that position.
     */
    fun getFragment(step: Int): MailViewFragment? {
        return if (::pager.isInitialized) {
            val position = pager.currentItem + step
            adapter.registeredFragments.get(position)
        } else {
            null
        }
    }

    override fun getOrientationUtil(): OrientationUtil {
        return injectedOrientationUtil
    }

    /**
     * Compares against the view model's selection, not the page currently shown.
     */
    override fun isMailSelected(mail: Mail): Boolean = viewModel.selectedMail.value.mailId == mail.id

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = MailViewModule.component
        // Injection runs before super.onCreate, so the injected fields that the delegate getters
        // read are set before the base class's onCreate runs.
        component.inject(this)
        injectedOrientationUtil = OrientationUtil

        super.onCreate(savedInstanceState)

        // extras is null when the intent carries none; the branches below depend on that.
        val intentExtras = sanitizeIntent(intent)
            .extras

        enableEdgeToEdge()
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)
        setContentView(R.layout.mail_view_activity)

        onBackPressedDispatcher.addCallback(this, MailViewActivityHandleBackPress(this))

        val view = findViewById<View>(R.id.mail_fragment_pager)
        val pager = view as ViewPager

        // Only left and right system bar insets become padding; top and bottom stay 0. The insets
        // are returned as they came, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(pager) { insetsView, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetsView.setPadding(systemBars.left, 0, systemBars.right, 0)
            insets
        }

        // A saved bundle wins over the intent. Because getLong on the bundle already defaults to
        // -1, the intent is never consulted once a bundle exists, and -1 means no mail was
        // clicked.
        val clickedMailId = savedInstanceState?.getLong("MailViewActivity.ClickedMailId", -1L)
            ?: intentExtras?.getLong("MailViewActivity.ClickedMailId", -1L) ?: -1L

        // 20 dp gap between neighbouring pages.
        pager.pageMargin = DeviceUtils.dpToPx(this, 20F)
        // The callback reads viewModel, which is only assigned further down, so the adapter must
        // not invoke it before that assignment.
        adapter = MailViewFragmentPagerAdapter(supportFragmentManager, clickedMailId) {
            viewModel.updateAdapterIsInitialized(true)
        }
        pager.setAdapter(adapter)

        // Assigned only after the adapter is attached; until then getFragment returns null.
        this.pager = pager

        val factory = MailViewActivityViewModelFactory()
        component.inject(factory)
        viewModel = ViewModelProvider(this, factory)[MailViewActivityViewModel::class.java]

        if (savedInstanceState != null) {
            viewModel.updateSelectedMailId(
                savedInstanceState.getLong("MailViewActivity.ClickedMailId", -1L),
                false
            )
            viewModel.accountId = savedInstanceState.getLong("MailViewActivity.AccountId")

            viewModel.searchQuery = savedInstanceState.getString("MailViewActivity.Query")

            val filters = savedInstanceState.getStringArrayList("MailViewActivity.Filters")
            if (filters != null) {
                for (filter in filters) {
                    viewModel.mailFilters.add(MailFilter.valueOf(filter))
                }
            }
            // In this branch the uuids and origin are read from the launch intent, not the saved
            // bundle, so the intent must have extras here.
            viewModel.setMailUuids(intentExtras!!.getStringArrayList("MailViewActivity.Uuids"))

            val sectionOfOrigin = intentExtras.getInt("MailViewActivity.SECTION_OF_ORIGIN")
            val openedFrom = OpenedFrom.getOpenedFromByValue(sectionOfOrigin)
            // Only SEARCH and SMART_SEARCH count as coming from search; every other origin makes
            // this true.
            val notComingFromSearch = openedFrom != OpenedFrom.SEARCH && openedFrom != OpenedFrom.SMART_SEARCH
            viewModel.notComingFromSearch = notComingFromSearch
            viewModel.folderOfOrigin = openedFrom
        } else if (intentExtras != null) {
            viewModel.updateSelectedMailId(
                intentExtras.getLong("MailViewActivity.ClickedMailId", -1L),
                false
            )
            viewModel.accountId = intentExtras.getLong("MailViewActivity.AccountId")

            viewModel.searchQuery = intentExtras.getString("MailViewActivity.Query")

            val filters = intentExtras.getStringArrayList("MailViewActivity.Filters")
            if (filters != null) {
                for (filter in filters) {
                    viewModel.mailFilters.add(MailFilter.valueOf(filter))
                }
            }
            viewModel.setMailUuids(intentExtras.getStringArrayList("MailViewActivity.Uuids"))

            val sectionOfOrigin = intentExtras.getInt("MailViewActivity.SECTION_OF_ORIGIN")
            val openedFrom = OpenedFrom.getOpenedFromByValue(sectionOfOrigin)
            val notComingFromSearch = openedFrom != OpenedFrom.SEARCH && openedFrom != OpenedFrom.SMART_SEARCH
            viewModel.notComingFromSearch = notComingFromSearch
            viewModel.folderOfOrigin = openedFrom
        } else {
            Timber.w("No instance state and no extras -> finish")
            // finish() does not stop onCreate; the steps below still run.
            finish()
        }

        // Seeds the current mail id from the selection so it is correct before any page is
        // selected.
        viewModel._currentMailIdState.value = viewModel.selectedMail.value.mailId

        setupTracking()

        setupFolderAndLoadMails(savedInstanceState, intentExtras)

        val navDrawerArguments = savedInstanceState ?: intentExtras
        // Only widget and notification launches arrange the navigation drawer, using the same
        // saved-or-intent arguments as above.
        if (navDrawerArguments != null) {
            val sectionOfOrigin = navDrawerArguments.getInt("MailViewActivity.SECTION_OF_ORIGIN")
            val openedFrom = OpenedFrom.getOpenedFromByValue(sectionOfOrigin)
            if (openedFrom == OpenedFrom.WIDGET || openedFrom == OpenedFrom.NOTIFICATION) {
                val mailAccountId = navDrawerArguments.getLong("MailViewActivity.AccountId")

                lifecycleScope.launch {
                    arrangeNavDrawer(navDrawerArguments, openedFrom, mailAccountId)
                }
            }
        }

        // The toolbar is drawn with Compose; if the layout has no such view, nothing is set.
        findViewById<ComposeView>(R.id.toolbar)?.setContent {
            TopAppBar()
        }
    }

    private fun handleBackPress(): OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    private fun setupTracking() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { trackMailView(this) }
        }
    }

    private fun setupFolderAndLoadMails(savedInstanceState: Bundle?, intentExtras: Bundle?) {
        // shows the loaded mails in the pager and keeps the clicked mail selected
        lifecycleScope.launch {
            // Every non-null list is shown. indexOfFirst gives -1 when the selected mail is
            // missing, and then the page is not moved. For example, with ids [5, 9, 12] and
            // selected id 9, position 1 is shown without a scroll animation.
            viewModel.mailList.filterNotNull().collect { mails ->
                val position = mails.indexOfFirst { it.id == viewModel.selectedMail.value.mailId }
                // Set before the pages are built, so that the clicked mail's page shows its body.
                adapter.selectedPosition = position
                adapter.setMails(mails)
                if (position >= 0) {
                    pager.setCurrentItem(position, false)
                }
            }
        }

        // page changes are only handled once the first mails are shown
        lifecycleScope.launch {
            // Suspends until the first non-null list arrives, and only then registers the page
            // listener.
            viewModel.mailList.filterNotNull().first()
            pager.addOnPageChangeListener(this@MailViewActivity)
        }

        lifecycleScope.launch {
            val arguments = savedInstanceState ?: intentExtras
            // Falls back to Folder.Invalid when no folder was passed in.
            folder = arguments?.getParcelable("MailViewActivity.Folder") ?: Folder.Invalid
            // Only new widget and notification launches adjust the folder and store the launching
            // account as the last used one.
            val openedFrom = viewModel.folderOfOrigin
            if (savedInstanceState == null && intentExtras != null &&
                (openedFrom == OpenedFrom.WIDGET || openedFrom == OpenedFrom.NOTIFICATION)
            ) {
                // A null result from the adjustment keeps the original folder.
                folder = viewModel.adjustVirtualFolderIfOneInboxEnabled(folder, openedFrom) ?: folder
                viewModel.openedFromNotificationOrWidget = true
                viewModel.preferences.setLastUsedAccountId(intentExtras.getLong("MailViewActivity.AccountId"))
            }
            // The pages are built for this folder and origin.
            adapter.folder = folder
            adapter.folderOfOrigin = openedFrom
            // Loading starts only after the adapter knows the folder and origin.
            viewModel.loadMails(folder)
        }
    }

    @Composable
    fun TopAppBar() {
        // The menu's expanded flag survives recreation. The toolbar state is collected only while
        // the lifecycle is at least STARTED.
        val menuExpanded = rememberSaveable { mutableStateOf(false) }
        val topAppBarState = viewModel.topAppBarState.collectAsStateWithLifecycle()

        NovaTheme {
            TopAppBarContent(this, topAppBarState.value, menuExpanded)
        }
    }

    override fun onDestroy() {
        // Marks the adapter uninitialized before the base class tears down.
        viewModel.updateAdapterIsInitialized(false)
        super.onDestroy()
        // Only when the activity is finishing, not on a configuration change, are cached files
        // whose names start with "inlined_body_" deleted. listFiles returns null when the
        // directory cannot be read, and a failed delete is only logged.
        if (isFinishing) {
            Timber.d("cleanCacheDirectory")
            val files = applicationContext.cacheDir.listFiles()
            if (files != null) {
                for (file in files) {
                    val filename = file.name
                    if (filename.startsWith("inlined_body_")) {
                        Timber.v("Clean up file %s, result: %s ", file.toString(), file.delete())
                    }
                }
            }
        }
    }

    /**
     * Called by a fragment once its mail is loaded; it updates the view model's selection and the
     * activity's account.
     */
    override fun onMailLoaded(clickedMailId: Long, accountId: Long) {
        viewModel.updateSelectedMailId(clickedMailId, true)
        this.accountId = accountId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The saved mail id comes from the page shown, not from the view model's selection. When
        // the list is null or the index is out of range, the key is left out and a restore reads
        // -1.
        val mailList = viewModel.mailList.value
        val selectedMail = mailList?.getOrNull(pager.currentItem)
        if (selectedMail != null) {
            outState.putLong("MailViewActivity.ClickedMailId", selectedMail.id)
        }

        outState.putLong("MailViewActivity.AccountId", viewModel.accountId)

        outState.putParcelable("MailViewActivity.Folder", folder)

        outState.putString("MailViewActivity.Query", viewModel.searchQuery)

        val viewModel = viewModel
        val mailFilterNames = ArrayList<String>()
        for (filter in viewModel.mailFilters) {
            mailFilterNames.add(filter.name)
        }
        outState.putStringArrayList("MailViewActivity.Filters", mailFilterNames)

        outState.putStringArrayList("MailViewActivity.Uuids", ArrayList(viewModel._databaseMailUuids))

        // Stores the origin's int value, which onCreate turns back into OpenedFrom.
        outState.putInt("MailViewActivity.SECTION_OF_ORIGIN", this.viewModel.folderOfOrigin.value)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(i: Int) {
        Timber.v("onPageSelected %d", i)

        // Ad fragments on the neighbouring pages are removed only after a user swipe.
        if (userSwiped) {
            getFragment(-1)?.deleteSmartHeaderAdFragmentIfExist()
            getFragment(1)?.deleteSmartHeaderAdFragmentIfExist()
        }

        getFragment(0)?.apply {
            val mailSenderId = mailViewModel.currentMail?.mailSenderId
            if (mailSenderId != null) {
                onSmartHeaderAd(mailSenderId)
            }

            // The inbox ad body is loaded only when the body is shown, the mail is an inbox ad and
            // the ad item is present. Otherwise the page's web view load is scheduled if its body
            // is not shown yet.
            if (mailBodyShown && mailViewModel.isInboxAd && mailViewModel._inboxAdLiveData.value != null) {
                val inboxAdViewItem = mailViewModel._inboxAdLiveData.value as InboxAdViewItem
                lifecycleScope.launch { loadInboxAdBody(inboxAdViewItem) }
            } else {
                getFragment(0)?.scheduleWebViewLoadingUrlIfMailBodyNotShown()
            }
        } ?: getFragment(0)?.scheduleWebViewLoadingUrlIfMailBodyNotShown()

        // Swipe tracking, resetting the adapter flag and fragmentMadeVisible run only for swipes,
        // not for setCurrentItem calls made in code. The mail info entry is dropped by
        // listOfNotNull when the selected id is not in the list.
        lifecycleScope.launch {
            if (!userSwiped) {
                return@launch
            }
            viewModel.trackMailAction(
                MailViewTrackerSections.MAILVIEW_SWIPE_TO_DIFFERENT_MAIL,
                listOfNotNull(
                    UserInteractionInfo(
                        componentPath = "maildetail.mail",
                        userAction = "swipe",
                        eventType = "open",
                        userActionObject = "mail",
                    ),
                    viewModel.mailList.value
                        ?.firstOrNull { it.id == viewModel.selectedMail.value.mailId }
                        ?.toMailMessageInfo(),
                ),
            )

            viewModel.updateAdapterIsInitialized(false)

            getFragment(0)?.fragmentMadeVisible()
        }

        // Both neighbours are told they scrolled away on every selection, swipe or not.
        getFragment(+1)?.mailScrolledAway()
        getFragment(-1)?.mailScrolledAway()

        // Maps the page index to a mail id, or -1 when the list is null or the index is out of
        // range. For example, index 2 of ids [5, 9, 12] gives 12.
        val newMailId = viewModel.mailList.value?.getOrNull(i)?.id ?: -1L
        viewModel._currentMailIdState.value = newMailId
    }

    override fun onPageScrollStateChanged(nextState: Int) {
        // a drag that turns into settling is a swipe to another mail
        when (Pair(previousPagerState, nextState)) {
            // Other transitions keep the flag as it is. A drag released back onto the same page
            // still goes through settling to idle and so ends false.
            Pair(ViewPager.SCROLL_STATE_DRAGGING, ViewPager.SCROLL_STATE_SETTLING) -> userSwiped = true
            Pair(ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_IDLE) -> userSwiped = false
        }

        previousPagerState = nextState
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            accountId: Long,
            mailId: Long,
            folder: Folder?,
            mailFilters: MutableList<String?>?,
            query: String?,
            mailUuids: MutableList<String>?,
            folderOfOrigin: OpenedFrom
        ): Intent {
            // Null arguments are left out of the intent; onCreate then reads its defaults, -1 for
            // the clicked mail and Folder.Invalid for the folder.
            val intent = Intent(context, MailViewActivity::class.java)
            intent.putExtra("MailViewActivity.AccountId", accountId)
            intent.putExtra("MailViewActivity.ClickedMailId", mailId)
            intent.putExtra("MailViewActivity.SECTION_OF_ORIGIN", folderOfOrigin.value)
            if (folder != null) {
                intent.putExtra("MailViewActivity.Folder", folder)
            }

            if (mailFilters != null) {
                intent.putStringArrayListExtra("MailViewActivity.Filters", ArrayList<String?>(mailFilters))
            }

            if (query != null) {
                intent.putExtra("MailViewActivity.Query", query)
            }

            if (mailUuids != null) {
                intent.putStringArrayListExtra("MailViewActivity.Uuids", ArrayList<String?>(mailUuids))
            }

            return intent
        }
    }

    private fun setupFolderAndLoadMails() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Subscribe to selected mail changes from the ViewModel
                viewModel.selectedMail
                    .filter { it.mailId > 0 } // Ignore invalid mail ID
                    .map { it.mailId } // Extract the mail ID
                    .collectLatest { mailId ->
                        adapter.setSelectedMail(mailId) // Update the adapter with the selected mail ID
                    }
            }
        }
    }
}
