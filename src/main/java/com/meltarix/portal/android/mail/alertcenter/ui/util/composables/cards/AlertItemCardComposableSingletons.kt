/*
 * Holds fixed sample data for previewing the alert card composable. Its one stored lambda has a
 * ColumnScope receiver, so it only runs inside a Column content block, which stacks four
 * UiAlertCardItemComposable calls with spacers between them. The first pair, both priority 5,
 * contrasts a long repeated name with an explicit ctaText in the unread state against a short name
 * on the default empty ctaText in the read state. The second pair uses priority 0 and a longer
 * concatenated body, unread then read, with different targets. Every card passes null for the
 * composable's two other arguments.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.domain.AlertState

/**
 * Declared as an object, so the preview lambda is created once when the object is first accessed,
 * and every later read returns the same instance. Because the lambda is internal, only code in the
 * same module can reach it. To add a card, insert another UiAlertCardItemComposable call together
 * with a 10.dp Spacer so the spacing stays uniform. The spacers sit only between cards, not before
 * the first card or after the last.
 */
object AlertItemCardComposableSingletons {

    /**
     * Preview content: sample alert cards separated by 10.dp spacers.
     */
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        UiAlertCardItemComposable(
            AlertItemCard(
                name = "Sicherheit Sicherheit Sicherheit Sicherheit Sicherheit",
                title = "2-Faktor-Authentifizierung",
                text = "Hinweis auf Sicherheitsfunktionen wie die „2-Faktor-Authentifizierung“, die Ihr Postfach doppelt absichert, von Ihnen aber noch nicht aktiviert wurde.",
                ctaText = "Aktivieren",
                date = "12.08.2024",
                priority = 5,
                state = AlertState.UNREAD,
                target = "test target 1"
            ),
            null,
            null
        )

        Spacer(modifier = Modifier.height(10.dp))

        UiAlertCardItemComposable(
            AlertItemCard(
                name = "Sicherheit",
                title = "2-Faktor-Authentifizierung",
                text = "Hinweis auf Sicherheitsfunktionen wie die „2-Faktor-Authentifizierung“, die Ihr Postfach doppelt absichert, von Ihnen aber noch nicht aktiviert wurde.",
                date = "12.08.2024",
                priority = 5,
                state = AlertState.READ,
                target = "test target"
            ),
            null,
            null
        )

        Spacer(modifier = Modifier.height(10.dp))

        UiAlertCardItemComposable(
            AlertItemCard(
                name = "Account",
                title = "E-Mail Speicher fast voll",
                text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, " +
                    "sed diam voluptua. At ver.",
                date = "02.07.2024",
                priority = 0,
                state = AlertState.UNREAD,
                target = "test target 2"
            ),
            null,
            null
        )

        Spacer(modifier = Modifier.height(10.dp))

        UiAlertCardItemComposable(
            AlertItemCard(
                name = "Account",
                title = "E-Mail Speicher fast voll",
                text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, " +
                    "sed diam voluptua. At ver.",
                date = "02.07.2024",
                priority = 0,
                state = AlertState.READ,
                target = "test target"
            ),
            null,
            null
        )
    }
}
