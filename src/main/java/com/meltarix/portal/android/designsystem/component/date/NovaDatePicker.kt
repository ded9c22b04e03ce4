/*
 * Wraps the Material 3 DatePicker so that its title and headline slots use Nova spacing, while
 * colors and date formatting stay at the DatePickerDefaults values. The caller owns the
 * DatePickerState, and the title and headline lambdas read its displayMode and selected date. One
 * set of colors and one formatter feed both these slots and the picker itself, so they stay
 * consistent. Either slot can be switched off; null is then passed and the picker omits it.
 */
package com.meltarix.portal.android.designsystem.component.date

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing

/**
 * The default formatter and FocusRequester are remembered, so recompositions reuse the same
 * instances.
 */
@Composable
fun NovaDatePicker(
    state: DatePickerState,
    modifier: Modifier = Modifier,
    formatter: DatePickerFormatter = remember { DatePickerDefaults.dateFormatter() },
    showTitle: Boolean = true,
    showHeadline: Boolean = true,
    showModeToggle: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // This one colors instance supplies both the picker and the title and headline content colors.
    val colors = DatePickerDefaults.colors()

    // The title is padded with spacing l at the start, s at the end and m at the top. The headline
    // below uses s at the top instead.
    val title: (@Composable () -> Unit)? = if (showTitle) {
        {
            DatePickerDefaults.DatePickerTitle(
                displayMode = state.displayMode,
                modifier = Modifier.padding(
                    start = LocalNovaSpacing.current.l,
                    end = LocalNovaSpacing.current.s,
                    top = LocalNovaSpacing.current.m
                ),
                contentColor = colors.titleContentColor,
            )
        }
    } else {
        null
    }

    val headline: (@Composable () -> Unit)? = if (showHeadline) {
        {
            // The headline formats state.selectedDateMillis with the same formatter that
            // DatePicker receives, so the headline and the picker show dates in one format.
            DatePickerDefaults.DatePickerHeadline(
                selectedDateMillis = state.selectedDateMillis,
                displayMode = state.displayMode,
                dateFormatter = formatter,
                modifier = Modifier.padding(
                    start = LocalNovaSpacing.current.l,
                    end = LocalNovaSpacing.current.s,
                    top = LocalNovaSpacing.current.s
                ),
                contentColor = colors.headlineContentColor,
            )
        }
    } else {
        null
    }

    DatePicker(
        state = state,
        modifier = modifier,
        dateFormatter = formatter,
        colors = colors,
        title = title,
        headline = headline,
        showModeToggle = showModeToggle,
        focusRequester = focusRequester,
    )
}
