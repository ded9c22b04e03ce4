/*
 * Reads permissionServiceUri from a PacExposer. Any other input throws ClassCastException at the
 * cast.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.rest.PacExposer

class PermissionServiceUriMapper : (Any) -> String? {
    override fun invoke(pacExposer: Any) =
        (pacExposer as PacExposer).permissionServiceUri
}
