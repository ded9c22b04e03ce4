/*
 * Builds an optional Intent for premium provisioning, either by suspending or by blocking the
 * calling thread, where null means no screen to open.
 */
package com.meltarix.portal.android.mail.premium.provision

import android.content.Context
import android.content.Intent

interface PremiumProvisionNavigationFactory {
    suspend fun createIntent(context: Context): Intent?
    fun createIntentBlocking(context: Context): Intent?
}
