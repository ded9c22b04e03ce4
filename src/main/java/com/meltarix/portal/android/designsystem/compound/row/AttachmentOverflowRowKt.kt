/*
 * Builds a row of attachment chips with an overflow indicator. The content lambda runs against a
 * scope that collects Attachment items, and these items fill the first slot of a two-slot Layout.
 * The indicator fills the second slot and reads the shared AttachmentOverflowItemState.
 * OverflowMeasurePolicy receives the saved row counts, that indicator state and the xs spacing.
 */
package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing

/**
 * Row of attachments with an overflow indicator, measured by [OverflowMeasurePolicy]
 */
@Composable
fun AttachmentOverflowRow(
    modifier: Modifier = Modifier,
    overflowIndicator: @Composable (state: AttachmentOverflowItemState) -> Unit = { AttachmentOverflowIndicator(it) },
    content: AttachmentRowScope.() -> Unit
) {
    // Keeps the latest content lambda, so the derived scope below always runs the newest one.
    val updatedContent by rememberUpdatedState(content)
    // The derived state reads updatedContent, so a new content lambda builds a fresh scope and
    // item list instead of appending to the old one.
    val attachmentRowScope: AttachmentRowScopeImpl by remember { derivedStateOf { AttachmentRowScopeImpl().also(updatedContent) } }
    val overflowItemState = remember { AttachmentOverflowItemState() }
    // The custom Saver keeps both counts across configuration changes.
    val attachmentRowImpl = rememberSaveable(saver = AttachmentOverflowRowImpl.Saver) { AttachmentOverflowRowImpl() }
    val spacing = LocalNovaSpacing.current.xs
    // The policy is keyed only on the row state object, so it is reused across recompositions.
    val measurePolicy = remember(attachmentRowImpl) { OverflowMeasurePolicy(attachmentRowImpl, overflowItemState, spacing) }

    // First content holds the attachments, second one the overflow indicator
    Layout(
        contents = listOf<@Composable () -> Unit>(
            { attachmentRowScope.items.forEach { it.Content() } },
            { overflowIndicator(overflowItemState) }
        ),
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
