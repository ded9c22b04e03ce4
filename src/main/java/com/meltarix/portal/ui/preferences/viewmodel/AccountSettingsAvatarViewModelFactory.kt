/*
 * Builds AccountSettingsAvatarViewModel for ViewModelProvider, passing the five dependencies it
 * was given to each new instance.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cloud.CloudPlugin
import com.meltarix.portal.ui.preferences.CameraHelper

class AccountSettingsAvatarViewModelFactory(
    private val tracker: Tracker,
    private val accountManager: AccountManager,
    private val cloudPlugin: CloudPlugin,
    private val accountAvatarRepository: AccountAvatarRepository,
    private val cameraHelper: CameraHelper
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T =
        if (c.isAssignableFrom(AccountSettingsAvatarViewModel::class.java)) {
            AccountSettingsAvatarViewModel(tracker, accountManager, cloudPlugin, accountAvatarRepository, cameraHelper) as T
        } else {
            // Any unrelated class fails here instead of returning an instance of the wrong type.
            throw IllegalArgumentException("Only AccountSettingsAvatarViewModel can be created by this factory")
        }
}
