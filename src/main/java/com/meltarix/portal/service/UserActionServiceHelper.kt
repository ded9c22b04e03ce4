package com.meltarix.portal.service

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.core.controller.rest.PushManager

/**
 * Hands the account preferences and the push manager to the code that reacts to the user's
 * actions (entering an account, logging in).
 */
class UserActionServiceHelper(
    val pushManager: PushManager,
    val preferences: Preferences
)
