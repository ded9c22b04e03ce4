package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class MomentsEnterKeyboardAction(
    private val enabled: Boolean,
    private val analyticsHelper: AnalyticsHelper,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSubmit: () -> Unit
) : KeyboardActionHandler {

    /**
     * performDefaultAction is never called, so this replaces the IME's own action. When disabled,
     * the key press does nothing at all.
     */
    override fun onKeyboardAction(performDefaultAction: () -> Unit) {
        if (enabled) {
            val analytics = analyticsHelper.analytics
            val builder = AnalyticsExtraBuilder()
            builder.userInteraction("moments.enter", MomentsEnterExtras())
            // Logged before hiding the keyboard and submitting, so the event is recorded even if
            // onSubmit then fails.
            analytics.logEvent(
                AnalyticsEvent(
                    "moments",
                    BusinessEventType.USER_ACTION,
                    null,
                    "moments",
                    ApplicationArea.CLOUD,
                    builder.extras.toList()
                )
            )
            // A null controller just skips hiding, and the submit still runs.
            keyboardController?.hide()
            onSubmit()
        }
    }
}
