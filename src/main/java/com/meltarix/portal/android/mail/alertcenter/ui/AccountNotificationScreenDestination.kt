package com.meltarix.portal.android.mail.alertcenter.ui

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Representation of the Account Notifications Screen Destination.
 *
 */
@Serializable
object AccountNotificationScreenDestination : NavKey
