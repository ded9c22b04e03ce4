package com.meltarix.portal.android.mail.login.application

import com.google.android.play.core.appupdate.AppUpdateManager
import com.meltarix.portal.android.mail.tracking.Tracker
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The app-update collaborators that the login component hands to its login screens.
 */
class ForceAppUpdateHelper(
    val appUpdateManager: AppUpdateManager,
    val dispatcher: CoroutineDispatcher,
    val tracker: Tracker,
)
