package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.meltarix.portal.android.designsystem.foundation.layout.FillGap
import com.meltarix.portal.android.onlinestorage.moments.validation.TextFieldValue

// Shows the validation error (or nothing) on the left and the character counter on the right.
@Composable
fun MomentsErrorCounterRow(
    hasError: Boolean,
    state: CreateMoment.State
) {
    Row {
        if (hasError) {
            // The cast requires hasError to be true only when input is TextFieldValue.Error;
            // otherwise it throws ClassCastException.
            Text(text = (state.input as TextFieldValue.Error).error.getText())
        } else {
            Text(text = "")
        }
        FillGap()
        // The raw length is shown against a fixed 250 without clamping, e.g. 12 characters gives
        // "12/250".
        Text(text = "${state.input.text.length}/250")
    }
}
