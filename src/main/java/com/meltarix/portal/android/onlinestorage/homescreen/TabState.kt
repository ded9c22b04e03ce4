/*
 * Mirrors the top app bar, FAB and snackbar of the current tab fragment into Compose state that
 * the host screen reads. setFragment detects which provider interfaces the fragment implements and
 * then calls initializeState. initializeState cancels earlier collection jobs and collects the new
 * providers' flows on mainScope, copying each value into the observable properties. reset detaches
 * everything and restores the defaults. A caller-set flag defers one tab-selection callback until
 * the next initializeState.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment

import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabActionProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.snackbar.SnackbarStateProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TabState(private val mainScope: CoroutineScope) {
    /**
     * This stays null when the fragment is not a TopAppBarStateProvider or its flow is null.
     */
    var topAppBarState: TopAppBarState? by mutableStateOf(null)
        private set
    var fabState: FabState by mutableStateOf(FabState.HiddenWithBottomPadding)
        private set

    /**
     * This is a plain field, not Compose state, so changing it does not recompose.
     */
    var pendingTabSelectionInvocation = false

    internal var tabSelectionListener: HostTabSelectionListener? by mutableStateOf(null)

    internal var topAppBarStateProvider: TopAppBarStateProvider? by mutableStateOf(null)

    internal var fabStateProvider: FabStateProvider? by mutableStateOf(null)

    internal var snackbarStateProvider: SnackbarStateProvider? by mutableStateOf(null)

    var fabActionProvider: FabActionProvider? by mutableStateOf(null)
        internal set

    /**
     * The job is kept so that collection from an old fragment can be cancelled. Without that, the
     * old fragment's flow would keep overwriting topAppBarState.
     */
    var topAppBarStateJob: Job? = null
        private set

    var fabStateJob: Job? = null
        private set

    /**
     * This is recomputed only when snackbarStateProvider changes. While no provider is set, one
     * fallback host state is cached.
     */
    val snackbarHostState by derivedStateOf {
        snackbarStateProvider?.snackbarHostState ?: SnackbarHostState()
    }

    fun initializeState() {
        // Clear the state left from the previous fragment before collecting from the new providers.
        topAppBarState = null
        // Cancelling before relaunching stops two collectors from racing to write the same
        // property.
        topAppBarStateJob?.cancel()
        topAppBarStateJob = null
        fabState = FabState.HiddenWithBottomPadding
        fabStateJob?.cancel()
        fabStateJob = null

        // A StateFlow delivers its current value as soon as collection starts, so the bar updates
        // right away. If the provider or its flow is null, the job stays null.
        topAppBarStateJob = topAppBarStateProvider?.topAppBarState?.onEach {
            topAppBarState = it
        }?.launchIn(scope = mainScope)

        fabStateJob = fabStateProvider?.fabState?.onEach {
            fabState = it
        }?.launchIn(scope = mainScope)

        // The flag is cleared even when no listener exists, so that request is dropped.
        if (pendingTabSelectionInvocation) {
            tabSelectionListener?.onItemSelected()
            pendingTabSelectionInvocation = false
        }
    }

    fun reset() {
        tabSelectionListener = null
        topAppBarStateProvider = null
        fabStateProvider = null
        snackbarStateProvider = null
        fabActionProvider = null

        topAppBarStateJob?.cancel()
        topAppBarState = null
        topAppBarStateJob = null

        fabStateJob?.cancel()
        fabState = FabState.HiddenWithBottomPadding
        fabStateJob = null
    }

    fun setFragment(fragment: Fragment) {
        // Each safe cast yields null for an interface the fragment does not implement.
        tabSelectionListener = fragment as? HostTabSelectionListener
        topAppBarStateProvider = fragment as? TopAppBarStateProvider
        fabStateProvider = fragment as? FabStateProvider
        snackbarStateProvider = fragment as? SnackbarStateProvider
        fabActionProvider = fragment as? FabActionProvider

        // This must come after the assignments, because initializeState reads these providers.
        initializeState()

        @Suppress("DEPRECATION")
        fragment.setHasOptionsMenu(false)
    }
}
