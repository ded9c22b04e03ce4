package com.meltarix.portal.ui

import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.ui.hostactivity.HostActivityViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HostActivityShowBadgeReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {

    /**
     * Turns the badge on for the module's navigation position.
     */
    override fun invoke(p1: Any?) {
        val moduleType = p1 as ModuleType
        val activity = receiver as HostActivity
        val position = activity.navPositionForModuleType(moduleType)
        // A position of -1 sends no update.
        if (position != -1) {
            activity.viewModel.handleAction(HostActivityViewModel.NovaNavAction.UpdateBadge(position, true))
        }
    }
}
