package com.meltarix.portal.android.mail.alertcenter.ui

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Representation of the Archived Notifications Destination.
 */
@Serializable
object ArchivedNotificationScreenDestination : NavKey
