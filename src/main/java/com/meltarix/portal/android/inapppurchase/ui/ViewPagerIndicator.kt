/*
 * Draws a centered row of round page dots, one per page. The selected dot is filled with the
 * theme's secondary text color and animated to 1.5 times its size. The other dots are hollow rings
 * in that same color. When count is 1 or less no dots are drawn, but the row keeps its fixed
 * height.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme

@Composable
@Preview(widthDp = 200, heightDp = 100, showBackground = true)
private fun PreviewViewPagerIndicator() {
    LooksTheme(brand = LooksBrand.GMX) {
        ViewPagerIndicator(count = 3, selectedIndex = 1)
    }
}

@Composable
internal fun ViewPagerIndicator(count: Int, selectedIndex: Int) {
    val padding = 11.dp
    // With a 9dp dot, the row is 9 × 1.5 + 16 = 29.5dp tall.
    val indicatorSize = 9.dp
    // room for the enlarged selected indicator
    val height = (indicatorSize * 1.5f + 16.dp)
    Row(
        modifier = Modifier.height(height).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (count > 1) {
            val targetColor = LooksTheme.colors.textColorSecondary
            // Maps each fill color to the other one, so a dot's border is always the opposite of
            // its fill: a filled dot gets a transparent border, and a transparent dot gets a
            // colored ring.
            val colorMap = mapOf(targetColor to Color.Transparent, Color.Transparent to targetColor)
            // Each dot keeps its own animated scale, so when selectedIndex changes the old dot
            // shrinks while the new one grows. If selectedIndex is out of range, every dot stays
            // hollow.
            repeat(count) { index ->
                val scale by animateFloatAsState(if (index == selectedIndex) 1.5f else 1.0f)
                val color = if (index == selectedIndex) targetColor else Color.Transparent
                val borderColor = colorMap.getValue(color)
                Box(
                    modifier = Modifier
                        .scale(scale)
                        .size(indicatorSize)
                        .border(width = 1.dp, color = borderColor, shape = CircleShape)
                        .background(color, CircleShape)
                )
                // An 11dp gap follows each dot, including the last one.
                Spacer(modifier = Modifier.padding(end = padding))
            }
        }
    }
}
