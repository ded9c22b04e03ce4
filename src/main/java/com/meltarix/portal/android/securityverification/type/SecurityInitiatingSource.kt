package com.meltarix.portal.android.securityverification.type

/**
 * What started a verification: a tapped security push notification, or a prompt in the app.
 * Intents carry it by name under "initiating_source".
 */
enum class SecurityInitiatingSource {
    PUSH_NOTIFICATION,
    PROMPT,
}
