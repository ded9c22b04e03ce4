package com.meltarix.portal.android.mail.compose.ui.dialog

import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint

/**
 * The two quota dialogs of compose: the in-app purchase entry point each offers, and the campaign
 * its tracking label names when no in-app purchase is offered.
 */
enum class QuotaUsecase(val iapEntryPoint: ComposeIapEntryPoint, val campaign: String) {
    ATTACHMENT_SIZE(ComposeIapEntryPoint.COMPOSE_ATTACHMENT_SIZE, "compose_attachment_size"),
    STORAGE_FULL(ComposeIapEntryPoint.COMPOSE_STORAGE_FULL, "compose_storage_full"),
}
