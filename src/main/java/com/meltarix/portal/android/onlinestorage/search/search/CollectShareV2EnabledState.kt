package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.collect

/**
 * Collects the shares v2 enabled state while the fragment's lifecycle is at least created.
 */
suspend fun SearchViewModel.collectShareV2EnabledState(searchFragment: SearchFragment) {
    // Values are discarded; collecting only keeps the upstream active until the lifecycle is
    // destroyed.
    shareV2EnabledState.flowWithLifecycle(searchFragment.lifecycle, Lifecycle.State.CREATED).collect()
}
