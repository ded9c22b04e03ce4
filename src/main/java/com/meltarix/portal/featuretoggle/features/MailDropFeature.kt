/*
 * A feature toggle whose enabled state is read from MailDropFeatureConfig's isEnabled flow.
 * Availability checks throw, and the override is always false.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.maildrop.config.MailDropFeatureConfig
import com.meltarix.portal.featuretoggle.Feature

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class MailDropFeature(
    private val config: MailDropFeatureConfig,
) : Feature {

    override fun isAvailableForAccount(account: Account): Boolean {
        throw RuntimeException("This function should not be use, use isEnabledByConfig()")
    }

    override fun isEnabledByConfig(): Boolean {
        return runBlocking {
            // firstOrNull gives null if the flow completes empty, and the elvis turns that null
            // into false. runBlocking holds the caller until then.
            config.isEnabled().firstOrNull() ?: false
        }
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
