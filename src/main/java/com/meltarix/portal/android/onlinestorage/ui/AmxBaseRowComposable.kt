/*
 * Lays out one full-width list row inside a Surface: an optional leading slot, a weighted column
 * with the title and an optional subtitle, then an optional trailing slot, from left to right.
 * Each slot is wrapped in a CompositionLocalProvider, so content that reads LocalContentColor and
 * LocalContentAlpha takes the row's contentColor and an alpha chosen by emphasized. The text slots
 * also get a style from LocalLooksTypography with line-height space trimmed. Every parameter must
 * be passed; none has a default.
 */
package com.meltarix.portal.android.onlinestorage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksTypography

/**
 * Pass null for subtitle, leading or trailing to leave that slot out entirely, along with any
 * spacing tied to it.
 */
@Composable
fun AmxBaseRow(
    title: @Composable () -> Unit,
    modifier: Modifier,
    subtitle: (@Composable () -> Unit)?,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    shape: Shape,
    emphasized: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    padding: PaddingValues,
) {

    // The merging semantics modifier comes first, so accessibility services treat the whole row as
    // one node; the caller's modifier follows it, with fillMaxWidth added at its end.
    Surface(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .then(modifier.fillMaxWidth()),
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
    ) {
        // The padding sits inside the Surface, so the shape and background also cover the padded
        // area.
        Row(
            modifier = Modifier.padding(padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16.dp end gap is only added when leading is present, so without it the titles
            // start right at the row's padding edge.
            if (leading != null) {
                // leading icon:
                Box(
                    modifier = Modifier.padding(end = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // When emphasized is true the alpha is full; when false it is the disabled
                    // alpha, so a non-emphasized row looks dimmed in every slot.
                    val iconAlpha = if (emphasized) ContentAlpha.high else ContentAlpha.disabled
                    CompositionLocalProvider(
                        LocalContentAlpha provides iconAlpha,
                        LocalContentColor provides contentColor,
                    ) {
                        leading()
                    }
                }
            }

            // titles:
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // The title style comes from the LocalLooksTypography local rather than the
                // Material theme's typography.
                val titleStyle = LocalLooksTypography.current.subtitle1

                val titleAlpha = if (emphasized) ContentAlpha.high else ContentAlpha.disabled
                CompositionLocalProvider(
                    LocalContentAlpha provides titleAlpha,
                    LocalContentColor provides contentColor,
                ) {
                    // Trim.Both drops the extra line-height space above the first line and below
                    // the last, so the 4.dp spacedBy gap is the visible distance between title and
                    // subtitle.
                    ProvideTextStyle(
                        titleStyle.copy(
                            lineHeightStyle = LineHeightStyle(
                                alignment = LineHeightStyle.Alignment.Proportional,
                                trim = LineHeightStyle.Trim.Both
                            )
                        )
                    ) {
                        title()
                    }
                }

                if (subtitle != null) {
                    val subtitleStyle = LocalLooksTypography.current.body2

                    // The subtitle gets medium alpha when emphasized, one step below the title's
                    // high, so it reads as secondary; both fall to disabled otherwise.
                    val subtitleAlpha = if (emphasized) ContentAlpha.medium else ContentAlpha.disabled
                    CompositionLocalProvider(
                        LocalContentAlpha provides subtitleAlpha,
                        LocalContentColor provides contentColor,
                    ) {
                        ProvideTextStyle(
                            subtitleStyle.copy(
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Proportional,
                                    trim = LineHeightStyle.Trim.Both
                                )
                            )

                        ) {
                            subtitle()
                        }
                    }
                }
            }

            // Unlike leading, trailing gets no spacing box, so any gap before it must come from
            // the trailing content itself.
            if (trailing != null) {
                val iconAlpha = if (emphasized) ContentAlpha.high else ContentAlpha.disabled
                CompositionLocalProvider(
                    LocalContentAlpha provides iconAlpha,
                    LocalContentColor provides contentColor,
                ) {
                    trailing()
                }
            }

        }
    }
}
