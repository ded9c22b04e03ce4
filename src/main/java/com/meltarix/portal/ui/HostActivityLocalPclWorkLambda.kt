/*
 * Relays whether the local PCL work has finished to the shared fragments view model.
 */
package com.meltarix.portal.ui

class HostActivityLocalPclWorkLambda(
    private val activity: HostActivity
) : (Boolean) -> Unit {

    override fun invoke(isLocalPclWorkFinished: Boolean) {
        activity.fragmentsSharedViewModel.onLocalPClWorkFinished(isLocalPclWorkFinished)
    }
}
