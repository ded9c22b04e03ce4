package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

/** An app event as sent to the collector; [type] tells its kind. */
interface AppEventRepresentation {
    val type: String
}
