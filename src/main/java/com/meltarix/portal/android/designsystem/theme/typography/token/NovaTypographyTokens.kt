/*
 * Builds the fixed set of Compose TextStyle values for the design system's type scale, 15 base
 * roles and 15 emphasized variants. It starts from one shared base style, NovaDefaultTextStyle,
 * which fixes platform and line-height behaviour. Each entry in NovaTypographyTokens copies that
 * base and fills in size, weight, font family, letter spacing and line height from same-named
 * constants in NovaTypeScaleTokens. The values are immutable and are built when the object is
 * first accessed, so nothing here needs a call order.
 */
package com.meltarix.portal.android.designsystem.theme.typography.token

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle

/**
 * Shared base for every token below: TextStyle.copy returns a new style, so any field a token does
 * not override (colour, decoration, and so on) comes from TextStyle.Default through this value.
 * The explicit PlatformTextStyle() supplies a platform style built from its own defaults instead
 * of leaving that field unset.
 */
internal val NovaDefaultTextStyle = TextStyle.Default.copy(
    platformStyle = PlatformTextStyle(),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

/**
 * The object holds 30 TextStyle properties, which trips a static-analysis size rule that this
 * annotation silences; splitting the object would change the access path callers use.
 */
@Suppress("LargeClass")
internal object NovaTypographyTokens {
    // Each base token follows this pattern: five fields read from NovaTypeScaleTokens under the
    // role's prefix, everything else from NovaDefaultTextStyle. Because the emphasized twin
    // further down reads the same size, font, tracking and line-height constants, changing a
    // constant in NovaTypeScaleTokens moves both styles together. Editing an argument here by hand
    // changes only this one.
    internal val BodyLarge: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.BodyLargeSize,
        fontWeight = NovaTypeScaleTokens.BodyLargeWeight,
        fontFamily = NovaTypeScaleTokens.BodyLargeFont,
        letterSpacing = NovaTypeScaleTokens.BodyLargeTracking,
        lineHeight = NovaTypeScaleTokens.BodyLargeLineHeight,
    )

    // Same construction as BodyLarge with the BodyMedium constants. Its emphasized counterpart is
    // BodyMediumEmphasized.
    internal val BodyMedium: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.BodyMediumSize,
        fontWeight = NovaTypeScaleTokens.BodyMediumWeight,
        fontFamily = NovaTypeScaleTokens.BodyMediumFont,
        letterSpacing = NovaTypeScaleTokens.BodyMediumTracking,
        lineHeight = NovaTypeScaleTokens.BodyMediumLineHeight,
    )

    // Uses the BodySmall constants. Since lineHeight is set, the centred line-height handling from
    // the base style takes effect here as well.
    internal val BodySmall: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.BodySmallSize,
        fontWeight = NovaTypeScaleTokens.BodySmallWeight,
        fontFamily = NovaTypeScaleTokens.BodySmallFont,
        letterSpacing = NovaTypeScaleTokens.BodySmallTracking,
        lineHeight = NovaTypeScaleTokens.BodySmallLineHeight,
    )

    // The display roles are built exactly like the body roles. Only the NovaTypeScaleTokens prefix
    // changes.
    internal val DisplayLarge: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.DisplayLargeSize,
        fontWeight = NovaTypeScaleTokens.DisplayLargeWeight,
        fontFamily = NovaTypeScaleTokens.DisplayLargeFont,
        letterSpacing = NovaTypeScaleTokens.DisplayLargeTracking,
        lineHeight = NovaTypeScaleTokens.DisplayLargeLineHeight,
    )

    // Uses the DisplayMedium constants. It pairs with DisplayMediumEmphasized.
    internal val DisplayMedium: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.DisplayMediumSize,
        fontWeight = NovaTypeScaleTokens.DisplayMediumWeight,
        fontFamily = NovaTypeScaleTokens.DisplayMediumFont,
        letterSpacing = NovaTypeScaleTokens.DisplayMediumTracking,
        lineHeight = NovaTypeScaleTokens.DisplayMediumLineHeight,
    )

    // Uses the DisplaySmall constants. It pairs with DisplaySmallEmphasized.
    internal val DisplaySmall: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.DisplaySmallSize,
        fontWeight = NovaTypeScaleTokens.DisplaySmallWeight,
        fontFamily = NovaTypeScaleTokens.DisplaySmallFont,
        letterSpacing = NovaTypeScaleTokens.DisplaySmallTracking,
        lineHeight = NovaTypeScaleTokens.DisplaySmallLineHeight,
    )

    // The headline roles use the same five-field copy over NovaDefaultTextStyle. The argument
    // order does not matter because copy takes named parameters.
    internal val HeadlineLarge: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.HeadlineLargeSize,
        fontWeight = NovaTypeScaleTokens.HeadlineLargeWeight,
        fontFamily = NovaTypeScaleTokens.HeadlineLargeFont,
        letterSpacing = NovaTypeScaleTokens.HeadlineLargeTracking,
        lineHeight = NovaTypeScaleTokens.HeadlineLargeLineHeight,
    )

    // Uses the HeadlineMedium constants. It pairs with HeadlineMediumEmphasized.
    internal val HeadlineMedium: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.HeadlineMediumSize,
        fontWeight = NovaTypeScaleTokens.HeadlineMediumWeight,
        fontFamily = NovaTypeScaleTokens.HeadlineMediumFont,
        letterSpacing = NovaTypeScaleTokens.HeadlineMediumTracking,
        lineHeight = NovaTypeScaleTokens.HeadlineMediumLineHeight,
    )

    // Uses the HeadlineSmall constants. It pairs with HeadlineSmallEmphasized.
    internal val HeadlineSmall: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.HeadlineSmallSize,
        fontWeight = NovaTypeScaleTokens.HeadlineSmallWeight,
        fontFamily = NovaTypeScaleTokens.HeadlineSmallFont,
        letterSpacing = NovaTypeScaleTokens.HeadlineSmallTracking,
        lineHeight = NovaTypeScaleTokens.HeadlineSmallLineHeight,
    )

    // The label roles use the same pattern. Any field added to one token, such as a colour, would
    // have to be added to every token and its emphasized twin to keep the set consistent.
    internal val LabelLarge: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.LabelLargeSize,
        fontWeight = NovaTypeScaleTokens.LabelLargeWeight,
        fontFamily = NovaTypeScaleTokens.LabelLargeFont,
        letterSpacing = NovaTypeScaleTokens.LabelLargeTracking,
        lineHeight = NovaTypeScaleTokens.LabelLargeLineHeight,
    )

    // Uses the LabelMedium constants. It pairs with LabelMediumEmphasized.
    internal val LabelMedium: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.LabelMediumSize,
        fontWeight = NovaTypeScaleTokens.LabelMediumWeight,
        fontFamily = NovaTypeScaleTokens.LabelMediumFont,
        letterSpacing = NovaTypeScaleTokens.LabelMediumTracking,
        lineHeight = NovaTypeScaleTokens.LabelMediumLineHeight,
    )

    // Uses the LabelSmall constants. It pairs with LabelSmallEmphasized.
    internal val LabelSmall: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.LabelSmallSize,
        fontWeight = NovaTypeScaleTokens.LabelSmallWeight,
        fontFamily = NovaTypeScaleTokens.LabelSmallFont,
        letterSpacing = NovaTypeScaleTokens.LabelSmallTracking,
        lineHeight = NovaTypeScaleTokens.LabelSmallLineHeight,
    )

    // The title roles complete the 15 base styles, which come in 5 roles times 3 sizes.
    internal val TitleLarge: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.TitleLargeSize,
        fontWeight = NovaTypeScaleTokens.TitleLargeWeight,
        fontFamily = NovaTypeScaleTokens.TitleLargeFont,
        letterSpacing = NovaTypeScaleTokens.TitleLargeTracking,
        lineHeight = NovaTypeScaleTokens.TitleLargeLineHeight,
    )

    // Uses the TitleMedium constants. It pairs with TitleMediumEmphasized.
    internal val TitleMedium: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.TitleMediumSize,
        fontWeight = NovaTypeScaleTokens.TitleMediumWeight,
        fontFamily = NovaTypeScaleTokens.TitleMediumFont,
        letterSpacing = NovaTypeScaleTokens.TitleMediumTracking,
        lineHeight = NovaTypeScaleTokens.TitleMediumLineHeight,
    )

    // Uses the TitleSmall constants, and is the last of the base styles.
    internal val TitleSmall: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.TitleSmallSize,
        fontWeight = NovaTypeScaleTokens.TitleSmallWeight,
        fontFamily = NovaTypeScaleTokens.TitleSmallFont,
        letterSpacing = NovaTypeScaleTokens.TitleSmallTracking,
        lineHeight = NovaTypeScaleTokens.TitleSmallLineHeight,
    )

    // The emphasized variants start here. Each one is identical to its base role except that
    // fontWeight reads the matching WeightEmphasized constant. For example, this style and
    // BodyLarge share BodyLargeSize, BodyLargeFont, BodyLargeTracking and BodyLargeLineHeight, so
    // swapping between them changes only the weight and never shifts layout height.
    internal val BodyLargeEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.BodyLargeSize,
        fontWeight = NovaTypeScaleTokens.BodyLargeWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.BodyLargeFont,
        letterSpacing = NovaTypeScaleTokens.BodyLargeTracking,
        lineHeight = NovaTypeScaleTokens.BodyLargeLineHeight,
    )

    // Equals BodyMedium except for the weight, which comes from BodyMediumWeightEmphasized.
    internal val BodyMediumEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.BodyMediumSize,
        fontWeight = NovaTypeScaleTokens.BodyMediumWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.BodyMediumFont,
        letterSpacing = NovaTypeScaleTokens.BodyMediumTracking,
        lineHeight = NovaTypeScaleTokens.BodyMediumLineHeight,
    )

    // Equals BodySmall except for the weight, which comes from BodySmallWeightEmphasized.
    internal val BodySmallEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.BodySmallSize,
        fontWeight = NovaTypeScaleTokens.BodySmallWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.BodySmallFont,
        letterSpacing = NovaTypeScaleTokens.BodySmallTracking,
        lineHeight = NovaTypeScaleTokens.BodySmallLineHeight,
    )

    // Equals DisplayLarge except for the weight. It is built from NovaDefaultTextStyle directly
    // rather than from DisplayLarge, so the two share only what the constants and the base style
    // give them.
    internal val DisplayLargeEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.DisplayLargeSize,
        fontWeight = NovaTypeScaleTokens.DisplayLargeWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.DisplayLargeFont,
        letterSpacing = NovaTypeScaleTokens.DisplayLargeTracking,
        lineHeight = NovaTypeScaleTokens.DisplayLargeLineHeight,
    )

    // Equals DisplayMedium except for the weight, which comes from DisplayMediumWeightEmphasized.
    internal val DisplayMediumEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.DisplayMediumSize,
        fontWeight = NovaTypeScaleTokens.DisplayMediumWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.DisplayMediumFont,
        letterSpacing = NovaTypeScaleTokens.DisplayMediumTracking,
        lineHeight = NovaTypeScaleTokens.DisplayMediumLineHeight,
    )

    // Equals DisplaySmall except for the weight, which comes from DisplaySmallWeightEmphasized.
    internal val DisplaySmallEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.DisplaySmallSize,
        fontWeight = NovaTypeScaleTokens.DisplaySmallWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.DisplaySmallFont,
        letterSpacing = NovaTypeScaleTokens.DisplaySmallTracking,
        lineHeight = NovaTypeScaleTokens.DisplaySmallLineHeight,
    )

    // Equals HeadlineLarge except for the weight, which comes from HeadlineLargeWeightEmphasized.
    internal val HeadlineLargeEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.HeadlineLargeSize,
        fontWeight = NovaTypeScaleTokens.HeadlineLargeWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.HeadlineLargeFont,
        letterSpacing = NovaTypeScaleTokens.HeadlineLargeTracking,
        lineHeight = NovaTypeScaleTokens.HeadlineLargeLineHeight,
    )

    // Equals HeadlineMedium except for the weight, which comes from
    // HeadlineMediumWeightEmphasized.
    internal val HeadlineMediumEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.HeadlineMediumSize,
        fontWeight = NovaTypeScaleTokens.HeadlineMediumWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.HeadlineMediumFont,
        letterSpacing = NovaTypeScaleTokens.HeadlineMediumTracking,
        lineHeight = NovaTypeScaleTokens.HeadlineMediumLineHeight,
    )

    // Equals HeadlineSmall except for the weight, which comes from HeadlineSmallWeightEmphasized.
    internal val HeadlineSmallEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.HeadlineSmallSize,
        fontWeight = NovaTypeScaleTokens.HeadlineSmallWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.HeadlineSmallFont,
        letterSpacing = NovaTypeScaleTokens.HeadlineSmallTracking,
        lineHeight = NovaTypeScaleTokens.HeadlineSmallLineHeight,
    )

    // Equals LabelLarge except for the weight, which comes from LabelLargeWeightEmphasized.
    internal val LabelLargeEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.LabelLargeSize,
        fontWeight = NovaTypeScaleTokens.LabelLargeWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.LabelLargeFont,
        letterSpacing = NovaTypeScaleTokens.LabelLargeTracking,
        lineHeight = NovaTypeScaleTokens.LabelLargeLineHeight,
    )

    // Equals LabelMedium except for the weight, which comes from LabelMediumWeightEmphasized.
    internal val LabelMediumEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.LabelMediumSize,
        fontWeight = NovaTypeScaleTokens.LabelMediumWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.LabelMediumFont,
        letterSpacing = NovaTypeScaleTokens.LabelMediumTracking,
        lineHeight = NovaTypeScaleTokens.LabelMediumLineHeight,
    )

    // Equals LabelSmall except for the weight, which comes from LabelSmallWeightEmphasized.
    internal val LabelSmallEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.LabelSmallSize,
        fontWeight = NovaTypeScaleTokens.LabelSmallWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.LabelSmallFont,
        letterSpacing = NovaTypeScaleTokens.LabelSmallTracking,
        lineHeight = NovaTypeScaleTokens.LabelSmallLineHeight,
    )

    // Equals TitleLarge except for the weight, which comes from TitleLargeWeightEmphasized.
    internal val TitleLargeEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.TitleLargeSize,
        fontWeight = NovaTypeScaleTokens.TitleLargeWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.TitleLargeFont,
        letterSpacing = NovaTypeScaleTokens.TitleLargeTracking,
        lineHeight = NovaTypeScaleTokens.TitleLargeLineHeight,
    )

    // Equals TitleMedium except for the weight, which comes from TitleMediumWeightEmphasized.
    internal val TitleMediumEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.TitleMediumSize,
        fontWeight = NovaTypeScaleTokens.TitleMediumWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.TitleMediumFont,
        letterSpacing = NovaTypeScaleTokens.TitleMediumTracking,
        lineHeight = NovaTypeScaleTokens.TitleMediumLineHeight,
    )

    // Equals TitleSmall except for the weight, and is the last of the 15 emphasized styles. Every
    // base role above has exactly one such twin.
    internal val TitleSmallEmphasized: TextStyle = NovaDefaultTextStyle.copy(
        fontSize = NovaTypeScaleTokens.TitleSmallSize,
        fontWeight = NovaTypeScaleTokens.TitleSmallWeightEmphasized,
        fontFamily = NovaTypeScaleTokens.TitleSmallFont,
        letterSpacing = NovaTypeScaleTokens.TitleSmallTracking,
        lineHeight = NovaTypeScaleTokens.TitleSmallLineHeight,
    )
}
