package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage

/**
 * The attention messages the cloud module can show on its tab. The onboarding dot (id 601) is the
 * one the host dismisses for the module; it does not expire.
 */
enum class AttentionMessages(val attentionMessage: AttentionMessage) {
    ONBOARDING_DOT(
        AttentionMessage(
            priority = AttentionMessage.Priority.LOW,
            type = AttentionMessage.Type.CLOUD_TAB,
            id = 601,
            expirationDate = Long.MAX_VALUE,
        ),
    ),
}
