package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.State

class SmartDriveScreenLambda12(private val state: State) : Function0<Int> {
    override fun invoke(): Int {
        // Read on every call, so the count follows the current tab list; no tabs gives 0.
        return state.tabs.size
    }
}
