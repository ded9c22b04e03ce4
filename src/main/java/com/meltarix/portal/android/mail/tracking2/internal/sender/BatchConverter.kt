package com.meltarix.portal.android.mail.tracking2.internal.sender

import com.fasterxml.jackson.databind.ObjectMapper

internal object BatchConverter {
    @JvmField
    val objectMapper = ObjectMapper()
}
