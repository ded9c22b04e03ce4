package com.meltarix.portal.android.looksui.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meltarix.portal.android.looksui.LooksBrand

/**
 * Shows the effect of one [Type] property on different brands.
 * @param brands List of brands which should be shown as different columns in the grid.
 * @param Type Defines on which property the UI should be displayed to create a grid.
 * @param types List of different values which should be displayed grouped.
 * @param content Content taking the current type and brand as parameters, displays the type effect on specific brand.
 * @param typeTitle Displays a title for a group, meaning multiple brands.
 * @param modifier The modifier to be applied to the component.
 */
@Composable
fun <Type> LooksGridPreview(
    brands: List<LooksBrand> = LooksBrand.entries,
    types: List<Type> = emptyList(),
    content: @Composable (type: Type, brand: LooksBrand) -> Unit,
    typeTitle: @Composable (type: Type) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier) {
        // One column for the type titles plus one per brand, so four brands give five columns.
        // Cells fill row by row, so every row must add exactly this many items or later rows
        // shift.
        LazyVerticalGrid(
            columns = GridCells.Fixed(brands.size + 1),
            modifier = Modifier.padding(GridSpacing),
            verticalArrangement = Arrangement.spacedBy(GridSpacing * 2),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Empty top-left cell above the type titles column
            item {
                Spacer(Modifier.size(6.dp))
            }
            brands.forEach { brand ->
                item {
                    Text(brand.name, fontSize = BrandsFontSize, textAlign = TextAlign.Center)
                }
            }
            // Each type fills one full row: its title, then one cell per brand. With no types,
            // only the header row is shown.
            types.forEach { type ->
                item { typeTitle(type) }
                // Brands are iterated in the same order as the header, so each cell sits under its
                // brand's name.
                brands.forEach { lookAndFeel ->
                    item { content(type, lookAndFeel) }
                }
            }
        }
    }
}

/**
 * Used as the grid padding and, doubled to 16 dp, as the gap between rows.
 */
private val GridSpacing = 8.dp

private val BrandsFontSize = 10.sp
