/*
 * Keeps the one-inbox tabs view in step with the view model's tab state while the fragment is at
 * least started. For each state it first shares whether one inbox is enabled, then hides the view
 * or fills it with Compose tabs. A tab click selects that tab's folder in the view model and sends
 * a tab selection, with the resolved account id, to the app bar.
 */
package com.meltarix.portal.ui.main

import android.view.View
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.mail.maillist.view.appbar.OneInboxTabSelection
import kotlinx.coroutines.flow.collectLatest

class MainFragmentHandleOneInboxTabsCoroutine(private val fragment: MainFragment) {
    suspend fun run() {
        // Collection starts each time the fragment reaches STARTED and is cancelled when it falls
        // below, so the view is never changed while stopped.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest drops work on an older state as soon as a newer one arrives.
            fragment.viewModel.oneInboxTabsState.collectLatest { oneInboxTabState ->
                // The tabs layout is lateinit; skip the state until it has been set up
                val view = try {
                    fragment.oneInboxTabsLayout
                } catch (e: UninitializedPropertyAccessException) {
                    return@collectLatest
                }
                val oneInboxIsEnabled = oneInboxTabState is OneInboxEnabled
                // This is set only after the layout exists, because an early return skips it.
                fragment.fragmentsSharedViewModel._oneInboxIsEnabled.value = oneInboxIsEnabled
                when (oneInboxTabState) {
                    is OneInboxDisabled -> view.visibility = View.GONE
                    is OneInboxEnabled -> {
                        view.visibility = View.VISIBLE
                        view.setContent {
                            LooksTheme {
                                OneInboxTabsLayout(
                                    oneInboxEnabled = oneInboxTabState,
                                    onTabClick = remember(fragment) {
                                        { oneInboxTab: OneInboxTab ->
                                            fragment.viewModel.folderSelectedFromOneInboxTabs(
                                                oneInboxTab.folder,
                                            )
                                            // tryEmit does not suspend, so it can be called
                                            // directly from the click callback.
                                            fragment.appBarInteractionCarrier._onOneInboxTabSelectFlow.tryEmit(
                                                OneInboxTabSelection(
                                                    accountId = fragment.accountIdHelper.getAccountId(
                                                        fragment.currentAccountId,
                                                    ),
                                                    oneInboxTab.folderType,
                                                ),
                                            )
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
