/*
 * Holds the current tab route as a StateFlow starting at UnspecifiedRoute; module code writes
 * through _directions while others only observe directions.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SmartDriveTabNavController {

    internal val _directions = MutableStateFlow<TabRoute>(UnspecifiedRoute())
    val directions = _directions.asStateFlow()
}
