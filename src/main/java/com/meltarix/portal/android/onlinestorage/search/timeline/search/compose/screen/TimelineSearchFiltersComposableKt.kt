/*
 * Draws a wrapping row of timeline search filter chips: one media type chip with a dropdown and
 * two date chips that each open a date picker dialog. The filter state is held by the caller, and
 * each change is sent back as a copy of the incoming TimelineSearchFilterState through
 * onStateChanged. The chips only update once the caller stores that copy and passes it back in.
 * Each chip keeps only its own open/closed flag. FilterDatePickerDialog turns nullable bounds into
 * an inclusive millisecond range, and that range both limits the selectable days and checks the
 * initial and confirmed values.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.component.chip.NovaFilterChip
import com.meltarix.portal.android.designsystem.component.date.NovaDatePicker
import com.meltarix.portal.android.designsystem.component.date.NovaDatePickerDialog
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenu
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenuItem
import com.meltarix.portal.android.designsystem.component.toggle.NovaCheckbox
import com.meltarix.portal.android.designsystem.icon.outlined.ChevronDownSmall
import com.meltarix.portal.android.designsystem.icon.outlined.Photos
import com.meltarix.portal.android.designsystem.icon.outlined.PlayCircle
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchFilterState.MediaType.PHOTOS
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchFilterState.MediaType.VIDEOS
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Holds no state of its own: each chip callback copies the incoming state with only the changed
 * fields replaced.
 */
@Composable
fun TimelineSearchFilters(
    state: TimelineSearchFilterState,
    onStateChanged: (TimelineSearchFilterState) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = LocalNovaSpacing.current

    // FlowRow moves chips onto a new line when the width runs out, with spacing.s between chips
    // and spacing.xs between lines.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(spacing.m),
        horizontalArrangement = Arrangement.spacedBy(spacing.s),
        verticalArrangement = Arrangement.spacedBy(spacing.xs),
    ) {
        MediaTypeFilterChip(
            type = state.mediaType,
            onTypeSelected = { onStateChanged(state.copy(mediaType = it)) },
        )

        // A new start date keeps the end date only when either one is null or end >= start. For
        // example, with end 1000 and new start 2000 the end is cleared, while clearing the start
        // (null) keeps any end. The start picker is capped at the current end date, or at
        // state.maxDateMs when there is no end date.
        DateFilterChip(
            dateMillis = state.startDateMs,
            labelRes = R.string.cloud_timeline_search_from,
            dateFormatRes = R.string.cloud_timeline_search_from_date,
            onDateSelected = { startDateMs ->
                val endDateMs = state.endDateMs.takeIf { endDateMs ->
                    startDateMs == null || endDateMs == null || endDateMs >= startDateMs
                }
                onStateChanged(state.copy(startDateMs = startDateMs, endDateMs = endDateMs))
            },
            maxDateMillis = state.endDateMs ?: state.maxDateMs,
        )

        // The end picker cannot go below the start date or above state.maxDateMs, and a new end
        // date is stored without touching the start date.
        DateFilterChip(
            dateMillis = state.endDateMs,
            labelRes = R.string.cloud_timeline_search_to,
            dateFormatRes = R.string.cloud_timeline_search_to_date,
            onDateSelected = {
                onStateChanged(state.copy(endDateMs = it))
            },
            minDateMillis = state.startDateMs,
            maxDateMillis = state.maxDateMs,
        )
    }
}

/**
 * The chip counts as selected whenever a type is set, and tapping it only opens the menu; choosing
 * happens in the dropdown below.
 */
@Composable
fun MediaTypeFilterChip(
    type: TimelineSearchFilterState.MediaType?,
    onTypeSelected: (TimelineSearchFilterState.MediaType?) -> Unit,
) {
    // Kept with remember, so the menu's open flag survives recomposition but resets if the chip
    // leaves composition.
    var expanded by remember { mutableStateOf(false) }
    Box {
        NovaFilterChip(
            selected = type != null,
            onClick = { expanded = true },
            label = {
                when (type) {
                    PHOTOS -> {
                        Text(text = stringResource(R.string.cloud_timeline_search_media_type_photos))
                    }

                    VIDEOS -> {
                        Text(text = stringResource(R.string.cloud_timeline_search_media_type_videos))
                    }

                    null -> {
                        // no-op
                    }
                }
            },
            leadingIcon = when (type) {
                // With no type selected, the chip shows no leading icon.
                null -> null

                PHOTOS -> {
                    {
                        NovaIcon(
                            Photos,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                    }
                }

                VIDEOS -> {
                    {
                        NovaIcon(
                            PlayCircle,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                    }
                }
            },
            trailingIcon = { FilterDropdownIcon() }
        )
        NovaDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Picking the type that is already active passes null, so each item toggles. With
            // PHOTOS active, tapping PHOTOS clears the filter and tapping VIDEOS switches to it.
            // The menu closes after any pick.
            TimelineSearchFilterState.MediaType.entries.forEach { mediaType ->
                NovaDropdownMenuItem(
                    onClick = {
                        onTypeSelected(if (type == mediaType) null else mediaType)
                        expanded = false
                    },
                    text = {
                        val label = when (mediaType) {
                            // These when branches, like the ones for the chip label and icon
                            // above, list each MediaType constant, so a new constant needs a
                            // branch in each of them.
                            PHOTOS -> stringResource(R.string.cloud_timeline_search_media_type_photos)
                            VIDEOS -> stringResource(R.string.cloud_timeline_search_media_type_videos)
                        }
                        Text(
                            text = label,
                            style = LocalNovaTypography.current.labelLarge,
                        )
                    },
                    trailingIcon = {
                        NovaCheckbox(
                            checked = type == mediaType,
                        )
                    },
                )
            }
        }
    }
}

/**
 * A null minDateMillis or maxDateMillis means no bound on that side. maxDateMillis has no default,
 * so every caller must decide it, even if only by passing null.
 */
@Composable
fun DateFilterChip(
    dateMillis: Long?,
    @StringRes labelRes: Int,
    @StringRes dateFormatRes: Int,
    onDateSelected: (Long?) -> Unit,
    minDateMillis: Long? = null,
    maxDateMillis: Long?,
) {
    var showPicker by remember { mutableStateOf(false) }
    // Tapping the chip toggles the dialog, and the dialog also closes itself through onDismiss.
    NovaFilterChip(
        selected = dateMillis != null,
        onClick = { showPicker = !showPicker },
        label = {
            val label = if (dateMillis == null) {
                stringResource(labelRes)
            } else {
                // Formatted in UTC to match the picker, which reports each day as UTC midnight
                // millis. Using the local zone instead could show the previous day west of UTC.
                // For example, 0 ms formats as 01.01.1970, and Locale.ROOT keeps the digits the
                // same in every locale.
                val date = Instant.ofEpochMilli(dateMillis)
                    .atZone(ZoneOffset.UTC)
                    .toLocalDate()
                    .format(DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.ROOT))
                // The formatted date is passed as the format argument of dateFormatRes.
                stringResource(dateFormatRes, date)
            }

            Text(
                text = label,
                style = LocalNovaTypography.current.labelLarge,
            )
        },
        trailingIcon = { FilterDropdownIcon() }
    )

    // The dialog is only composed while open, so its picker state is created again on each opening
    // from the current dateMillis.
    if (showPicker) {
        FilterDatePickerDialog(
            dateMillis,
            minDateMillis,
            maxDateMillis,
            onDateSelected,
            onDismiss = { showPicker = false },
        )
    }
}

@Composable
fun FilterDropdownIcon() {
    // Has no content description, so screen readers treat the chevron as decoration.
    NovaIcon(
        ChevronDownSmall,
        contentDescription = null,
        tint = LocalNovaColorScheme.current.onSurfaceVariant,
    )
}

/**
 * Shows a picker limited to an inclusive range and reports a chosen date, null for clear, or
 * nothing on cancel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterDatePickerDialog(
    dateMillis: Long?,
    minDateMillis: Long?,
    maxDateMillis: Long?,
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Missing bounds become the Long extremes, so the range check below needs no null cases.
    val minDateMillis = minDateMillis ?: Long.MIN_VALUE
    val maxDateMillis = maxDateMillis ?: Long.MAX_VALUE
    // Keyed on both bounds, so a new SelectableDates object is only made when a bound changes.
    val selectableDates = remember(minDateMillis, maxDateMillis) {
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return minDateMillis <= utcTimeMillis && utcTimeMillis <= maxDateMillis
            }
        }
    }

    // A stored date outside the range is dropped. For example, a date of 5000 with a max of 4000
    // opens the picker with no selection rather than an invalid one.
    val initialDateMillis = dateMillis?.takeIf { selectableDates.isSelectableDate(it) }

    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDateMillis,
        selectableDates = selectableDates,
    )

    // The selection is checked against the range again; if it is null or outside the range, Apply
    // is disabled.
    val selectedDateMillis = datePickerState.selectedDateMillis?.takeIf {
        selectableDates.isSelectableDate(it)
    }

    // Apply reports the checked selection and closes, Clear reports null and closes, and Cancel
    // closes without calling onDateSelected.
    NovaDatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            NovaTextButton(
                onClick = {
                    selectedDateMillis?.let { onDateSelected(it) }
                    onDismiss()
                },
                enabled = selectedDateMillis != null
            ) {
                Text(text = stringResource(R.string.cloud_timeline_search_apply))
            }
        },
        // Clears the filter date
        leadingButton = {
            NovaTextButton(
                onClick = {
                    onDateSelected(null)
                    onDismiss()
                },
            ) {
                Text(text = stringResource(R.string.cloud_timeline_search_clear))
            }
        },
        dismissButton = {
            NovaTextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.timeline_search_cancel))
            }
        },
    ) {
        // Vertical scrolling lets the picker stay usable when it is taller than the space the
        // dialog has.
        NovaDatePicker(
            state = datePickerState,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        )
    }
}
