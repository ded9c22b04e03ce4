package com.meltarix.portal.account

/**
 * Keeps a reference to the Preferences passed at construction.
 */
class AccountCapabilities(
    @JvmField val preferences: Preferences,
)
