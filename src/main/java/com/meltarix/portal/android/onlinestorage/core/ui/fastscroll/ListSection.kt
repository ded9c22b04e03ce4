package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import com.meltarix.portal.android.lib.string.StringValue

/**
 * Represents a section in a fast-scrollable list.
 *
 * - [title]: Section title
 * - [bubbleTitle]: Label for the fast-scroll bubble
 * - [legendLabel]: Optional label for the legend
 * - [sectionIndex]: Index of the section
 */
data class ListSection(
    val title: StringValue,
    val bubbleTitle: StringValue.Text,
    val legendLabel: StringValue.Text?,
    val sectionIndex: Int,
)
