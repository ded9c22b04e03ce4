package com.meltarix.portal.ui.smartinbox

/**
 * By default the error is shown as a toast and the network counts as enabled.
 */
class PermissionError(
    val stringRes: Int,
    val shouldBeInToast: Boolean = true,
    val wasNetworkEnabled: Boolean = true
)
