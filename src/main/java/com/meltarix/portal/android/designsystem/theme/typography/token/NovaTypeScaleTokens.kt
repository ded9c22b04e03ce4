/*
 * Defines the Nova type scale as computed properties: for each Material role it gives a font
 * family, a regular and an emphasized weight, a size, a line height and a tracking. Families and
 * weights are chained from role to role, so most getters return another getter's result, and the
 * chains end at NovaTypefaceTokens. Because these are getters with no stored state, they can refer
 * to properties declared further down, and each access walks its chain again.
 */
package com.meltarix.portal.android.designsystem.theme.typography.token

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object NovaTypeScaleTokens {
    /**
     * Through the Font links, every Display and Headline role and TitleLarge resolve to FontBrand.
     */
    val DisplayLargeFont: FontFamily
        get() = NovaTypefaceTokens.FontBrand

    /**
     * Resolves through BodySmall, BodyMedium, BodyLarge, TitleSmall, DisplaySmall, HeadlineSmall,
     * TitleMedium, TitleLarge, HeadlineMedium, HeadlineLarge and DisplayMedium to WeightRegular;
     * the emphasized twin follows a similar path to WeightMedium. A link that pointed back into
     * its own chain would recurse until the stack overflows.
     */
    val DisplayLargeWeight: FontWeight
        get() = BodySmallWeight

    val DisplayLargeWeightEmphasized: FontWeight
        get() = BodySmallWeightEmphasized

    val DisplayLargeSize: TextUnit
        get() = 57.0.sp

    /**
     * Every line height in this scale is 1.5 times the size, rounded up: 57 × 1.5 = 85.5 gives 86,
     * 11 × 1.5 = 16.5 gives 17, and the other sizes multiply exactly, as 24 gives 36.
     */
    val DisplayLargeLineHeight: TextUnit
        get() = 86.0.sp

    /**
     * This is the only negative tracking in the scale, tightening the largest display text by a
     * quarter sp.
     */
    val DisplayLargeTracking: TextUnit
        get() = (-0.25).sp

    val DisplayMediumFont: FontFamily
        get() = DisplayLargeFont

    /**
     * This is the root of the regular-weight chain. Every role's plain weight except the three
     * Label roles resolves here to FontWeight.Normal, so changing it changes all of them.
     */
    val DisplayMediumWeight: FontWeight
        get() = NovaTypefaceTokens.WeightRegular

    /**
     * Likewise, every emphasized weight except the Label roles resolves here to FontWeight.Medium.
     */
    val DisplayMediumWeightEmphasized: FontWeight
        get() = NovaTypefaceTokens.WeightMedium

    val DisplayMediumSize: TextUnit
        get() = 45.0.sp

    val DisplayMediumLineHeight: TextUnit
        get() = 68.0.sp

    val DisplayMediumTracking: TextUnit
        get() = 0.0.sp

    val DisplaySmallFont: FontFamily
        get() = DisplayMediumFont

    val DisplaySmallWeight: FontWeight
        get() = HeadlineSmallWeight

    val DisplaySmallWeightEmphasized: FontWeight
        get() = HeadlineSmallWeightEmphasized

    val DisplaySmallSize: TextUnit
        get() = 36.0.sp

    val DisplaySmallLineHeight: TextUnit
        get() = 54.0.sp

    val DisplaySmallTracking: TextUnit
        get() = 0.0.sp

    val HeadlineLargeFont: FontFamily
        get() = DisplaySmallFont

    val HeadlineLargeWeight: FontWeight
        get() = DisplayMediumWeight

    val HeadlineLargeWeightEmphasized: FontWeight
        get() = DisplayMediumWeightEmphasized

    val HeadlineLargeSize: TextUnit
        get() = 28.0.sp

    val HeadlineLargeLineHeight: TextUnit
        get() = 42.0.sp

    val HeadlineLargeTracking: TextUnit
        get() = 0.0.sp

    val HeadlineMediumFont: FontFamily
        get() = HeadlineLargeFont

    val HeadlineMediumWeight: FontWeight
        get() = HeadlineLargeWeight

    val HeadlineMediumWeightEmphasized: FontWeight
        get() = HeadlineLargeWeightEmphasized

    val HeadlineMediumSize: TextUnit
        get() = 24.0.sp

    val HeadlineMediumLineHeight: TextUnit
        get() = 36.0.sp

    val HeadlineMediumTracking: TextUnit
        get() = 0.0.sp

    val HeadlineSmallFont: FontFamily
        get() = HeadlineMediumFont

    val HeadlineSmallWeight: FontWeight
        get() = TitleMediumWeight

    val HeadlineSmallWeightEmphasized: FontWeight
        get() = TitleMediumWeightEmphasized

    val HeadlineSmallSize: TextUnit
        get() = 20.0.sp

    val HeadlineSmallLineHeight: TextUnit
        get() = 30.0.sp

    val HeadlineSmallTracking: TextUnit
        get() = 0.0.sp

    val TitleLargeFont: FontFamily
        get() = HeadlineSmallFont

    val TitleLargeWeight: FontWeight
        get() = HeadlineMediumWeight

    val TitleLargeWeightEmphasized: FontWeight
        get() = HeadlineMediumWeightEmphasized

    val TitleLargeSize: TextUnit
        get() = 18.0.sp

    val TitleLargeLineHeight: TextUnit
        get() = 27.0.sp

    val TitleLargeTracking: TextUnit
        get() = 0.0.sp

    /**
     * Starts the FontPlain chain, which TitleSmall, every Label role and every Body role follow.
     */
    val TitleMediumFont: FontFamily
        get() = NovaTypefaceTokens.FontPlain

    val TitleMediumWeight: FontWeight
        get() = TitleLargeWeight

    val TitleMediumWeightEmphasized: FontWeight
        get() = TitleLargeWeightEmphasized

    val TitleMediumSize: TextUnit
        get() = 16.0.sp

    val TitleMediumLineHeight: TextUnit
        get() = 24.0.sp

    val TitleMediumTracking: TextUnit
        get() = 0.2.sp

    val TitleSmallFont: FontFamily
        get() = TitleMediumFont

    val TitleSmallWeight: FontWeight
        get() = DisplaySmallWeight

    val TitleSmallWeightEmphasized: FontWeight
        get() = DisplaySmallWeightEmphasized

    val TitleSmallSize: TextUnit
        get() = 14.0.sp

    val TitleSmallLineHeight: TextUnit
        get() = 21.0.sp

    val TitleSmallTracking: TextUnit
        get() = 0.1.sp

    val LabelLargeFont: FontFamily
        get() = TitleSmallFont

    /**
     * Label roles sit one step heavier. Their plain weight borrows TitleSmall's emphasized weight,
     * which resolves to Medium, and their emphasized weight is SemiBold, making them the only
     * roles that use WeightSemiBold.
     */
    val LabelLargeWeight: FontWeight
        get() = TitleSmallWeightEmphasized

    val LabelLargeWeightEmphasized: FontWeight
        get() = NovaTypefaceTokens.WeightSemiBold

    val LabelLargeSize: TextUnit
        get() = 14.0.sp

    val LabelLargeLineHeight: TextUnit
        get() = 21.0.sp

    val LabelLargeTracking: TextUnit
        get() = 0.1.sp

    val LabelMediumFont: FontFamily
        get() = LabelLargeFont

    val LabelMediumWeight: FontWeight
        get() = LabelLargeWeight

    val LabelMediumWeightEmphasized: FontWeight
        get() = LabelLargeWeightEmphasized

    val LabelMediumSize: TextUnit
        get() = 12.0.sp

    val LabelMediumLineHeight: TextUnit
        get() = 18.0.sp

    val LabelMediumTracking: TextUnit
        get() = 0.3.sp

    val LabelSmallFont: FontFamily
        get() = LabelMediumFont

    val LabelSmallWeight: FontWeight
        get() = LabelMediumWeight

    val LabelSmallWeightEmphasized: FontWeight
        get() = LabelMediumWeightEmphasized

    val LabelSmallSize: TextUnit
        get() = 11.0.sp

    val LabelSmallLineHeight: TextUnit
        get() = 17.0.sp

    val LabelSmallTracking: TextUnit
        get() = 0.2.sp

    val BodyLargeFont: FontFamily
        get() = LabelSmallFont

    val BodyLargeWeight: FontWeight
        get() = TitleSmallWeight

    /**
     * Borrows LabelSmall's plain weight, which resolves to Medium through LabelLargeWeight and
     * TitleSmallWeightEmphasized. Making Label plain weights heavier would therefore also change
     * the three Body emphasized weights and DisplayLarge's emphasized weight, which chains through
     * BodySmall.
     */
    val BodyLargeWeightEmphasized: FontWeight
        get() = LabelSmallWeight

    val BodyLargeSize: TextUnit
        get() = 16.0.sp

    val BodyLargeLineHeight: TextUnit
        get() = 24.0.sp

    val BodyLargeTracking: TextUnit
        get() = 0.3.sp

    val BodyMediumFont: FontFamily
        get() = BodyLargeFont

    val BodyMediumWeight: FontWeight
        get() = BodyLargeWeight

    val BodyMediumWeightEmphasized: FontWeight
        get() = BodyLargeWeightEmphasized

    val BodyMediumSize: TextUnit
        get() = 14.0.sp

    val BodyMediumLineHeight: TextUnit
        get() = 21.0.sp

    val BodyMediumTracking: TextUnit
        get() = 0.2.sp

    val BodySmallFont: FontFamily
        get() = BodyMediumFont

    val BodySmallWeight: FontWeight
        get() = BodyMediumWeight

    val BodySmallWeightEmphasized: FontWeight
        get() = BodyMediumWeightEmphasized

    val BodySmallSize: TextUnit
        get() = 12.0.sp

    val BodySmallLineHeight: TextUnit
        get() = 18.0.sp

    val BodySmallTracking: TextUnit
        get() = 0.2.sp
}
