/*
 * Stores one OnboardingFlavor per account in a private SharedPreferences file, under a key built
 * from the account UUID. setFlavor writes the enum constant's name, and getFlavor reads that name
 * back and maps it to the enum again.
 */
package com.meltarix.portal.android.mail.login.onboarding

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor

/**
 * Manages saving Onboarding Flavors.
 */
class OnboardingFlavorManager(private val context: Context) {

    private fun getFlavorKeyFor(uuid: String): String = "onboardingFlavor_$uuid"

    /**
     * Persists the [OnboardingFlavor] in shared preferences.
     */
    fun setFlavor(flavor: OnboardingFlavor?, accountUuid: String?) {
        // A null UUID leaves no key to store under, so the call does nothing.
        if (accountUuid == null) {
            return
        }

        val key = getFlavorKeyFor(accountUuid)
        val persistentStorage = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        persistentStorage.edit {
            // Putting a null string removes the entry, so a null flavor clears what was saved for
            // the account.
            putString(key, flavor?.name)
        }
    }

    /**
     * Retrieves the [OnboardingFlavor] from persistent storage.
     *
     * @return The [OnboardingFlavor] if set.
     */
    fun getFlavor(accountUuid: String): OnboardingFlavor? {
        val key = getFlavorKeyFor(accountUuid)
        val persistentStorage = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // A stored name that matches no enum constant gives null instead of letting valueOf throw.
        return persistentStorage.getString(key, null)?.let { flavor ->
            runCatching { OnboardingFlavor.valueOf(flavor) }.getOrNull()
        }
    }

    companion object {
        private const val PREFS_NAME = "AndroidMail.OnboardingFlavor"
    }
}
