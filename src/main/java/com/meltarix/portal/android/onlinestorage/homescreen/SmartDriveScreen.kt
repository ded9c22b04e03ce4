/*
 * Builds the Compose home screen for the cloud storage area from a view model's State and sends
 * user and lifecycle input back as Actions. When the account supports the cloud and the tab index
 * is known, it shows a scrollable tab row over a horizontal pager. Each page hosts either a
 * fragment or the timeline screen. Every page registers a TabState under its index in one shared
 * SnapshotStateMap. Effects use that map to pass selection changes and snackbar messages to the
 * tabs, and each page reports its app bar and FAB state back through Actions. The State flags are
 * one-shot requests, and each is cleared by sending its matching Handled action.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import android.content.Intent
import android.os.Bundle
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.State as ComposeState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.meltarix.portal.android.designsystem.component.button.NovaFloatingButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbarHost
import com.meltarix.portal.android.designsystem.component.tab.NovaPrimaryScrollableTabRow
import com.meltarix.portal.android.designsystem.component.tab.NovaTab
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.Action
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.Action.OnTabReselectionHandled
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.Action.OnTabSelectedHandled
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.Action.OnTabUnselectedHandled
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.State
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.State.TabData
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabAction
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.ui.common.NoFoldersSelectedDialogContent
import com.meltarix.portal.android.onlinestorage.photoreminders.ui.PhotoRemindersOptInDialogComposable
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen.TimelineScreen
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen.TimelineScreenViewModel
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen.TimelineScreenViewModelFactory
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * Puts the tab row inside NovaTheme. currentPage only chooses which tab is highlighted and is not
 * checked against the size of tabs.
 */
@Composable
internal fun CategoryTabs(
    modifier: Modifier = Modifier,
    currentPage: Int,
    tabs: kotlinx.collections.immutable.ImmutableList<State.Tab>,
    onItemSelected: (Int, State.Tab) -> Unit,
) = NovaTheme {
    CategoryTabsContent(
        currentPage = currentPage,
        onItemSelected = onItemSelected,
        tabs = tabs,
    )
}

/**
 * Runs each time currentTabIndex changes. For example, if it changes to 2 while tabs 0 to 3 are
 * registered, tabs 0, 1 and 3 get onItemUnselected, and the pager scrolls to page 2 only if it is
 * not already heading there.
 */
@Composable
internal fun CurrentTabEffect(
    currentTabIndex: Int,
    pagerState: PagerState,
    tabStates: SnapshotStateMap<Int, TabState>,
) {
    // Keyed on the index alone, so sending the same index again does not notify the other tabs a
    // second time.
    LaunchedEffect(currentTabIndex) {
        tabStates.forEach { (index, tab) ->
            if (currentTabIndex != index) {
                tab.tabSelectionListener?.onItemUnselected()
            }
        }
        // targetPage is the page the pager is settling on. Comparing against it stops a second
        // animation from starting when a tab click or swipe is already moving to this page.
        if (currentTabIndex != pagerState.targetPage) {
            pagerState.animateScrollToPage(currentTabIndex)
        }
    }
}

/**
 * Wraps the FAB content in NovaTheme so it can be used from outside this file.
 */
@Composable
fun NovaSmartDriverFab(fabState: FabState, onAction: (FabAction) -> Unit, modifier: Modifier = Modifier) = NovaTheme {
    NovaSmartDriverFabContent(fabState = fabState, onAction = onAction, modifier = modifier)
}

@Composable
internal fun PagerContent(
    pagerState: PagerState,
    state: State,
    tabState: SnapshotStateMap<Int, TabState>,
    onAction: (Action) -> Unit,
) {
    // This scope is given to every TabState that pagerPageContent creates, so work started by a
    // tab lives as long as this composable.
    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf recomposes the pager only when the boolean flips. It is true while any tab's
    // app bar has a selection, which is why userScrollEnabled takes its negation.
    val pagerEnabled by remember { derivedStateOf { derivedPagerEnabled(tabState) } }

    // With every other page composed, each tab's TabState stays in the shared map. The effects
    // that look up tabs by index depend on those entries, and the fragments are not torn down on
    // swipe. With four tabs, three pages are kept off-screen.
    HorizontalPager(
        state = pagerState,
        beyondViewportPageCount = state.tabs.size - 1, // keep the other tab pages composed
        userScrollEnabled = !pagerEnabled,
    ) { page ->
        pagerPageContent(
            page = page,
            tabState = tabState,
            state = state,
            onAction = onAction,
            coroutineScope = coroutineScope,
        )
    }
}

@Composable
internal fun PagerPageUpdatedEffect(
    pagerState: PagerState,
    onAction: (Action) -> Unit,
) {
    // A swipe across several pages reports only the page that stays current for 200ms. For
    // example, going from page 0 to 1 to 2 within 150ms sends OnPagerPageUpdated(2) alone. Keying
    // on pagerState restarts the collection if the pager state is replaced.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .debounce(200.milliseconds)
            .collect { onAction(Action.OnPagerPageUpdated(it)) }
    }
}

@Composable
private fun SmartDrivePagerContent(
    state: State,
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
    snackbarMessages: Flow<StringValue> = emptyFlow(),
) {
    // The tab index decides whether the pager can be built yet.
    val currentPagerPage = state.currentTabIndex
    // -1 means the tabs are not known yet. The early return comes before rememberPagerState, so
    // the pager is never created with an invalid initial page.
    if (currentPagerPage == -1) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            NovaLoadingIndicator()
        }
        return
    }

    // initialPage is used only when the pager state is first created. Later index changes from the
    // view model move the pager through CurrentTabEffect.
    val pagerState = rememberPagerState(initialPage = currentPagerPage) { state.tabs.size }
    // Shared by all the effects below and filled by the pages, keyed by pager index. An effect
    // that reads it before a page has composed finds no entry.
    val tabState: SnapshotStateMap<Int, TabState> = remember {
        SnapshotStateMap()
    }
    // Used to run the scroll animation when a tab is clicked.
    val coroutineScope = rememberCoroutineScope()

    // Page changes reach the view model only through this debounced effect.
    PagerPageUpdatedEffect(pagerState, onAction)
    // Forwards the one-shot selection, unselection and reselection flags to the current tab.
    TabTriggersEffect(state, tabState, onAction)
    // Keeps the pager and the other tabs in line with the index from the view model.
    CurrentTabEffect(currentPagerPage, pagerState, tabState)
    // Routes snackbar messages to whichever tab is current.
    SnackbarEventEffect(snackbarMessages, currentPagerPage, tabState)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembering the handler on its three inputs gives the tab row a stable lambda, so each
        // NovaTab's remembered onClick is not rebuilt on every recomposition.
        val onItemSelected: (Int, State.Tab) -> Unit = remember(coroutineScope, pagerState, onAction) {
            categoryTabSelection(coroutineScope, onAction, pagerState)
        }
        // The highlight follows pagerState.currentPage rather than state.currentTabIndex. That way
        // it tracks a swipe at once, before the debounced page update reaches the view model.
        CategoryTabs(
            modifier = Modifier,
            currentPage = pagerState.currentPage,
            onItemSelected = onItemSelected,
            tabs = state.tabs,
        )
        PagerContent(
            pagerState = pagerState,
            state = state,
            tabState = tabState,
            onAction = onAction,
        )
    }

    // Only one dialog shows at a time. When both flags are set, the missing-folder dialog wins and
    // the opt-in dialog waits until that flag is cleared.
    if (state.shouldOpenMissingFolderDialog) {
        Dialog(
            onDismissRequest = { onAction(Action.OnMissingBackupFolderDialogDismissed) },
        ) {
            missingBackupFoldersContent(onAction = onAction)
        }
    } else if (state.shouldOpenPhotoRemindersOptInDialog) {
        // Each of the three outcomes sends its own Action, so the view model can tell dismiss, opt
        // in and "do not show again" apart.
        PhotoRemindersOptInDialogComposable(
            onDismiss = { onAction(Action.OnPhotoRemindersOptInDialogDismissed) },
            onOptIn = { onAction(Action.OnPhotoRemindersOptInDialogConfirmed) },
            onDecline = { onAction(Action.OnPhotoRemindersOptInDialogDoNotShowAgain) },
        )
    }
}

@Composable
internal fun SmartDriveScreen(
    state: State,
    snackbarMessages: Flow<StringValue>,
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when covers both CloudState values. NON_CLOUD replaces the whole pager with the
    // not-supported screen, whose button asks the view model to switch account.
    when (state.cloudState) {
        State.CloudState.CLOUD -> {
            SmartDrivePagerContent(
                state = state,
                onAction = onAction,
                modifier = modifier,
                snackbarMessages = snackbarMessages,
            )
        }

        State.CloudState.NON_CLOUD -> {
            SmartDriveNotSupportedScreen(
                modifier = modifier,
                onClick = { onAction(Action.OnSwitchAccountClick) },
            )
        }
    }
}

/**
 * Keyed only on the flow, so changing tabs does not restart the collection. rememberUpdatedState
 * lets the running collector read the latest tab index instead.
 */
@Composable
private fun SnackbarEventEffect(
    snackbarMessages: Flow<StringValue>,
    currentTabIndex: Int,
    tabStates: SnapshotStateMap<Int, TabState>,
) {
    val resources = LocalResources.current
    val latestCurrentTabIndex = rememberUpdatedState(currentTabIndex)

    LaunchedEffect(snackbarMessages) {
        // collect handles messages one at a time. Each call suspends until the current tab has a
        // snackbar host, so later messages wait behind that lookup but not behind the snackbar
        // being shown.
        snackbarMessages.collect { message ->
            snackbarMessage(
                coroutineScope = this,
                tabs = tabStates,
                latestCurrentTabIndex = latestCurrentTabIndex,
                resources = resources,
                stringValue = message,
            )
        }
    }
}

@Composable
private fun TabTriggersEffect(
    state: State,
    tabStates: SnapshotStateMap<Int, TabState>,
    onAction: (Action) -> Unit,
) {
    // Each of the three effects is keyed on its flag, so it acts when the flag turns true. The
    // Handled action is sent even when no TabState is registered for the index. When the flag goes
    // back to false, the effect reruns and does nothing.
    LaunchedEffect(state.shouldChangeTabFromNavigation) {
        if (state.shouldChangeTabFromNavigation) {
            val currentTab = tabStates[state.currentTabIndex]
            // Records whether the tab had no selection listener at this moment. In that case the
            // onItemSelected call below does nothing, and the flag is left on the TabState
            // instead.
            currentTab?.pendingTabSelectionInvocation = currentTab?.tabSelectionListener == null
            currentTab?.tabSelectionListener?.onItemSelected()
            onAction(OnTabSelectedHandled)
        }
    }
    LaunchedEffect(state.shouldHandleTabUnselected) {
        if (state.shouldHandleTabUnselected) {
            // Goes to the tab at state.currentTabIndex as the view model holds it when the flag is
            // raised.
            tabStates[state.currentTabIndex]?.tabSelectionListener?.onItemUnselected()
            onAction(OnTabUnselectedHandled)
        }
    }
    LaunchedEffect(state.shouldScrollToTopOnTopNavigatedTabReclick) {
        if (state.shouldScrollToTopOnTopNavigatedTabReclick) {
            // Forwards the reclick to the current tab's listener and then acknowledges it so the
            // flag is cleared.
            tabStates[state.currentTabIndex]?.tabSelectionListener?.onItemReselected()
            onAction(OnTabReselectionHandled)
        }
    }
}

@Composable
internal fun TimelineTabContent(
    state: State,
    tabState: TabState,
    tabData: TabData,
) {
    // null means the view model has not yet decided which timeline to use, so a spinner fills the
    // page until it does.
    val isNewTimelineEnabled = state.isNewTimelineEnabled
    when (isNewTimelineEnabled) {
        null -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                NovaLoadingIndicator()
            }
        }
        true -> {
            val dependencyHolder = LocalSmartDriveTabDependencyHolder.current
            val factory: TimelineScreenViewModelFactory = dependencyHolder.timelineScreenViewModelFactory
            // viewModel without a key returns the same instance for this class from the current
            // ViewModelStoreOwner. The timeline view model therefore survives the page leaving and
            // re-entering composition.
            val viewModel = viewModel<TimelineScreenViewModel>(factory = factory)

            // Keyed on the view model, so the tab's providers are bound again only if the instance
            // changes, and are reset when the page leaves.
            DisposableEffect(viewModel) {
                timelineTabEffect(tabState, viewModel)
            }

            // The screen pads itself for the horizontal and bottom safe-drawing insets. The
            // fragment branch below sets no padding.
            TimelineScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(
                        WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
                    ),
                viewModel = viewModel,
            )
        }
        false -> {
            val arguments = tabData.fragmentArguments

            // The fragment sets nothing up when it enters. It reaches the tab state only through
            // setFragment in onUpdate, and leaving composition resets the tab.
            DisposableEffect(Unit) {
                fragmentTabEffect(tabState)
            }

            // rememberFragmentState keeps the fragment's saved state across recompositions of this
            // page.
            val fragmentState = rememberFragmentState()

            AndroidFragment<TimelineFragment>(
                modifier = Modifier,
                fragmentState = fragmentState,
                arguments = arguments,
                onUpdate = { fragment ->
                    tabState.setFragment(fragment)
                },
            )
        }
    }
}

/**
 * Entry point from the hosting code. The stateless overload below does the actual layout.
 */
@Composable
internal fun SmartDriveScreen(model: SmartDriveViewModel, modifier: Modifier = Modifier) {
    // Collection stops while the lifecycle is below STARTED, so state updates are not applied to a
    // stopped screen.
    val state by model.state.collectAsStateWithLifecycle()
    SmartDriveScreen(
        state = state,
        snackbarMessages = model.snackbarMessages,
        onAction = model::onAction,
        modifier = modifier,
    )
}

@Composable
private fun CategoryTabsContent(
    currentPage: Int,
    onItemSelected: (Int, State.Tab) -> Unit,
    tabs: ImmutableList<State.Tab>,
) {
    // Highlights the tab at currentPage.
    NovaPrimaryScrollableTabRow(
        selectedTabIndex = currentPage,
        modifier = Modifier.fillMaxWidth(),
    ) {
        tabs.forEachIndexed { index, tab ->
            // Selection is plain index equality, so an out-of-range page leaves no tab selected.
            NovaTab(
                selected = currentPage == index,
                onClick = remember(onItemSelected, index, tab) { { onItemSelected(index, tab) } },
                text = {
                    Text(
                        stringResource(
                            when (tab) {
                                // The when must cover every Tab entry, so adding a Tab fails to
                                // compile here until it has a label.
                                State.Tab.AllFilesTab -> R.string.cloud_drawer_all_data
                                State.Tab.TimelineTab -> R.string.cloud_drawer_menu_photos
                                State.Tab.SharesTab -> R.string.cloud_drawer_menu_shares
                                State.Tab.TrashTab -> R.string.cloud_drawer_menu_trash
                            },
                        ),
                    )
                },
            )
        }
    }
}

/** Both icon and description are required; a hidden FAB state throws here. */
@Composable
private fun NovaSmartDriverFabContent(fabState: FabState, onAction: (FabAction) -> Unit, modifier: Modifier) {
    NovaFloatingButton(
        // Reads the action at click time, not when the button was composed.
        onClick = { onAction(fabState.action) },
        modifier = modifier,
    ) {
        NovaIcon(
            imageVector = checkNotNull(fabState.icon),
            contentDescription = checkNotNull(fabState.contentDescription).getText(),
        )
    }
}

/** The pager stops taking swipes while any tab's top app bar has a selection. */
private fun derivedPagerEnabled(tabState: SnapshotStateMap<Int, TabState>): Boolean =
    tabState.values.any { it.topAppBarState?.hasSelection ?: false }

/**
 * The scroll runs in a coroutine, so the tab click action is sent at once, before the animation
 * finishes.
 */
private fun categoryTabSelection(
    coroutineScope: CoroutineScope,
    onAction: (Action) -> Unit,
    pagerState: PagerState,
): (Int, State.Tab) -> Unit = { index, tab ->
    coroutineScope.launch { pagerState.animateScrollToPage(index) }
    onAction(Action.OnTabClick(tab))
}

/**
 * Content of the missing-backup-folders dialog. Each button sends its own Action.
 */
@Composable
private fun missingBackupFoldersContent(onAction: (Action) -> Unit) {
    // Remembering each lambda on onAction keeps it stable across recompositions of the dialog.
    NoFoldersSelectedDialogContent(
        onFirstButtonClick = remember(onAction) { { onAction(Action.OnAddSourcesClick) } },
        onSecondButtonClick = remember(onAction) { { onAction(Action.OnNoFoldersDialogDismissedClick) } },
    )
}

/**
 * Page content for one pager index. It registers the page's TabState under that index before
 * anything reads it, and reports the page's app bar and FAB states to the view model.
 */
@Composable
private fun pagerPageContent(
    page: Int,
    tabState: SnapshotStateMap<Int, TabState>,
    state: State,
    onAction: (Action) -> Unit,
    coroutineScope: CoroutineScope,
) {
    // The Box stacks the snackbar/FAB column on top of the tab content.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A page that leaves composition and returns gets a new TabState, which restarts the
        // effects below.
        tabState[page] = remember { TabState(coroutineScope) }
        // Cannot throw, because the line above has just written this key.
        val pageTabState = tabState.getValue(page)
        // Both flows are launched in this effect's scope, so they stop when the page's TabState
        // changes. snapshotFlow emits the current value first and then only changed values. A page
        // whose app bar state is null therefore reports TopAppBarStateUpdated(page, null) once at
        // the start.
        LaunchedEffect(pageTabState) {
            snapshotFlow { pageTabState.topAppBarState }
                .onEach { onAction(Action.TopAppBarStateUpdated(page, it)) }
                .launchIn(this)
            snapshotFlow { pageTabState.fabState }
                .onEach { onAction(Action.FabStateUpdated(page, it)) }
                .launchIn(this)
        }

        // Throws if page is outside tabs; the pager's page count must match tabs.size.
        when (state.tabs[page]) {
            State.Tab.AllFilesTab -> {
                // getValue throws if tabsData has no entry for this page index.
                val arguments = state.tabsData.getValue(page).fragmentArguments
                // recreate the fragment whenever its arguments change
                key(arguments) {
                    // Because it sits inside the key block, an argument change disposes the old
                    // group and resets the tab state, and then a new fragment starts with fresh
                    // fragment state.
                    DisposableEffect(Unit) { fragmentTabEffect(pageTabState) }
                    AndroidFragment<AllFilesFragment>(
                        modifier = Modifier,
                        arguments = arguments,
                        fragmentState = rememberFragmentState(),
                        onUpdate = { pageTabState.setFragment(it) },
                    )
                }
            }

            // The timeline tab decides for itself between a loader, the Compose screen and the
            // fragment.
            State.Tab.TimelineTab -> TimelineTabContent(state, pageTabState, state.tabsData.getValue(page))

            State.Tab.SharesTab -> {
                // Not wrapped in key, so new arguments do not recreate the shares fragment.
                DisposableEffect(Unit) { fragmentTabEffect(pageTabState) }
                AndroidFragment<NewSharesFragment>(
                    modifier = Modifier,
                    arguments = state.tabsData.getValue(page).fragmentArguments,
                    fragmentState = rememberFragmentState(),
                    onUpdate = { pageTabState.setFragment(it) },
                )
            }

            // Reset on leave, like the other fragment tabs.
            State.Tab.TrashTab -> {
                DisposableEffect(Unit) { fragmentTabEffect(pageTabState) }
                // Trash takes no arguments.
                AndroidFragment<TrashFragment>(
                    modifier = Modifier,
                    arguments = Bundle(0),
                    fragmentState = rememberFragmentState(),
                    onUpdate = { pageTabState.setFragment(it) },
                )
            }
        }

        // Snackbar and FAB sit at the bottom-end corner, above the tab content.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End,
        ) {
            // Both values are read from TabState, so a change in either recomposes this column.
            val fabState = pageTabState.fabState
            val fabActionProvider = pageTabState.fabActionProvider
            val density = LocalDensity.current
            // Hidden keeps the navigation bar inset, HiddenWithBottomPadding adds
            // cloud_bottom_padding to it, and a visible FAB sets it to 0dp.
            var padding = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
            // For example, with a 48dp navigation bar inset, Hidden puts the snackbar at 56dp from
            // the bottom, while a visible FAB puts it at 8dp.
            if (fabState == FabState.HiddenWithBottomPadding) {
                padding += dimensionResource(R.dimen.cloud_bottom_padding)
            } else if (fabState != FabState.Hidden) {
                padding = 0.dp
            }

            // 8dp between the FAB and the snackbar.
            NovaSnackbarHost(
                state = pageTabState.snackbarHostState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = padding + 8.dp)
                    .displayCutoutPadding()
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal)),
            ) { snackbarData ->
                Snackbar(snackbarData)
            }

            // the FAB is only displayed while it is not hidden
            if (fabState != FabState.HiddenWithBottomPadding && fabState != FabState.Hidden) {
                // Remembered on the provider, so a tab that swaps its action provider gets a new
                // handler.
                NovaSmartDriverFab(fabState, remember(fabActionProvider) { FabActionHandler(fabActionProvider) })
            }
        }
    }
}

/**
 * Waits until the current tab exposes a snackbar host, then shows the message there. The message
 * is launched in [coroutineScope], so the next one is taken while this one shows.
 */
private suspend fun snackbarMessage(
    coroutineScope: CoroutineScope,
    tabs: SnapshotStateMap<Int, TabState>,
    latestCurrentTabIndex: ComposeState<Int>,
    resources: android.content.res.Resources,
    stringValue: StringValue,
) {
    // Reads the map entry and the provider inside the snapshot, then suspends until both exist.
    // The current index is read inside the flow as well. If the user switches from tab 0, which
    // has no host yet, to tab 2, which has one, the message goes to tab 2.
    val hostState = snapshotFlow { tabs[latestCurrentTabIndex.value]?.snackbarStateProvider?.snackbarHostState }
        .filterNotNull()
        .first()
    // showSnackbar suspends until the snackbar is dismissed. Launching it separately lets the
    // collector go on to the next message while this one is shown.
    coroutineScope.launch { hostState.showSnackbar(stringValue.resolve(resources)) }
}

/**
 * Binds the tab state to the timeline view model's selection, app bar, FAB and snackbar
 * providers while the effect lives.
 */
private fun DisposableEffectScope.timelineTabEffect(
    tabState: TabState,
    viewModel: TimelineScreenViewModel,
): DisposableEffectResult {
    // All providers are set before initializeState, so it can read them. On dispose, reset undoes
    // the whole binding.
    tabState.tabSelectionListener = viewModel.selectionListener
    tabState.topAppBarStateProvider = viewModel.topAppBarStateProvider
    tabState.fabStateProvider = viewModel.fabStateProvider
    tabState.fabActionProvider = viewModel.fabActionProvider
    tabState.snackbarStateProvider = viewModel.snackbarStateProvider
    tabState.initializeState()
    return onDispose { tabState.reset() }
}

/** Sets up nothing on enter; leaving composition resets the tab state. */
private fun DisposableEffectScope.fragmentTabEffect(tabState: TabState): DisposableEffectResult =
    onDispose { tabState.reset() }

/**
 * What the cloud home screen shows (State), what the user and the hosting fragment tell its view
 * model (Action) and what the view model asks the fragment to do once (Event).
 */
object SmartDriveScreen {

    /**
     * currentTabIndex is -1 until the tabs are known. tabsData is keyed by the tab's position in
     * tabs. The should* flags are one-shot requests that the matching Handled action clears.
     */
    data class State(
        val currentTabIndex: Int = -1,
        val cloudState: CloudState = CloudState.CLOUD,
        val tabs: ImmutableList<Tab> = persistentListOf(),
        val tabsData: PersistentMap<Int, TabData> = persistentMapOf(),
        val isNewTimelineEnabled: Boolean? = null,
        val shouldOpenMissingFolderDialog: Boolean = false,
        val shouldOpenPhotoRemindersOptInDialog: Boolean = false,
        val shouldChangeTabFromNavigation: Boolean = false,
        val shouldHandleTabUnselected: Boolean = false,
        val shouldScrollToTopOnTopNavigatedTabReclick: Boolean = false,
    ) {
        /** The tabs in label order (see CategoryTabsContent). */
        enum class Tab { AllFilesTab, TimelineTab, SharesTab, TrashTab }

        /** CLOUD when the selected account has the cloud capability. */
        enum class CloudState { CLOUD, NON_CLOUD }

        /**
         * Per-tab data, looked up by the tab's pager index. The fragment tabs read only
         * fragmentArguments in this file.
         */
        data class TabData(
            val fragmentArguments: Bundle = Bundle(),
            val topAppBarState: TopAppBarState? = null,
            val fab: FabState? = null,
        )

        companion object {
            /**
             * The same as the defaults: index -1, so the screen first shows the loading indicator.
             */
            val Initial = State()
        }
    }

    /**
     * Not sealed, so a when over Action cannot be exhaustive and new actions get no compile-time
     * check.
     */
    interface Action {
        object OnResume : Action
        object OnSwitchAccountClick : Action
        /**
         * Sent only after the pager has rested on a page for 200ms.
         */
        data class OnPagerPageUpdated(val tabIndex: Int) : Action
        data class OnTabClick(val tab: State.Tab) : Action
        data class OnAccountSelected(val hostAccount: HostAccount) : Action
        data class OnIntentReceived(val intent: Intent) : Action
        object OnTabReselectionHandled : Action
        /**
         * Clears shouldChangeTabFromNavigation once the current tab has been told.
         */
        object OnTabSelectedHandled : Action
        object OnTabUnselectedHandled : Action
        object OnDrawerClosed : Action
        object OnNavigationSelected : Action
        object OnNavigationReselected : Action
        object OnNavigationUnselected : Action
        /**
         * Sent each time a page's app bar state changes, including to null.
         */
        data class TopAppBarStateUpdated(val tabIndex: Int, val topAppBarState: TopAppBarState?) : Action
        /**
         * Sent each time a page's FAB state changes, keyed by pager index.
         */
        data class FabStateUpdated(val tabIndex: Int, val fabState: FabState?) : Action
        object OnMissingBackupFolderDialogConfirmed : Action
        object OnMissingBackupFolderDialogDismissed : Action
        object OnPhotoRemindersOptInDialogConfirmed : Action
        object OnPhotoRemindersOptInDialogDismissed : Action
        object OnPhotoRemindersOptInDialogDoNotShowAgain : Action
        data class OnOpenAllFilesFolder(val resourceId: String) : Action
        object ResetNavControllerState : Action
        object OnAttentionMessageCallToActionClicked : Action
        object OnAddSourcesClick : Action
        object OnNoFoldersDialogDismissedClick : Action
    }

    /**
     * One-shot requests from the view model for work the hosting screen has to carry out.
     */
    interface Event {
        data class LaunchIntent(val intent: Intent) : Event
        object OpenDrawer : Event
        object ShowMissingPermissionDialog : Event
        object OpenPhotoBackupFolderSelection : Event
    }
}
