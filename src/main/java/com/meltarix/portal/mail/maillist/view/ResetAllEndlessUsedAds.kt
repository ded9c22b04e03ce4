/*
 * Cleans up all endless ads through endlessIbaApi, but does nothing when the endless IBA feature
 * is disabled.
 */
package com.meltarix.portal.mail.maillist.view

import timber.log.Timber

internal suspend fun MailListFragmentViewModel.resetAllEndlessUsedAds() {
    if (isEndlessIbaFeatureDisabled()) return
    Timber.d("loadEndlessIba: delete all expired and set ads as unused ALL")
    endlessIbaApi.cleanUpAllEndlessAds()
}
