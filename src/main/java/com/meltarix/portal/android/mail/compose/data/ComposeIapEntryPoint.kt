package com.meltarix.portal.android.mail.compose.data

/**
 * The places of the compose screen that can offer an in-app purchase.
 */
enum class ComposeIapEntryPoint {
    COMPOSE_ATTACHMENT_SIZE,
    COMPOSE_STORAGE_FULL,
}
