/*
 * Tracks one home-screen tab's hosted fragment, forwards tab selection events to it, and exposes
 * the fragment's top app bar state as Compose state. setTabFragment attaches a fragment, restarts
 * collection of its top app bar flow in the given scope, and replays a selection that arrived
 * while no listener was attached. removeFragment detaches the fragment and stops the collection.
 * setCurrentTab applies the options menu and back-press settings only to an attached fragment, so
 * before attachment it only updates the flag.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ExcludeFromJacocoGeneratedReport
class TabFragmentState(private val coroutineScope: CoroutineScope) {
    var isCurrentTab = false
        private set

    private var fragment: Fragment? by mutableStateOf(null)
    private var tabSelectionListener: HostTabSelectionListener? by mutableStateOf(null)

    var topAppBarState: TopAppBarState? by mutableStateOf(null)
        private set

    private var topAppBarStateJob: Job? = null

    // Set when the tab is selected before its fragment (listener) has been attached
    private var pendingTabSelectionInvocation = false

    fun setCurrentTab(value: Boolean) {
        fragment?.setHasOptionsMenu(value)
        (fragment as? ExplorerFragment)?.setShouldConsumeBackPressEvents(value)
        isCurrentTab = value
    }

    fun setTabFragment(fragment: Fragment) {
        this.fragment = fragment
        tabSelectionListener = fragment as? HostTabSelectionListener

        // Cancelling first keeps at most one collector alive; a fragment that is not an
        // ExplorerFragment leaves the job and topAppBarState null.
        cancelTopAppBarStateCollectionJob()
        topAppBarStateJob = (fragment as? ExplorerFragment)?.topAppBarState?.onEach {
            topAppBarState = it
        }?.launchIn(coroutineScope)
        // Replays a selection made while no listener existed; the flag is cleared even if the new
        // fragment is not a listener.
        if (pendingTabSelectionInvocation) {
            tabSelectionListener?.onItemSelected()
            pendingTabSelectionInvocation = false
        }
        // The menu stays off until the next setCurrentTab(true), even if this tab is current.
        fragment.setHasOptionsMenu(false)
    }

    fun onTabReselected() {
        tabSelectionListener?.onItemReselected()
    }

    fun onTabSelected() {
        // The flag is set only when no listener can receive the call; a later selection with a
        // listener clears it.
        pendingTabSelectionInvocation = tabSelectionListener == null
        tabSelectionListener?.onItemSelected()
    }

    fun removeFragment() {
        tabSelectionListener = null
        fragment = null
        cancelTopAppBarStateCollectionJob()
    }

    private fun cancelTopAppBarStateCollectionJob() {
        topAppBarStateJob?.cancel()
        topAppBarState = null
        topAppBarStateJob = null
    }
}
