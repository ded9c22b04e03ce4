/*
 * Shows a voucher as an assist chip whose label row holds a truncated name, the voucher code in
 * the primary color and, when the voucher is close to expiry, a small countdown badge. Taps go to
 * onClick. Spacing, shapes, colors and text styles are all read from the Nova theme locals while
 * composing.
 */
package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.R
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

/**
 * remainingDays only decides whether the badge appears and what it says.
 */
class VoucherAttachment(
    val label: String,
    val voucherCode: String,
    val remainingDays: Int,
    val onClick: () -> Unit,
) : Attachment {
    @Composable
    override fun Content() {
        // The Absolute.SpaceAround arrangement and the xs horizontal padding replace the chip
        // defaults; there is no leading icon, and only the border color comes from the theme.
        AssistChip(
            onClick = onClick,
            horizontalArrangement = Arrangement.Absolute.SpaceAround,
            contentPadding = PaddingValues(horizontal = LocalNovaSpacing.current.xs),
            label = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xxs),
                ) {
                    // Only the name is width-capped, at 85 dp with a one-line ellipsis; the code
                    // Text below has no width cap or overflow setting.
                    Text(
                        modifier = Modifier.sizeIn(maxWidth = 85.dp),
                        text = label,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalNovaTypography.current.labelLarge,
                    )
                    Text(
                        text = voucherCode,
                        color = LocalNovaColorScheme.current.primary,
                        style = LocalNovaTypography.current.labelLarge,
                    )
                    // 0..<4 is the half-open range 0, 1, 2, 3, so for example 4 or -1 shows no
                    // badge at all.
                    if (remainingDays in 0..<4) {
                        // A count of zero uses the today string, so zero never reaches the plural
                        // resource.
                        val daysText = if (remainingDays == 0) {
                            stringResource(R.string.today)
                        } else {
                            // remainingDays is passed twice: first as the quantity that picks the
                            // plural form under the locale's rules, then as the format argument,
                            // so 3 selects the form for three and inserts the number 3.
                            pluralStringResource(
                                R.plurals.days,
                                remainingDays,
                                remainingDays,
                            )
                        }
                        // background is applied before padding, so the colored extraSmall shape
                        // also covers the xxs side padding around the text.
                        Text(
                            modifier = Modifier
                                .background(
                                    LocalNovaColorScheme.current.successContainer,
                                    shape = LocalNovaShapes.current.extraSmall,
                                )
                                .padding(horizontal = LocalNovaSpacing.current.xxs),
                            text = daysText,
                            color = LocalNovaColorScheme.current.onSuccessContainer,
                            style = LocalNovaTypography.current.labelSmall,
                        )
                    }
                }
            },
            colors = AssistChipDefaults.assistChipColors(),
            border = AssistChipDefaults.assistChipBorder(enabled = true, borderColor = LocalNovaColorScheme.current.outline),
        )
    }
}
