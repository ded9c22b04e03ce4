package com.meltarix.portal.apps.android.core.analytics.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsExtraScope
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

/**
 * This helper provides a [DisposableEffect] to make Analytics usable in Composables.
 *
 * Use it by calling [ProvideAnalytics] in the entry point of your app.
 * This will provide the helper to the composition chain.
 *
 * Your analytics helper class should extend [AnalyticsHelper].
 * Any composition can make use of [TrackScreenViewEvent] to trigger a [Business Event][BusinessEventType.SCREEN_VIEW].
 */
val LocalAnalyticsHelper = staticCompositionLocalOf<AnalyticsHelper> {
    // Reading LocalAnalyticsHelper.current outside a ProvideAnalytics block throws, so a missing
    // provider fails on first use instead of silently dropping events.
    throw IllegalStateException("AnalyticsHelper is not provided")
}

@Composable
fun ProvideAnalytics(helper: AnalyticsHelper, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAnalyticsHelper provides helper, content = content)
}

@Composable
fun TrackScreenViewEvent(screenName: String) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val extras: AnalyticsExtraScope.() -> Unit = remember {
        {}
    }

    // Keyed on screenName, so the event is logged once on entering composition and again only when
    // screenName changes, not on every recomposition.
    DisposableEffect(screenName) {
        val builder = AnalyticsExtraBuilder()
        // Every screen view carries EventType(0), added before any caller extras.
        builder.extras.add(EventType(0))
        extras(builder)
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                screenName,
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                builder.extras.filterIsInstance<AdditionalTracking2Info>(),
            )
        )

        // DisposableEffect must return an onDispose result; nothing is undone when the screen
        // leaves composition.
        onDispose { }
    }
}
