package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabAction
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState

public class FabClickCallback(private val state: FabState, private val onAction: (FabAction) -> Unit) : Function0<Unit> {

    /**
     * Reads state.action at click time, not when the callback was created.
     */
    override fun invoke(): Unit = onAction(state.action)
}
