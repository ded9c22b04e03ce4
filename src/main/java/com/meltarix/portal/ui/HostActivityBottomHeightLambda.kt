/*
 * Writes each reported height into the activity's bottom navigation height holder, replacing the
 * previous value.
 */
package com.meltarix.portal.ui

class HostActivityBottomHeightLambda(
    private val activity: HostActivity
) : (Int) -> Unit {

    override fun invoke(height: Int) {
        activity._bottomNavigationHeightPx.value = height
    }
}
