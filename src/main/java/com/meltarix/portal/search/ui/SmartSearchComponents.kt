/*
 * Shows an AI smart-search answer as a list item whose HTML text is first laid out in full,
 * measured once against a line threshold, then clamped behind a show more/less button if it ran
 * longer. Two pieces of state, both keyed on the answer text, drive this: the one-time
 * measurement, written by the text layout callback, and the user's toggle choice, written by the
 * expand button. A small disclaimer row is added for shared answers.
 */
package com.meltarix.portal.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.text.NovaHtmlText
import com.meltarix.portal.android.designsystem.compound.list.SmartSearchInfoListItem
import com.meltarix.portal.android.designsystem.icon.outlined.Ai
import com.meltarix.portal.android.designsystem.icon.outlined.ChevronDownSmall
import com.meltarix.portal.android.designsystem.icon.outlined.ChevronUpSmall
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.mail.maillist.R

@Composable
fun SmartSearchAnswerListItem(
    title: String,
    answerText: String,
    isShared: Boolean,
    modifier: Modifier = Modifier,
    lineThreshold: Int = 6,
    onLinkClick: (String) -> Unit = {},
) {
    // Because the measurement starts UNMEASURED whenever it is created or answerText changes, the
    // next layout runs with no line limit, so the count it records is the full one.
    val originalMeasurement = remember(answerText) {
        mutableStateOf(MeasurementResult.UNMEASURED)
    }
    // Unlike the measurement, the user's choice survives recreation through rememberSaveable, and
    // it resets to DID_NOTHING_YET when answerText changes.
    val userAction = rememberSaveable(answerText) {
        mutableStateOf(UserAction.DID_NOTHING_YET)
    }
    // Show everything until measured; afterwards an explicit user choice wins over the measurement.
    val isExpanded =
        if (originalMeasurement.value == MeasurementResult.UNMEASURED) {
            true
        } else if (userAction.value == UserAction.DID_NOTHING_YET) {
            // With the default threshold of 6, a 9-line answer measures TOO_BIG and starts
            // collapsed to 6 lines with a button, while a 4-line answer measures FINE and shows in
            // full with no button.
            originalMeasurement.value == MeasurementResult.FINE
        } else {
            userAction.value == UserAction.EXPAND
        }

    SmartSearchInfoListItem(
        leadingContent = {
            NovaIcon(imageVector = Ai, contentDescription = null)
        },
        modifier = modifier,
        title = {
            Text(text = title)
        },
        description = {
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.s),
                horizontalAlignment = Alignment.Start,
            ) {
                // The clamping here depends on isExpanded, so the first layout is unclamped and
                // later ones may be cut to lineThreshold lines.
                NovaHtmlText(
                    text = answerText,
                    maxLines = if (isExpanded) Int.MAX_VALUE else lineThreshold,
                    onTextLayout = { result ->
                        if (originalMeasurement.value == MeasurementResult.UNMEASURED) {
                            // Only the first layout is recorded, because later layouts run under
                            // maxLines and would report at most lineThreshold lines, which would
                            // turn TOO_BIG into FINE and remove the button; an answer of exactly
                            // lineThreshold lines counts as FINE.
                            originalMeasurement.value = if (result.multiParagraph.lineCount > lineThreshold) {
                                MeasurementResult.TOO_BIG
                            } else {
                                MeasurementResult.FINE
                            }
                        }
                    },
                    onLinkClick = onLinkClick,
                )
            }
        },
        extraContent = {
            if (originalMeasurement.value == MeasurementResult.TOO_BIG) {
                // The tap sets the opposite of what is displayed, so the first tap on a
                // default-collapsed answer stores EXPAND and later taps alternate.
                SmartSearchExpandButton(
                    expanded = isExpanded,
                    onExpandedChange = {
                        userAction.value =
                            if (isExpanded) UserAction.COLLAPSE else UserAction.EXPAND
                    },
                )
            }
            if (isShared) {
                // The disclaimer is independent of measurement and appears below the expand button
                // when both are shown.
                SmartSearchDisclaimer()
            }
        },
    )
}

@Composable
private fun SmartSearchDisclaimer() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xxs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NovaIcon(
            imageVector = Ai,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Text(
            text = stringResource(R.string.smart_search_ai_disclaimer),
            color = LocalNovaColorScheme.current.onSurface,
            style = LocalNovaTypography.current.bodySmall,
        )
    }
}

/**
 * The getter is composable, so it reads the current theme's extraSmall shape each time it is used
 * inside composition.
 */
private val MinShape @Composable get() = LocalNovaShapes.current.extraSmall

@Composable
fun SmartSearchExpandButton(expanded: Boolean, onExpandedChange: () -> Unit) {
    // Zero horizontal padding keeps the label flush with the answer text above it.
    NovaTextButton(
        shapes = ButtonDefaults.shapes(shape = MinShape),
        onClick = onExpandedChange,
        contentPadding = PaddingValues(horizontal = 0.dp),
        content = {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                if (expanded) {
                    Text(stringResource(R.string.smart_search_show_less))
                    NovaIcon(imageVector = ChevronUpSmall, contentDescription = "")
                } else {
                    Text(stringResource(R.string.smart_search_show_more))
                    NovaIcon(imageVector = ChevronDownSmall, contentDescription = "")
                }
            }
        },
    )
}

/**
 * DID_NOTHING_YET lets the measured default apply until the first tap.
 */
private enum class UserAction {
    EXPAND,
    COLLAPSE,
    DID_NOTHING_YET,
}

/**
 * UNMEASURED forces the unclamped first layout that the measurement relies on.
 */
private enum class MeasurementResult {
    UNMEASURED,
    FINE,
    TOO_BIG,
}
