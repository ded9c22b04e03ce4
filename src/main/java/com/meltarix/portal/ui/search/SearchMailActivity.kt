/*
 * Runs the mail search screen. onCreate builds the screen's collaborators by hand from the
 * application's dependency component, then lets the screenMode flow of SearchActivityViewModel
 * drive the toolbar search view, the smart-search toggle icon and which mail list is shown. Typed
 * and submitted text reaches the view model and its search state delegate through the query
 * listener callbacks, and every screenMode emission rebuilds the list through
 * setMailListFragmentState. The list is drawn either by a tagged MailListFragment or by a Compose
 * list fed through MailListComposeViewModel.listRequests, depending on a stored boolean preference
 * read on each rebuild. accountId and searchQuery are shared state: listeners, updateSearchWidget
 * and restored instance state write them, and list requests and saved state read them.
 */
package com.meltarix.portal.ui.search

import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.android.mail.tracking2.model.ComponentStatus
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.databinding.SearchMailActivityBinding
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.mail.maillist.view.ComposeViewManager
import com.meltarix.portal.mail.maillist.view.MailListComposeViewModel
import com.meltarix.portal.mail.maillist.view.MailListComposeViewModel.ListRequest
import com.meltarix.portal.mail.maillist.view.MailListComposeViewModelFactory
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mail.maillist.view.fab.container.BottomOverlayContainer
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModel
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModelFactory
import com.meltarix.portal.mailview.ui.getResultFromActivityResult
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.model.SmartSearch
import com.meltarix.portal.model.SmartSearchState
import com.meltarix.portal.search.domain.model.SmartSearchError
import com.meltarix.portal.search.domain.usecase.IsSmartSearchAvailableUseCase
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.maillist.SearchModuleAdapterImpl
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner
import com.meltarix.portal.ui.search.tracking.SearchTracking2TrackerImpl
import com.meltarix.portal.util.viewmodel.EventObserver
import dagger.internal.Preconditions
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Objects
import com.meltarix.portal.mail.maillist.R as MailListR

/**
 * Besides the search view's text listener, it acts as a click listener whose every click navigates
 * back, and as the folder chooser callback that moves the selected mails.
 */
class SearchMailActivity :
    BaseActivity(),
    SearchView.OnQueryTextListener,
    View.OnClickListener,
    ChooseFolderDialogFragment.OnFolderChosenInterface {
    private val screenName = "search_activity"

    private lateinit var binding: SearchMailActivityBinding
    /**
     * Assigned in onCreate right after super.onCreate. Every menu and listener callback reads
     * screenMode from it, so none of them may run before that assignment.
     */
    internal lateinit var viewModel: SearchActivityViewModel

    /**
     * Set only by setMailListFragmentState on the fragment path. On the Compose path it stays
     * uninitialized, which onCreateOptionsMenu checks with isInitialized before reading the
     * selection.
     */
    private lateinit var mailListFragment: MailListFragment
    /**
     * Assigned at the end of onCreateOptionsMenu. The screenMode collectors and
     * updateSmartSearchIcon check isInitialized because mode emissions can arrive before the menu
     * is built.
     */
    internal lateinit var searchView: ArrayAdapterSearchView
    /**
     * Created only when the menu is built in Search mode. In other modes it stays uninitialized
     * and updateSmartSearchIcon skips the icon entirely.
     */
    private lateinit var aiSearchImageView: ImageView
    /**
     * Holds the trimmed text from the listener callbacks or the value restored from the bundle. It
     * is the default query in setMailListFragmentState and is saved again in onSaveInstanceState.
     */
    internal var searchQuery: String = ""

    /**
     * Filled from the launching intent's MAIL_UUIDS_KEY extra and empty when that extra is absent.
     * In Orders mode it feeds both the remote lookup and the list contents.
     */
    private var searchMailIds: List<String> = listOf()

    private lateinit var searchActivityViewModelFactory: SearchActivityViewModelFactory
    private lateinit var mailListComposeViewModelFactory: MailListComposeViewModelFactory

    private lateinit var bottomOverlayContainerViewModelFactory: BottomOverlayContainerViewModelFactory

    private lateinit var bottomOverlayContainerViewModel: BottomOverlayContainerViewModel

    internal lateinit var mailListComposeViewModel: MailListComposeViewModel

    /**
     * Keeps trackedAiSearchIconStatus, which updateSmartSearchIcon compares against so the icon
     * exposure event is sent only on a status change.
     */
    internal lateinit var searchTracking2Tracker: SearchTracking2TrackerImpl

    lateinit var mailListModuleAdapter: MailListModuleAdapter

    override fun getScreenName(): String = screenName

    /**
     * Injected fields and factories are all assigned before super.onCreate, and the view models
     * are obtained after it. The first screenMode collector is launched before the layout is
     * inflated, so it must only touch members it checks for initialization.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast to the concrete component implementation gives direct access to its provider
        // fields and modules, which the rest of this method reads one by one.
        val coreApplicationComponent = ComponentProvider
            .getApplicationComponent(application as MailApplication)
            as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        injectedActivityDelegate = coreApplicationComponent.provideAccountAwareActivityDelegateProvider.get()
        injectedEventBusDelegate = coreApplicationComponent.provideEventBusDelegateProvider.get()
        injectedTrackerHelper = coreApplicationComponent.provideTrackerProvider.get()
        injectedPreferences = coreApplicationComponent.providePreferencesProvider.get()
        injectedPinLockManagerModuleAdapter = coreApplicationComponent.pinLockManagerModuleAdapter()
        coreApplicationComponent.provideFeatureManagerProvider.get()
        injectedOrientationUtil = OrientationUtil
        // The view model factory receives the search repository, the suggestions repository, the
        // command enqueuer, a new SearchStateDelegate, the smart search availability use case and
        // a resources manager built on the application context.
        searchActivityViewModelFactory = SearchActivityViewModelFactory(
            coreApplicationComponent.searchRepo(),
            coreApplicationComponent.provideMailSearchSuggestionsRepositoryProvider.get(),
            coreApplicationComponent.persistentCommandEnqueuerProvider.get(),
            SearchStateDelegate(),
            IsSmartSearchAvailableUseCase(
                RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory.provideRemoteConfigsRepository(
                    coreApplicationComponent.remoteConfigsDaggerModule,
                ),
                coreApplicationComponent.provideSelectedStateRepositoryProvider.get(),
                coreApplicationComponent.provideMailListModuleAdapterProvider.get(),
            ),
            SearchMailResourcesManager(coreApplicationComponent.provideApplicationContextProvider.get()),
        )

        bottomOverlayContainerViewModelFactory = BottomOverlayContainerViewModelFactory()

        // The list use case gathers every source the search list reads from, such as mail, drafts,
        // outbox, ads and contact badges. Several consumers each take their own get() from the
        // mail list module adapter provider.
        mailListComposeViewModelFactory =
            MailListComposeViewModelFactory(
                collectMailListUseCase =
                CollectMailListUseCase(
                    mailListRepo = coreApplicationComponent.mailListRepository(),
                    draftRepo = Preconditions.checkNotNullFromProvides(
                        DraftSyncModule.component.getDraftRepo(),
                    ),
                    outboxRepo = OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(
                        coreApplicationComponent.outboxSyncDaggerModule,
                    ),
                    mailListModuleAdapter = coreApplicationComponent.provideMailListModuleAdapterProvider.get(),
                    oneInboxRepository = coreApplicationComponent.provideOneInboxRepositoryProvider.get(),
                    draftItemConverter = coreApplicationComponent.draftItemConverterProvider.get(),
                    outboxItemConverter = coreApplicationComponent.outboxItemConverterProvider.get(),
                    inboxAdsRepository = coreApplicationComponent.inboxAdsRepositoryProvider.get(),
                    trustedImageVisibilityDefiner =
                    TrustedImageVisibilityDefiner(
                        moduleAdapter = coreApplicationComponent.provideMailListModuleAdapterProvider.get(),
                        timeRetriever = coreApplicationComponent.timeRetrieverProvider.get(),
                        mailListRepo = coreApplicationComponent.mailListRepository(),
                    ),
                    programmaticInboxAdLoaderWrapper =
                    coreApplicationComponent.programmaticInboxAdLoaderWrapperProvider.get(),
                    contactBadgeHelper = coreApplicationComponent.contactBadgeHelperProvider.get(),
                    searchModuleAdapter =
                    SearchModuleAdapterImpl(
                        searchSuggestionsRepository =
                        coreApplicationComponent.provideMailSearchSuggestionsRepositoryProvider.get(),
                        searchRepo = coreApplicationComponent.searchRepo(),
                    ),
                    mailTimeFormatter = coreApplicationComponent.provideMailTimeFormatterProvider.get(),
                ),
                backgroundDispatcher = coreApplicationComponent.dispatcherComponent.ioDispatcher(),
            )

        mailListModuleAdapter = coreApplicationComponent.provideMailListModuleAdapterProvider.get()

        searchTracking2Tracker =
            SearchTracking2TrackerImpl(
                tracker = coreApplicationComponent.provideTrackerProvider.get(),
                mailListModuleAdapter = coreApplicationComponent.provideMailListModuleAdapterProvider.get(),
            )

        // Edge-to-edge drawing is enabled before super.onCreate. The host container's insets
        // listener further down adds the system bar insets back as padding.
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, searchActivityViewModelFactory)[SearchActivityViewModel::class]

        // EventObserver delivers each loading flag once. Only true shows the long toast, and false
        // is ignored.
        viewModel.showLoadingLiveData.observe(
            this,
            EventObserver { progress ->
                if (progress) {
                    Toast.makeText(this, R.string.message_loading_generating_ai_result, Toast.LENGTH_LONG).show()
                }
            },
        )

        // This collector can receive a mode before the menu and binding exist.
        // updateSmartSearchIcon tolerates that with its isInitialized checks, and
        // invalidateOptionsMenu rebuilds the menu so the hint and icon match the new mode.
        lifecycleScope.launch {
            viewModel.screenMode.collect { mode ->
                updateSmartSearchIcon(mode)
                invalidateOptionsMenu()
            }
        }

        // Both view models come from this activity's viewModelStore, so they are kept across
        // recreation together with viewModel.
        bottomOverlayContainerViewModel =
            ViewModelProvider(
                viewModelStore,
                bottomOverlayContainerViewModelFactory,
            )[BottomOverlayContainerViewModel::class]
        mailListComposeViewModel =
            ViewModelProvider(
                viewModelStore,
                mailListComposeViewModelFactory,
            )[MailListComposeViewModel::class]

        // Any emitted search error stops the refresh indicator, whatever its type. The error
        // itself is not shown from here.
        lifecycleScope.launch {
            viewModel.searchErrorFlow.collect {
                setRefreshing(false)
            }
        }

        if (intent.hasExtra(MAIL_UUIDS_KEY)) {
            searchMailIds = intent.getStringArrayListExtra(MAIL_UUIDS_KEY) ?: listOf()
        }

        // After recreation the query and account come from the bundle. Otherwise the account comes
        // from the ACCOUNT_KEY extra, and -100L is used only when the intent has no extras at all,
        // because Bundle.getLong returns 0 for a missing key in an existing bundle.
        if (savedInstanceState != null) {
            // Check the saved state for search/restore operation
            searchQuery = savedInstanceState.getString(SEARCH_KEY, "")
            accountId = savedInstanceState.getLong(ACCOUNT_KEY)
        } else {
            // Check the incoming intent for the relevant key/value
            accountId = intent?.extras?.getLong(ACCOUNT_KEY) ?: -100L
        }

        // Null when createIntent was called without a title.
        title = intent.getStringExtra(TITLE)
        binding = SearchMailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The swipe layout serves only as a progress indicator. It starts disabled so it can't be
        // pulled, and setRefreshing enables it only while it spins.
        binding.searchSwipeRefresh.isEnabled = false
        binding.searchSwipeRefresh.isRefreshing = false

        // Launched only after the binding is inflated because setMailListFragmentState reads
        // binding views.
        lifecycleScope.launch {
            viewModel.screenMode.collect { mode ->
                // Refreshing is cleared on every smart-search emission; this never sets it back.
                if (mode.isSmartSearch) {
                    setRefreshing(false)
                }
                // The search input is locked only while a smart search is running.
                if (::searchView.isInitialized) {
                    searchView.searchAutoComplete.isEnabled = when (mode) {
                        is SearchMailScreenMode.NormalSearchOnly, SearchMailScreenMode.Orders -> true
                        is SearchMailScreenMode.Search ->
                            mode.mode !is SearchMode.Smart || mode.mode.state != SmartSearchState.Searching
                    }
                }
                // Rebuilds the list for every emitted mode, using the current searchQuery as the
                // query.
                setMailListFragmentState(mode)
            }
        }
        // The bottom overlay gets its composable through ComposeViewManager, while the two
        // ComposeViews below get theirs directly through setContent wrapped in NovaTheme.
        ComposeViewManager.setComposableContent(
            findViewById<ComposeView>(R.id.bottom_overlay_container),
            BottomOverlayContainer(bottomOverlayContainerViewModel)
        )
        // The compositions are disposed when the view tree's lifecycle is destroyed, not when the
        // views are detached.
        binding.composeAiContextBox.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NovaTheme {
                    SearchMailActivitySmartSearchContent(this@SearchMailActivity)
                }
            }
        }
        binding.composeContainerView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NovaTheme {
                    SearchMailActivityMailListContent(this@SearchMailActivity)
                }
            }
        }

        // The property exists only from API 29. On older devices the default navigation bar
        // contrast stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        // Pads only the top and bottom by the system window insets, so content clears the status
        // and navigation bars. The insets are returned as they came, so views further down still
        // receive them.
        binding.hostContainer.setOnApplyWindowInsetsListener { view, insets ->
            view.updatePadding(
                top = insets.systemWindowInsetTop,
                bottom = insets.systemWindowInsetBottom,
            )
            insets
        }

        // The observers are registered only for the mode present at creation, and this when is
        // never evaluated again. A screen that starts in Orders therefore never observes
        // localUpdateLiveData or searchQueryLiveData.
        when (viewModel.screenMode.value) {
            is SearchMailScreenMode.Search, is SearchMailScreenMode.NormalSearchOnly -> {
                // onQueryTextChange posts the (accountId, query) pair in Search mode, and this
                // observer writes it back into the activity fields.
                viewModel.localUpdateLiveData.observe(
                    this,
                    { result ->
                        updateSearchWidget(result.first, result.second)
                    },
                )
                viewModel.searchQueryLiveData.observe(
                    this,
                    EventObserver(
                        onEventUnhandledContent = { query ->
                            updateSearchWidget(accountId, query)
                        },
                    ),
                )
                // When the view model already holds a non-empty searched term, the restored
                // searchQuery is reapplied together with the current account.
                if (viewModel.searchedTerm?.isNotEmpty() == true) {
                    updateSearchWidget(accountId, searchQuery)
                }
            }

            // Orders mode fetches the intent's mail ids from the server for the current account
            // instead of running a text search.
            SearchMailScreenMode.Orders -> {
                viewModel.doSearchMailIdsOnRemote(
                    searchMailIds = searchMailIds,
                    accountId = accountId,
                )
                updateSearchWidget(accountId, searchQuery)
            }
        }

        // Applies the current mode once more now that the account and query are settled. The
        // screenMode collector may already have done so, and repeats are harmless because the
        // tagged fragment is reused.
        setMailListFragmentState(viewModel.screenMode.value)
    }

    /**
     * No menu is built in Orders mode. On the fragment path the menu also stays empty until the
     * fragment exists and no mail is selected, so the search view is absent while a selection is
     * active.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val screenMode = viewModel.screenMode.value
        val isSearchMode = screenMode !is SearchMailScreenMode.Orders
        if (!isSearchMode) {
            return true
        }

        if (injectedPreferences.storage.getBoolean("debug_compose_mail_list", false) == false) {
            if (!::mailListFragment.isInitialized || !mailListFragment.mailSelector.noneSelected()) {
                return true
            }
        }

        menuInflater.inflate(R.menu.search_mail_list_options, menu)
        // The searchable info is looked up for this activity itself.
        val searchableInfo = ComponentName(this, SearchMailActivity::class.java)
        val searchMenuItem = menu.findItem(R.id.search_option)
        val newSearchView = searchMenuItem.actionView as ArrayAdapterSearchView

        newSearchView.apply {
            // Lets the expanded search view take the full toolbar width, and keeps it open instead
            // of showing just an icon.
            maxWidth = Int.MAX_VALUE
            setIconifiedByDefault(false)
            isIconified = false

            // The hint follows the mode: the smart search prompt when the mode reports
            // isSmartSearch, the plain search prompt otherwise. updateSmartSearchIcon keeps it in
            // sync later.
            val searchHint =
                if (screenMode.isSmartSearch) {
                    getString(MailListR.string.smart_search_search_action)
                } else {
                    getString(MailListR.string.search_action)
                }

            queryHint = searchHint
            setOnQueryTextListener(this@SearchMailActivity)

            // The magnifier glyph is removed, and the close button leaves the screen instead of
            // clearing the text.
            searchMagIcon.setImageDrawable(null)
            val closeBtn = searchCloseButton
            closeBtn.setColorFilter(getColor(R.color.closeSearchIconColor))
            closeBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            val mSearchBar = searchBar

            val params: LinearLayoutCompat.LayoutParams =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )

            // Puts a 5 dp margin, converted to pixels for the device density, on every side of the
            // search bar.
            val paddingDimension = DeviceUtils.dpToPx(mSearchBar.context, 5f)

            params.setMargins(paddingDimension, paddingDimension, paddingDimension, paddingDimension)
            mSearchBar.layoutParams = params

            // The smart-search toggle exists only in Search mode. It is appended at the end of the
            // search bar, and its click listener switches modes.
            if (screenMode is SearchMailScreenMode.Search) {
                aiSearchImageView =
                    ImageView(mSearchBar.context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        setOnClickListener(SearchMailActivitySmartSearchToggleListener(this@SearchMailActivity))
                    }
                // Sets the drawable and sends any tracking before the view is attached.
                updateSmartSearchIcon(screenMode)
                mSearchBar.addView(aiSearchImageView)
            }

            val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
            setSearchableInfo(searchManager.getSearchableInfo(searchableInfo))

            val autoCompleteTextView =
                searchAutoComplete.apply {
                    // IME_FLAG_NO_EXTRACT_UI stops the full-screen landscape editor, and
                    // IME_ACTION_SEARCH makes the keyboard action key read as search.
                    imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_SEARCH
                }

            // Reads the theme color, falling back to the field's current text color when the
            // attribute is missing. The TypedArray is recycled at once.
            val textColorDisabled =
                obtainStyledAttributes(
                    intArrayOf(R.attr.textDisabledColor),
                ).let {
                    val color = it.getColor(0, autoCompleteTextView.currentTextColor)
                    it.recycle()
                    color
                }

            val textColorPrimary =
                obtainStyledAttributes(
                    intArrayOf(android.R.attr.textColorPrimary),
                ).let {
                    val color = it.getColor(0, autoCompleteTextView.currentTextColor)
                    it.recycle()
                    color
                }

            // ColorStateList takes the first matching state set. A disabled field matches
            // -state_enabled and gets textDisabledColor, for example while a smart search is
            // Searching, and an enabled field gets textColorPrimary.
            val textColors = intArrayOf(textColorDisabled, textColorPrimary)
            val states =
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled),
                )
            autoCompleteTextView.setTextColor(ColorStateList(states, textColors))

            // Sets the same lock the screenMode collector applies: in Smart mode the field is
            // disabled only while the state is Searching. Other modes keep the default enabled
            // state.
            if (screenMode is SearchMailScreenMode.Search &&
                screenMode.mode is SearchMode.Smart
            ) {
                autoCompleteTextView.isEnabled =
                    screenMode.mode.state != SmartSearchState.Searching
            }

            // Focus is requested only on the fragment path and only when no mail is selected.
            if (injectedPreferences.storage.getBoolean("debug_compose_mail_list", false) == false) {
                if (mailListFragment.mailSelector.selectedIds.isEmpty()) {
                    requestFocus()
                }
            }

            // Puts the stored query back into the field without submitting it.
            setQuery(searchQuery, false)

            // Stored last, so isInitialized checks elsewhere only see a fully configured view.
            searchView = newSearchView
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // A non-null result means the opened screen asked to jump to the smart view. The account
        // and folder are passed back to the caller with result code 6903, and this screen closes.
        val initialModeSelectionResult = getResultFromActivityResult(data, resultCode)

        if (initialModeSelectionResult != null) {
            // User wants to jump to smart view
            val result = Intent()
            result.putExtra("SmartViewAccountId", initialModeSelectionResult.accountId)
            result.putExtra("SmartViewFolder", initialModeSelectionResult.folder)
            setResult(6903, result)
            finish()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Moves whatever the fragment currently has selected into the chosen folder through the
     * persistent command enqueuer. It reads the fragment, so it relies on the fragment path being
     * active.
     */
    override fun onFolderChosen(targetFolderId: Long) {
        val mess = mailListFragment.mailSelector.selectedIds
        viewModel.persistentCommandEnqueuer.moveMessages(targetFolderId, mess)
    }

    override fun onClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Receives the search intent in case the user searches an additional time
     * and takes over its query.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only ACTION_SEARCH intents are used, and a missing QUERY extra becomes an empty string.
        // Only the fields change; the list picks the new query up on its next rebuild.
        if (Intent.ACTION_SEARCH == intent.action) {
            val incomingQuery = intent.getStringExtra(SearchManager.QUERY) ?: ""
            updateSearchWidget(accountId, incomingQuery)
        }
    }

    /**
     * Shows or hides the refresh indicator.
     */
    fun setRefreshing(isRefreshing: Boolean) {
        binding.searchSwipeRefresh.apply {
            this.isRefreshing = isRefreshing
            // Enabled follows the refreshing flag, so the layout can't be pulled once the spinner
            // stops.
            this.isEnabled = isRefreshing
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Shows the search item unless accountId is -333L or the mode is Orders. findItem returns
        // null when onCreateOptionsMenu returned early without inflating the menu.
        if (accountId != -333L &&
            viewModel.screenMode.value !is SearchMailScreenMode.Orders
        ) {
            menu.findItem(R.id.search_option)?.let {
                it.isVisible = true
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Surrounding spaces are trimmed first, so "  invoices  " is stored and searched as
        // "invoices".
        searchQuery = query.trim()
        val searchStateDelegate = viewModel.searchStateDelegate

        // Orders mode never builds a search view, so its submit path ends in error, which throws
        // IllegalStateException.
        when (val screenMode = viewModel.screenMode.value) {
            is SearchMailScreenMode.Search ->
                when (screenMode.mode) {
                    is SearchMode.Normal -> {
                        // Only non-blank queries are saved, but the delegate gets the query even
                        // when it is blank, which resets the normal search.
                        if (searchQuery.isNotBlank()) {
                            viewModel.saveQuery(searchQuery)
                        }
                        searchStateDelegate.updateNormalSearch(searchQuery)
                    }

                    is SearchMode.Smart ->
                        if (searchQuery.isBlank()) {
                            searchStateDelegate.updateSmartSearchData(SmartSearchState.Initial)
                        } else if (searchQuery.length > 120) {
                            // Smart search accepts at most 120 characters
                            viewModel.searchErrorFlow.tryEmit(SmartSearchError.TooLong)
                        } else {
                            // The state becomes Searching before the request starts, so the input
                            // lock and the hidden swipe layout are in place while it runs.
                            searchStateDelegate.updateSmartSearchData(SmartSearchState.Searching)
                            viewModel.performSmartSearch(accountId, searchQuery)
                        }
                }

            is SearchMailScreenMode.NormalSearchOnly -> {
                if (searchQuery.isNotBlank()) {
                    viewModel.saveQuery(searchQuery)
                }
                searchStateDelegate.updateNormalSearch(searchQuery)
            }

            else -> error(
                "Search query can only be submitted with SearchMailScreenMode.Search or SearchMailScreenMode.NormalSearchOnly",
            )
        }

        return true
    }

    /**
     * Normal search runs on every keystroke with setRefreshing as its progress callback. In Smart
     * mode typing only records the text, and nothing is searched until submit.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        searchQuery = newText.trim()

        when (val screenMode = viewModel.screenMode.value) {
            is SearchMailScreenMode.NormalSearchOnly ->
                viewModel.performNormalSearch(accountId, searchQuery, ::setRefreshing)

            is SearchMailScreenMode.Search -> {
                // postValue delivers on the main thread later, and only if the observer from
                // onCreate was registered.
                viewModel.localUpdateLiveData.postValue(Pair(accountId, searchQuery))
                if (screenMode.mode is SearchMode.Normal) {
                    viewModel.performNormalSearch(accountId, searchQuery, ::setRefreshing)
                }
            }

            SearchMailScreenMode.Orders -> Unit
        }

        return true
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // Account and query are written after the superclass state, and onCreate reads them back
        // when the bundle is non-null.
        super.onSaveInstanceState(bundle)
        // Save account id and search query in case of app
        // lifecycle teardown
        bundle.apply {
            putLong(ACCOUNT_KEY, accountId)
            putString(SEARCH_KEY, searchQuery)
        }
    }

    /**
     * Only stores the pair in the activity fields. The search view text and the list are not
     * touched here.
     */
    private fun updateSearchWidget(
        incomingAccountId: Long,
        incomingSearchQuery: String,
    ) {
        accountId = incomingAccountId
        searchQuery = incomingSearchQuery
    }

    internal fun updateSmartSearchIcon(screenMode: SearchMailScreenMode) {
        // Search mode shows the on or off drawable depending on whether the mode is Smart. Any
        // other mode hides the icon.
        if (::aiSearchImageView.isInitialized) {
            val drawableRes =
                if (screenMode is SearchMailScreenMode.Search) {
                    if (screenMode.mode is SearchMode.Smart) {
                        R.drawable.smart_search_on
                    } else {
                        R.drawable.smart_search_off
                    }
                } else {
                    null
                }
            if (drawableRes != null) {
                aiSearchImageView.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(AppCompatResources.getDrawable(this@SearchMailActivity, drawableRes))
                }
                if (screenMode is SearchMailScreenMode.Search) {
                    // Only track the AI search icon when its status changes
                    val status =
                        if (screenMode.isSmartSearch) {
                            ComponentStatus.ACTIVE
                        } else {
                            ComponentStatus.INACTIVE
                        }
                    // Sends the exposure event only when the status differs from the last one
                    // tracked. Normal, then Smart, then Smart again sends INACTIVE and ACTIVE once
                    // each.
                    if (status != searchTracking2Tracker.trackedAiSearchIconStatus) {
                        val accountUuid = searchTracking2Tracker.mailListModuleAdapter.getAccountUuid(accountId)
                        // Without an account uuid nothing is sent and the status isn't recorded,
                        // so the next call tries again.
                        if (accountUuid != null) {
                            searchTracking2Tracker.tracker.callTracker(
                                AccountId(accountUuid, accountId),
                                TrackerSection(tracking2Event = Tracking2Event.Mail.SearchMailList.AiSearchIconExpose),
                                listOf(
                                    UserInteractionInfo(
                                        "search-toolbar.ai-search-icon",
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        status,
                                    ),
                                ),
                            )
                            searchTracking2Tracker.trackedAiSearchIconStatus = status
                        }
                    }
                }
            } else {
                aiSearchImageView.visibility = View.GONE
            }
        }

        // Keeps the hint in line with the mode after the menu exists, using the same rule as
        // onCreateOptionsMenu.
        if (::searchView.isInitialized) {
            val searchHint =
                if (screenMode.isSmartSearch) {
                    getString(MailListR.string.smart_search_search_action)
                } else {
                    getString(MailListR.string.search_action)
                }
            searchView.queryHint = searchHint
        }
    }

    companion object {
        /**
         * Keys for intent extras and saved state, all private and written only through
         * createIntent and onSaveInstanceState.
         */
        private const val ACCOUNT_KEY: String = "SearchMailActivity.ACCOUNT_KEY"
        private const val SEARCH_KEY: String = "SearchMailActivity.SEARCH_KEY"
        private const val MAIL_UUIDS_KEY: String = "SearchMailActivity.MAIL_UUIDS_KEY"

        private const val TITLE = "SearchMailActivity.TITLE"

        /**
         * Tag for looking up and reusing the fragment in setMailListFragmentState.
         */
        private const val MAIL_LIST_FRAGMENT_TAG = "NewMail/MailListFragment"

        /**
         * The account is always put in the intent. A null title or null id list is left out, and
         * the ids are copied into an ArrayList for the extra.
         */
        fun createIntent(
            context: Context,
            accountId: Long,
            title: String? = null,
            searchMailIds: List<String>? = null,
        ): Intent =
            Intent(context, SearchMailActivity::class.java).apply {
                putExtra(ACCOUNT_KEY, accountId)

                title?.also { putExtra(TITLE, title) }
                searchMailIds?.also { putStringArrayListExtra(MAIL_UUIDS_KEY, ArrayList(searchMailIds)) }
            }
    }

    /**
     * Turns a screen mode into a list description and hands it either to the Compose view model or
     * to the fragment. The query defaults to searchQuery, and the bundle arguments matter only
     * when a new fragment is created.
     */
    internal fun setMailListFragmentState(
        mode: SearchMailScreenMode,
        searchStringParam: String = searchQuery,
    ) {
        val account = accountId

        val arguments =
            Bundle().apply {
                putLong("MailListFragment.AccountId", account)
                putInt("MailListFragment.FolderType", FolderType.Special.Search.value)
                putParcelable("MailListFragment.Folder", folder)
            }
        val mailList =
            when (mode) {
                is SearchMailScreenMode.Search -> {
                    // Normal search shows the swipe layout and lists a SearchQuery. Smart search
                    // hides the swipe layout while Searching and lists a SmartSearch carrying its
                    // state.
                    arguments.putString(
                        "MailListFragment.SearchQuery",
                        searchStringParam,
                    )
                    when (val modeField = mode.mode) {
                        is SearchMode.Normal -> {
                            binding.searchSwipeRefresh.isVisible = true
                            SearchQuery(accountId, searchStringParam)
                        }

                        is SearchMode.Smart -> {
                            binding.searchSwipeRefresh.isVisible = modeField.state != SmartSearchState.Searching
                            arguments.putParcelable(
                                "MailListFragment.SmartSearchState",
                                modeField.state,
                            )
                            SmartSearch(modeField.state, searchStringParam)
                        }
                    }
                }

                SearchMailScreenMode.Orders -> {
                    // Each id gets the "../../Mail/" prefix to form a remote uid, so "abc" becomes
                    // "../../Mail/abc". The same list goes into the arguments and into the Order.
                    val remoteUids = searchMailIds.map { "../../Mail/$it" }
                    arguments.putStringArrayList(
                        "MailListFragment.SelectedMailRemoteUids",
                        ArrayList(remoteUids),
                    )
                    Order(remoteUids)
                }

                is SearchMailScreenMode.NormalSearchOnly -> {
                    arguments.putString(
                        "MailListFragment.SearchQuery",
                        searchStringParam,
                    )
                    SearchQuery(accountId, searchStringParam)
                }
            }

        // Read on every call: when the debug_compose_mail_list preference is true, the Compose
        // container replaces the fragment container.
        val enableMailListCompose = injectedPreferences.storage.getBoolean("debug_compose_mail_list", false)
        if (enableMailListCompose) {
            binding.fragmentContainerView.isGone = true
            binding.composeContainerView.isVisible = true
            val account = injectedPreferences.getAccount(accountId)
            // When no stored account matches accountId, a fixed uuid with database id -100 is used
            // instead.
            val listAccountId =
                if (account != null) {
                    AccountId(
                        uuid = Objects.requireNonNull(account.mUuid),
                        databaseId = accountId,
                    )
                } else {
                    AccountId(
                        uuid = "com.meltarix.portal.ui.database.MailProvider.unified_account",
                        databaseId = -100,
                    )
                }
            // mailList is built above only as SearchQuery, SmartSearch or Order, so the Folder
            // branch is never reached from this method.
            val listRequest =
                when (mailList) {
                    is SearchQuery, is SmartSearch, is Order -> {
                        ListRequest(
                            accountId = listAccountId,
                            list = mailList,
                            folderType = FolderType.Special.Search,
                            filterFlags = emptySet(),
                        )
                    }

                    is Folder -> throw NotImplementedError("FolderRepresentation not supported yet")
                }
            // Setting the value is the Compose list's only input here.
            mailListComposeViewModel.listRequests.value = listRequest
        } else {
            binding.fragmentContainerView.isVisible = true
            binding.composeContainerView.isGone = true
            // Looking the fragment up by tag keeps a single instance across calls and recreation.
            // An existing fragment gets the new list through onMailListSelected, and the arguments
            // bundle is dropped.
            val mailListFragment =
                supportFragmentManager.findFragmentByTag(MAIL_LIST_FRAGMENT_TAG) as MailListFragment?
            if (mailListFragment != null) {
                mailListFragment.onMailListSelected(mailList)
                this.mailListFragment = mailListFragment
            } else {
                val newMailListFragment =
                    MailListFragment().also {
                        it.arguments = arguments
                    }
                // commit is asynchronous, so the field below points at the fragment before it is
                // attached.
                supportFragmentManager.beginTransaction()
                    .replace(
                        binding.fragmentContainerView.id,
                        newMailListFragment,
                        MAIL_LIST_FRAGMENT_TAG,
                    )
                    .commit()
                this.mailListFragment = newMailListFragment
            }
        }
    }
}
