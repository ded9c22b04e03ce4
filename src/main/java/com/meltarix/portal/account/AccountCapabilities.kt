package com.meltarix.portal.account

/**
 * Keeps a private reference to the Preferences passed at construction.
 */
class AccountCapabilities(
    private val preferences: Preferences,
)
