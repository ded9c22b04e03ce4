/*
 * Contract a host implements to expose its FAB view, optional container and FabDelegate, and to
 * hide, show or reset them.
 */
package com.meltarix.portal.android.mail.commons.ui

import android.view.View
import com.meltarix.portal.android.lib.moduleintegrator.host.FabDelegate

interface FabContainerDelegate {
    val fab: View
    val fabContainer: View?
    val fabDelegate: FabDelegate

    fun hideFabContainer()

    fun showFabContainer()

    fun resetTopAndBottomBars()
}
