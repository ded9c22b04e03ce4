package com.meltarix.portal.android.designsystem.component.dot

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

@Composable
fun NovaDot(modifier: Modifier) {
    // Read the color here during composition, because composition locals cannot be read inside the
    // drawBehind lambda, which runs at draw time.
    val primary = LocalNovaColorScheme.current.primary
    // The dot is built on the modifier argument, so the caller's modifier is applied.
    Spacer(
        modifier = modifier
            .size(8.dp)
            .drawBehind {
                // With no radius given, the circle uses half the smaller side, so it fills the 8
                // dp box as a 4 dp radius dot.
                drawCircle(color = primary)
            },
    )
}
