package com.meltarix.portal.ui.smartinbox

/**
 * By default the error is shown as a toast and the network counts as enabled.
 */
class PermissionError(
    val stringRes: Int,
    val shouldBeInToast: Boolean = true,
    val wasNetworkEnabled: Boolean = true
) {
    companion object {
        /** Shown as a toast, after which the switch keeps its old value. */
        const val ACTION_ENABLE_SWITCH_SET_OLD_VALUE = true
    }
}
