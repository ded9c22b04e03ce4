package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import dagger.Lazy

/**
 * The OneInbox ramp-up: the remote configuration's FEATURE_ONE_INBOX_RAMP_UP flag beside the smart
 * inbox permissions. Its users read neither yet.
 */
class OneInboxRampUpManager(
    private val preferences: Lazy<SharedPreferences>,
    private val smartInboxPermissionStore: SmartInboxPermissionStore
)
