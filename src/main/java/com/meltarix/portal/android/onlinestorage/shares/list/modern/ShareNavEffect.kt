/*
 * Passes the state's shown-to-user flag to the current share nav listener, and does nothing while
 * no listener is set.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.compose.runtime.MutableState
import com.meltarix.portal.android.onlinestorage.shares.list.ShareNavListener
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares

internal fun updateShareNavShownToUser(shareNavListener: MutableState<ShareNavListener?>, state: NewShares.State) {
    shareNavListener.value?.setShownToUser(state.isShownToUser)
}
