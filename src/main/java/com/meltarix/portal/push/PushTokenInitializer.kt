/*
 * Holds the dependencies StoredTokenUpdater reads. The Lazy wrappers create the push preferences
 * and the registrar only on the first get().
 */
package com.meltarix.portal.push

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.core.restmail.RESTPushRegistrar

import dagger.Lazy

class PushTokenInitializer(
    implWrapper: FirebaseMessagingWrapperImpl,
    val firebasePushPreferences: Lazy<FirebasePushPreferences>,
    val restPushRegistrar: Lazy<RESTPushRegistrar>,
    val preferences: Preferences
)
