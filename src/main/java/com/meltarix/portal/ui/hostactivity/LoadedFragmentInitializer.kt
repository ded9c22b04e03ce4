package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.ui.HostActivity

/**
 * Initializes the [loadedFragment] at position [loadedFragmentPosition]. [comingFrom] tells where the navigation
 * came from.
 */
internal abstract class LoadedFragmentInitializer(
        protected val hostActivity: HostActivity
) : Runnable {
    /**
     * These start as null and position 0. run() sees whatever was last assigned before it
     * executes.
     */
    var loadedFragment: ModuleFragmentApi? = null
    var loadedFragmentPosition: Int = 0
    var comingFrom: String? = null
}
