/*
 * Exception whose nullable message and cause go straight to Exception unchanged.
 */
package com.meltarix.portal.ui.permissionPlayOut

class PermissionPlayOutException(
    message: String?,
    cause: Throwable?,
) : Exception(
    message,
    cause,
)
