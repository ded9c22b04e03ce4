/*
 * Runs the mail tab of the main screen: the fragment keeps one child screen in fragment_container
 * (the mail list, the shopping list or a category rejection screen) and swaps between them as
 * folders are selected. onAttach pulls every dependency from the application component, and
 * onCreate then builds the view models from them, so that order must hold. Folder requests go
 * through handleFolderToOpen, which chooses the child screen, and through
 * navigateToMailListFragment, which pops the child back stack to the mail list and opens the
 * folder there. A folder taken from a mail view's activity result is remembered in
 * folderToOpenFromIntent and overrides the next plain folder request once. Shopping list filters
 * are kept across saved state and handed to every new shopping list screen.
 */
package com.meltarix.portal.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.TopLevelNavigation
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.data.FolderToOpen
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mail.maillist.view.appbar.AppBarInteractionCarrier
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModel
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory
import com.meltarix.portal.mailview.ui.getResultFromActivityResult
import com.meltarix.portal.model.Folder
import com.meltarix.portal.modules.MailIntentResolver
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment
import com.meltarix.portal.smartinbox.ui.CategoryRejectionViewModel
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFilterStateHolder
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter
import com.meltarix.portal.tracking.AccountIdHelper
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl
import com.meltarix.portal.ui.maillist.MainFragmentDrawerToggle
import com.meltarix.portal.ui.maillist.view.MailSelectionListener
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the module entry point, the tab navigation target and the account id source at once,
 * which is why getFragment and getNavigation both return this.
 */
@Suppress("TooManyFunctions", "LargeClass")
class MainFragment :
    Fragment(),
    ModuleFragmentApi,
    TopLevelNavigation,
    AccountIdProvider,
    ShoppingListFilterStateHolder,
    MailSelectionListener {

    /**
     * Scoped to this fragment and created in onCreate from mainFragmentViewModelFactory, so
     * nothing may read it before onCreate.
     */
    internal lateinit var viewModel: MainFragmentViewModel
    internal lateinit var preferences: Preferences
    /**
     * Source of the adapter events and folder filter results that onViewCreated collects.
     */
    private lateinit var mailListModuleAdapterImpl: MailListModuleAdapterImpl
    internal lateinit var appBarInteractionCarrier: AppBarInteractionCarrier
    internal lateinit var looksDropDownAppBarViewModelFactory: LooksDropDownAppBarViewModelFactory
    internal lateinit var accountIdHelper: AccountIdHelper
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; the factory
     * lambda runs on first access, which needs onAttach to have set
     * looksDropDownAppBarViewModelFactory already.
     */
    internal val toolbarViewModel: LooksDropDownAppBarViewModel by activityViewModels {
        looksDropDownAppBarViewModelFactory
    }
    private lateinit var mainFragmentViewModelFactory: MainFragmentViewModelFactory
    internal lateinit var oneInboxTabsLayout: ComposeView

    /**
     * Looked up again on every read, so it reflects the latest committed child transaction and is
     * null while the container is empty.
     */
    internal val currentActiveFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.fragment_container)

    internal lateinit var fragmentsSharedViewModel: FragmentsSharedViewModel

    private lateinit var mainFragmentDrawerToggle: MainFragmentDrawerToggle
    private lateinit var mailIntentResolver: MailIntentResolver
    /**
     * Set in onAttach by a safe cast, so it stays null when the activity does not implement the
     * interface, and cleared again in onDetach.
     */
    internal var hostActivityApi: HostActivityApi? = null
    internal var topAppBarHost: TopAppBarHost? = null
    /**
     * Filled inside a coroutine launched from onActivityResult and consumed, then cleared, by the
     * next handleFolderToOpen call.
     */
    internal var folderToOpenFromIntent: FolderToOpen? = null

    override val contentName = "mail"

    override fun getFragment(): Fragment {
        return this
    }

    override fun getNavigation(): TopLevelNavigation {
        return this
    }

    /**
     * Marks the mail tab as selected, turns the options menu and drawer on and forwards the event
     * to the child; a null child fails the is check, so nothing is forwarded then.
     */
    override fun onItemSelected() {
        Timber.v("Mail: onItemSelected")
        viewModel.isMailTabSelected = true
        setHasOptionsMenu(true)

        hostActivityApi?.enableDrawer(true)

        currentActiveFragment.let {
            if (it is BottomNavigationBarListener) {
                it.onItemSelected()
            }
        }
    }

    override fun getAccountEventListener(): AccountUiEvents {
        return viewModel
    }

    /**
     * Forwards only to a child that is at least STARTED, so a child still being created or already
     * stopped never gets a reselect.
     */
    override fun onItemReselected() {
        Timber.v("Mail: onItemReselected")
        currentActiveFragment?.let {
            if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) and (it is BottomNavigationBarListener)) {
                (it as BottomNavigationBarListener).onItemReselected()
            }
        }
    }

    /**
     * Reverses onItemSelected, and also clears the top app bar actions with an empty list so no
     * mail actions stay visible on another tab.
     */
    override fun onItemUnselected() {
        Timber.v("Mail: onItemUnselected")
        viewModel.isMailTabSelected = false
        setHasOptionsMenu(false)
        topAppBarHost?.updateTopAppBarActions(emptyList())

        currentActiveFragment.let {
            if (it is BottomNavigationBarListener) {
                (it as BottomNavigationBarListener).onItemUnselected()
            }
        }
    }

    /**
     * Must run before onCreate, because the view model factory and preferences built here are used
     * there; the cast to the concrete component class throws if the application component has
     * another type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
            .also {
                tracker = it.mailModuleTrackerProvider.get()
                mailIntentResolver = it.mailIntentResolverProvider.get()

                mainFragmentViewModelFactory = MainFragmentViewModelFactory(
                    it.provideApplicationContextProvider.get(),
                    it.providePreferencesProvider.get(),
                    it.provideFolderManagerProvider.get(),
                    it.mailSignatureUpdaterProvider.get(),
                    it.provideVirtualFolderRepositoryProvider.get(),
                    it.provideOneInboxRepositoryProvider.get(),
                    it.smartInboxPermissionStoreProvider.get(),
                    it.provideSelectedStateRepositoryProvider.get(),
                    it.provideMailListModuleAdapterProvider.get(),
                    it.provideBackgroundDispatcherProvider.get(),
                )

                preferences = it.providePreferencesProvider.get()
                mailListModuleAdapterImpl = it.mailListModuleAdapterImplProvider.get()
                val featureManager = it.provideFeatureManagerProvider.get()
                val folderRepository = it.provideFolderRepositoryProvider.get()
                appBarInteractionCarrier = it.appBarInteractionCarrierProvider.get()
                looksDropDownAppBarViewModelFactory = it.looksDropDownAppBarViewModelFactory()
                accountIdHelper = it.accountIdHelperProvider.get()
            }
        // The activity may implement either interface, both or neither; each field is null where
        // the cast fails.
        hostActivityApi = activity as? HostActivityApi
        topAppBarHost = activity as? TopAppBarHost
    }

    /**
     * A child that handles back always consumes the event, and the activity finishes when that
     * child returns false. Without such a child, more than one back stack entry means a screen
     * sits above the initial mail list, so the app returns to the default folder; false lets the
     * host handle back.
     */
    override fun onBackPressed(): Boolean {
        val currentFragment = currentActiveFragment
        if (currentFragment is OnBackPressedListener) {
            if (!currentFragment.onBackPressed()) {
                activity?.finish()
            }
            return true
        } else if (childFragmentManager.backStackEntryCount > 1) {
            navigateToMailListFragment(currentAccountId, null)
            return true
        }
        return false
    }

    /**
     * The shared view model is scoped to the host activity, and the cast throws if the fragment
     * sits in another activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, mainFragmentViewModelFactory)[MainFragmentViewModel::class.java]
        fragmentsSharedViewModel = ViewModelProvider(activity as HostActivity)[FragmentsSharedViewModel::class.java]

        savedInstanceState?.let { savedState ->
            val filters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedState.getParcelableArrayList(SHOPPING_LIST_FILTERS, OrderFilter::class.java)
            } else {
                savedState.getParcelableArrayList<OrderFilter>(SHOPPING_LIST_FILTERS)
            }
            // Saved filters replace the empty default only when present; converting to a set drops
            // duplicates, and the !! throws on a null element.
            filters?.let { list ->
                shoppingListFilters = list.map { it!! }.toSet()
            }
        }
    }

    /**
     * A result carrying moved-mail data becomes a folder to open next, so the mail list can follow
     * the moved mail; any other result is passed on to the active child.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getResultFromActivityResult(data, resultCode)?.let { moveMailActionData ->
            lifecycleScope.launch {
                val target = moveMailActionData.folder
                val accountId = moveMailActionData.accountId
                val targetType = viewModel.getFolderType(target)
                folderToOpenFromIntent = FolderToOpen(accountId, target, targetType)
            }
        } ?: run {
            val activeFragment: Fragment? = currentActiveFragment
            if (activeFragment != null) {
                activeFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_main, container, false)
        return view
    }

    /**
     * Each call builds a new toggle and replaces the stored one; it passes tracker, so onAttach
     * must have run first.
     */
    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerDescRes: Int,
        closeDrawerDescRes: Int,
    ): ModuleActionBarDrawerToggle {
        mainFragmentDrawerToggle = MainFragmentDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            openDrawerDescRes,
            closeDrawerDescRes,
            tracker,
        )

        currentAccountId
        return mainFragmentDrawerToggle
    }

    /**
     * Drops the host references so that later callbacks see null instead of a detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        hostActivityApi = null
        topAppBarHost = null
    }

    override fun onDestroy() {
        super.onDestroy()
        val fragmentActivity = hostActivityApi?.getCurrentMainFragment()

        if (fragmentActivity is MainFragment) {
            tracker
        }
    }

    /**
     * Clearing the menu means this fragment adds no options items of its own; setHasOptionsMenu
     * elsewhere only decides whether this callback runs.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    /**
     * requireArguments throws if the fragment was created without arguments, and those arguments
     * become the mail list's arguments when one is added.
     */
    override fun onResume() {
        super.onResume()
        val args: Bundle = requireArguments()
        addInitialFragmentIfNeeded(args)

        // The options menu comes back only when the host shows this fragment and the child is the
        // mail list.
        if ((hostActivityApi?.getCurrentMainFragment() is MainFragment) && (currentActiveFragment is MailListFragment)) {
            setHasOptionsMenu(true)
        }
    }

    /**
     * Three cases: an empty container gets a MailListFragment that is also put on the back stack;
     * a shopping list, mail list or category rejection child is kept; any other child is replaced
     * by a mail list without a back stack entry. For example, a first resume leaves one back stack
     * entry, which onBackPressed and navigateToMailListFragment treat as the base.
     */
    fun addInitialFragmentIfNeeded(extra: Bundle) {
        val currentActiveFragment: Fragment? = currentActiveFragment

        val allowRevert = currentActiveFragment == null ||
            (currentActiveFragment is ShoppingListFragment) ||
            (currentActiveFragment is MailListFragment) ||
            (currentActiveFragment is CategoryRejectionFragment)

        if (currentActiveFragment == null || !allowRevert) {
            val id: Int = R.id.fragment_container
            // allowStateLoss lets the commit succeed even after state was saved, and
            // executePendingTransactions makes the new child visible to currentActiveFragment
            // right away.
            childFragmentManager.commit(allowStateLoss = true) {
                replace(id, MailListFragment().apply { arguments = extra }, MAIL_LIST_FRAGMENT_TAG)
                if (allowRevert) {
                    addToBackStack(MAIL_LIST_FRAGMENT_TAG)
                }
            }
            childFragmentManager.executePendingTransactions()
        }
        // Runs on every call, including each onResume, whether or not a fragment was added.
        viewModel.subscribeToOneInboxTabsUpdates()
    }

    /**
     * Reads the current value of the account flow, so it changes as soon as the view model
     * publishes a new account.
     */
    override val currentAccountId: Long
        get() = viewModel.accountChangeFlow.value

    /**
     * Set by setFilterState, restored in onCreate, written out in onSaveInstanceState and copied
     * into each new shopping list fragment.
     */
    private var shoppingListFilters: Set<OrderFilter> = emptySet()

    override fun setFilterState(filters: Set<OrderFilter>) {
        shoppingListFilters = filters
    }

    /**
     * Picks one of three outcomes: a category rejection screen (or the default folder for
     * AllMails), a special screen for Orders, or the mail list for the folder, with a remembered
     * intent folder taking its place.
     */
    suspend fun handleFolderToOpen(
        folderToOpen: FolderToOpen,
    ) {
        val targetAccountId = folderToOpen.accountId
        val target = folderToOpen.folder
        val targetType = folderToOpen.folderType

        // check if unpacked intent condition needs to be applied
        val folderFromIntent = folderToOpenFromIntent.also {
            folderToOpenFromIntent = null
        }

        val shouldOpenCategoryFragment = viewModel.shouldCategoryRejectionFragmentBeOpened(targetType, target)

        if (shouldOpenCategoryFragment) {
            when (targetType) {
                is FolderType.SmartFolder.AllMails -> {
                    navigateToMailListFragment(targetAccountId, null)
                }
                else -> {
                    // These casts throw if the folder is not a virtual folder or the type is not a
                    // smart folder, so shouldCategoryRejectionFragmentBeOpened must only return
                    // true for such pairs.
                    target as Folder.VirtualFolder
                    targetType as FolderType.SmartFolder
                    val smartFolderData = CategoryRejectionViewModel.SmartFolderData(target, targetType)
                    val rejectionFragment = currentActiveFragment
                    // An existing rejection screen is updated in place through its saved state and
                    // category value instead of being replaced, so no second back stack entry is
                    // pushed.
                    if (rejectionFragment !is CategoryRejectionFragment) {
                        childFragmentManager.commit(allowStateLoss = true) {
                            replace(
                                R.id.fragment_container,
                                CategoryRejectionFragment().apply {
                                    arguments = Bundle().apply {
                                        putLong(ACCOUNT_KEY, targetAccountId)
                                        putParcelable(FOLDER_DATA_KEY, smartFolderData)
                                    }
                                },
                                CATEGORY_REJECTION_FRAGMENT_TAG,
                            )
                            addToBackStack(CATEGORY_REJECTION_FRAGMENT_TAG)
                        }
                        childFragmentManager.executePendingTransactions()
                    } else {
                        rejectionFragment.viewModel.savedStateHandle[DATA_KEY] = smartFolderData
                        rejectionFragment._smartCategory.value = targetType
                    }
                }
            }
        } else {
            // Only Orders has a special screen; any other type with hasSpecialFragment is logged
            // as an error and nothing navigates.
            if (folderToOpen.hasSpecialFragment && target != null) {
                when (targetType) {
                    FolderType.SmartFolder.Orders -> {
                        // Already showing the shopping list means no new transaction, so repeated
                        // Orders selections keep one screen.
                        if (currentActiveFragment !is ShoppingListFragment) {
                            childFragmentManager.commit(allowStateLoss = true) {
                                val bundle = Bundle().apply {
                                    // This key is the same string as SHOPPING_LIST_FILTERS, and
                                    // the filters are copied into an ArrayList because the bundle
                                    // stores lists.
                                    putParcelableArrayList(
                                        "ShoppingListViewModel.Filters",
                                        ArrayList(shoppingListFilters),
                                    )
                                }
                                replace(
                                    R.id.fragment_container,
                                    ShoppingListFragment()
                                        .apply {
                                            // Account and folder go into the same bundle that
                                            // already holds the filters, so the new screen gets
                                            // all three.
                                            arguments = bundle.apply {
                                                putLong(ACCOUNT_KEY, targetAccountId)
                                                putParcelable(FOLDER_KEY, target)
                                            }
                                        },
                                    SHOPPING_LIST_FRAGMENT_TAG,
                                )
                                addToBackStack(SHOPPING_LIST_FRAGMENT_TAG)
                            }
                            childFragmentManager.executePendingTransactions()
                            // Invalidating the options menu makes the activity rebuild it for the
                            // new child screen.
                            requireActivity().invalidateOptionsMenu()
                        }
                    }
                    else -> {
                        Timber.e("Incorrect folder to open combination: %s", folderToOpen)
                    }
                }
            } else {
                // A folder remembered from a mail view result takes precedence over the requested one.
                if (folderFromIntent != null) {
                    val targetFolder = folderFromIntent.folder
                    Timber.i(
                        "Opening folder ${folderFromIntent.folder?.folderId} from intent instead of ${target?.folderId}",
                    )
                    navigateToMailListFragment(folderFromIntent.accountId, targetFolder)
                } else {
                    navigateToMailListFragment(targetAccountId, target)
                }
            }
        }
    }

    /**
     * The view model is updated first, with the account's default folder when folder is null. Back
     * entries are then popped until the mail list shows or one entry remains: with [mail list,
     * shopping list] the count is 2 and the child is the shopping list, so one pop leaves 1 and
     * the loop stops.
     */
    internal fun navigateToMailListFragment(accountId: Long, folder: Folder?) {
        if (folder == null) {
            viewModel.openDefaultFolderForAccount(accountId)
        } else {
            viewModel.updateSelectedAccountAndFolder(accountId, folder)
        }
        while (childFragmentManager.backStackEntryCount > 1 && currentActiveFragment !is MailListFragment) {
            childFragmentManager.popBackStackImmediate()
        }

        // The folder opens only if the mail list is the child after popping; otherwise the cast
        // gives null and nothing opens.
        lifecycleScope.launch {
            (currentActiveFragment as? MailListFragment)?.openFolder(accountId, folder)
        }
    }

    /**
     * Selecting mails switches the One Inbox tabs into their disabled state.
     */
    override fun onMailsSelected() {
        viewModel._oneInboxTabsState.value = OneInboxDisabled
    }

    /**
     * Hands the current account to the view model once the selection is empty.
     */
    override suspend fun noMailsSelected() {
        viewModel.noMailsSelected(currentAccountId)
    }

    private fun handleOneInboxTabs() {
        // Bound to the view lifecycle so collection stops with the view. oneInboxTabsLayout must
        // be assigned before this runs.
        // The tabs of an enabled state select their folder; a disabled state hides them.
        viewLifecycleOwner.lifecycleScope.launch { MainFragmentHandleOneInboxTabsCoroutine(this@MainFragment).run() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<FrameLayout>(R.id.fragment_container)
        oneInboxTabsLayout = view.findViewById(R.id.one_inbox_tabs_layout)

        handleOneInboxTabs()
        // Each selected folder opens its screen here: the shopping list, a category rejection or the mail list.
        viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { collectSelectedFolder(viewModel) } }
        // A tap on the top app bar's avatar opens the account's settings; the avatar's showing is tracked;
        // a change of the selected account goes to the modules and the host.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each observer runs in its own child coroutine, so one that suspends on its flow
                // does not block the others, and all stop together below STARTED.
                launch { MainFragmentTopAppBarObserver(this@MainFragment).observe(this) }
                launch { ProfileAvatarEventsObserver(this@MainFragment).observe(this) }
                launch { AccountChangeObserver(viewModel, this@MainFragment).observe(this) }
            }
        }
        // Mails
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels
            // it when the view drops below, so events are only logged while visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mailListModuleAdapterImpl.getAdapterEvents().collect { list ->
                    Timber.i("List of with data received with size ${list.size}")
                }
            }
        }

        // Filter Results
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected only while RESUMED, so toolbar updates from filter results pause as soon
            // as the fragment leaves the resumed state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mailListModuleAdapterImpl.getFolderFilterResults().collect {
                    viewModel.updateToolbar(it)
                }
            }
        }

        // Mirrors the view model's top app bar visibility and title into the activity-scoped
        // toolbar view model and the interaction carrier, where the app bar reads them.
        viewModel.let { model ->
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    model.showTopAppBar.collect {
                        toolbarViewModel.shouldShowTopAppBar = it
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    model.topAppBarTitle.collect {
                        appBarInteractionCarrier.title = it
                    }
                }
            }
        }
    }

    /**
     * Stores the feature state for whichever account is current at the moment of stopping.
     */
    override fun onStop() {
        super.onStop()
        viewModel.storeFeaturesState(currentAccountId)
    }

    /**
     * Writes the filters as an ArrayList under the key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList(SHOPPING_LIST_FILTERS, ArrayList(shoppingListFilters))
    }

    companion object {
        private const val MAIL_LIST_FRAGMENT_TAG = "NewMail/MailListFragment"
        private const val SHOPPING_LIST_FILTERS = "ShoppingListViewModel.Filters"
        private const val SHOPPING_LIST_FRAGMENT_TAG = "ShoppingListFragment"
        private const val CATEGORY_REJECTION_FRAGMENT_TAG = "CategoryRejectionFragment"
        private const val ACCOUNT_KEY = "account_id_key"
        private const val FOLDER_KEY = "folder_key"
        private const val FOLDER_DATA_KEY = "folder_data_key"
        private const val DATA_KEY = "DATA_KEY"
        private const val EXTRA_ACCOUNT_ID = "MailListFragment.AccountId"
        private const val EXTRA_FOLDER = "MailListFragment.Folder"
        /**
         * Marks a missing account id in intent extras; handleIntent navigates only when the read
         * value differs from it.
         */
        private const val accountIdDefaultValue = -333L
    }

    internal lateinit var tracker: MailModuleTracker

    /**
     * Describes the tab tap for tracking with a fixed component path, event type and component
     * name.
     */
    override fun getTracking2InformationForUserAction(): List<AdditionalTracking2Info> {
        return listOf(
            UserInteractionInfo(componentPath = "tabbar.mail", eventType = "tap", componentName = "mail.dot"),
        )
    }

    /**
     * Returns true whenever the resolver accepts the intent, even when extras are missing or no
     * navigation happens; false lets the caller try other modules. For example, extras with
     * account 5 and no folder open account 5's default folder, while extras without an account id
     * do nothing.
     */
    override fun handleIntent(activity: Activity, intent: Intent): Boolean {
        return if (mailIntentResolver.canHandleIntent(intent)) {
            intent.extras?.let { bundle ->
                if (requireContext() is HostActivity) {
                    val accountId = bundle.getLong(EXTRA_ACCOUNT_ID, accountIdDefaultValue)
                    // A folder that cannot be unmarshalled is logged and treated as absent, so
                    // navigation still runs with the default folder.
                    val parcelable: Parcelable? = try {
                        bundle.getParcelable(EXTRA_FOLDER)
                    } catch (e: RuntimeException) {
                        Timber.w(e, "The parcelable couldn't be unmarshalled")
                        null
                    }
                    // The cast accepts null but throws if the parcelable is some other type than
                    // Folder.
                    val folder = parcelable as Folder?

                    if (accountId != accountIdDefaultValue) {
                        lifecycleScope.launch {
                            navigateToMailListFragment(accountId, folder)
                        }
                    }
                }
            }
            true
        } else {
            false
        }
    }
}
