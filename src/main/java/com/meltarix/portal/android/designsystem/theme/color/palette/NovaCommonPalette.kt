/*
 * Defines a flat set of immutable Compose colors, grouped into prefixed brand sets, a neutral ramp
 * and hint colors. Each color is built from red, green and blue fractions between 0 and 1 at full
 * opacity. Theme token objects select these entries by reference, so one value can back many
 * roles, and editing it recolors each of them. A few entries alias earlier ones instead of
 * defining new values.
 */
package com.meltarix.portal.android.designsystem.theme.color.palette

import androidx.compose.ui.graphics.Color

object NovaCommonPalette {
    // region Brand and Interaction
    // GMX
    val GMXBlueD30 = Color(0.0f, 0.2667f, 0.4588f)
    /**
     * Channels are fractions of full intensity, so this entry is roughly 2, 106 and 197 out of
     * 255.
     */
    val GMXBlue = Color(0.0078f, 0.4157f, 0.7725f)
    val GMXBlueL15 = Color(0.0157f, 0.4549f, 0.8706f)
    val GMXBlueL70 = Color(0.7216f, 0.8706f, 1.0f)
    val GMXBlueL94 = Color(0.898f, 0.9529f, 1.0f)
    val GMXBlueDark = Color(0.149f, 0.5686f, 0.9373f)
    val GMXBlueDarkD72 = Color(0.0f, 0.1804f, 0.2745f)
    val GMXLavenderL15 = Color(0.5412f, 0.3098f, 0.8118f)
    val GMXLavenderL70 = Color(0.8235f, 0.7765f, 1.0f)
    val GMXLavenderDark = Color(0.6784f, 0.4392f, 0.9529f)
    val GMXFreemailGradientStart = Color(0.2431f, 0.8f, 0.6235f)
    val GMXFreemailGradientEnd = Color(0.1333f, 0.5373f, 0.9686f)
    /**
     * Both premium gradient stops alias GMXLavenderL15 and GMXBlueL15, so retuning those sources
     * recolors the gradient too. The sources must stay declared above the aliases, since object
     * properties initialize top to bottom.
     */
    val GMXPremiumGradientStart = GMXLavenderL15
    val GMXPremiumGradientEnd = GMXBlueL15
    val GMXPremiumGradientDarkStart = Color(0.6745f, 0.4392f, 0.9569f)
    val GMXPremiumGradientDarkEnd = Color(0.1176f, 0.5608f, 0.9804f)
    // WEB
    val WEBBrand01 = Color(1.0f, 0.8471f, 0.0f)
    val WEBInteraction01D30 = Color(0.0f, 0.302f, 0.5176f)
    val WEBInteraction01 = Color(0.0f, 0.4314f, 0.7412f)
    val WEBInteraction01L15 = Color(0.149f, 0.5176f, 0.7804f)
    val WEBInteraction01L70 = Color(0.698f, 0.8275f, 0.9216f)
    val WEBInteraction01L90 = Color(0.898f, 0.9412f, 0.9725f)
    val WEBInteraction02 = Color(0.1255f, 0.5765f, 0.902f)
    val WEBInteraction02D72 = Color(0.0353f, 0.1608f, 0.251f)
    val WEBPremiumGradientStart = Color(0.0824f, 0.4941f, 0.6078f)
    val WEBPremiumGradientEnd = Color(0.0902f, 0.0549f, 0.1569f)
    val WEBPremiumGradientDarkStart = Color(0.1882f, 0.6824f, 0.8196f)
    val WEBPremiumGradientDarkEnd = Color(0.7492f, 0.932f, 0.9792f)
    // EUE
    val EUEBrand01 = Color(0.0f, 0.2392f, 0.5608f)
    val EUEInteraction01D30 = Color(0.0f, 0.3176f, 0.4588f)
    val EUEInteraction01 = Color(0.0f, 0.451f, 0.6549f)
    val EUEInteraction01L15 = Color(0.149f, 0.5333f, 0.7059f)
    val EUEInteraction01L70 = Color(0.698f, 0.8353f, 0.898f)
    val EUEInteraction01L90 = Color(0.898f, 0.9451f, 0.9647f)
    val EUEBrand02 = Color(0.1882f, 0.4392f, 0.7804f)
    val EUEInteraction02 = Color(0.1294f, 0.5922f, 0.8039f)
    val EUEInteraction02D72 = Color(0.0353f, 0.1647f, 0.2235f)
    // Mailcom
    val MailcomBrand01 = Color(0.1176f, 0.3137f, 0.6275f)
    val MailcomInteraction01D30 = Color(0.1137f, 0.2784f, 0.5333f)
    val MailcomInteraction01 = Color(0.1608f, 0.4f, 0.7608f)
    val MailcomInteraction01L15 = Color(0.2863f, 0.4902f, 0.7961f)
    val MailcomInteraction01L70 = Color(0.749f, 0.8196f, 0.9294f)
    val MailcomInteraction01L90 = Color(0.9176f, 0.9412f, 0.9765f)
    val MailcomBrand02 = Color(0.2431f, 0.4392f, 0.7529f)
    val MailcomInteraction02 = Color(0.3137f, 0.5569f, 0.9216f)
    val MailcomInteraction02D72 = Color(0.0863f, 0.1569f, 0.2588f)
    // endregion

    // region Monochrome - Neutral
    val Black = Color(0.0f, 0.0f, 0.0f)
    /**
     * D is the darkest entry after Black. The DL entries that follow grow lighter in every channel
     * as their number rises, from about 0.08 at DL1 to about 0.99 at DL99. The darker ones carry a
     * slight blue lean, while DL94 to DL99 have equal channels and are pure greys.
     */
    val D = Color(0.0706f, 0.0784f, 0.098f)
    val DL1 = Color(0.0784f, 0.0863f, 0.1059f)
    val DL2 = Color(0.0902f, 0.098f, 0.1176f)
    val DL3 = Color(0.098f, 0.1059f, 0.1255f)
    val DL4 = Color(0.1059f, 0.1137f, 0.1333f)
    val DL5 = Color(0.1176f, 0.1255f, 0.1451f)
    val DL6 = Color(0.1255f, 0.1333f, 0.1529f)
    val DL7 = Color(0.1373f, 0.1412f, 0.1608f)
    val DL8 = Color(0.1451f, 0.1529f, 0.1686f)
    val DL9 = Color(0.1647f, 0.1725f, 0.1882f)
    val DL17 = Color(0.2275f, 0.2353f, 0.251f)
    val DL37 = Color(0.4157f, 0.4196f, 0.4314f)
    val DL70 = Color(0.7216f, 0.7216f, 0.7294f)
    val DL82 = Color(0.8314f, 0.8353f, 0.8392f)
    val DL93 = Color(0.9333f, 0.9373f, 0.9373f)
    val DL94 = Color(0.9451f, 0.9451f, 0.9451f)
    val DL95 = Color(0.9529f, 0.9529f, 0.9529f)
    val DL96 = Color(0.9647f, 0.9647f, 0.9647f)
    val DL97 = Color(0.9725f, 0.9725f, 0.9725f)
    val DL98 = Color(0.9804f, 0.9804f, 0.9804f)
    val DL99 = Color(0.9922f, 0.9922f, 0.9922f)
    val White = Color(1.0f, 1.0f, 1.0f)
    // endregion

    // region Semantic Colors
    // Hint Yellow
    val HintYellow01 = Color(0.9412f, 0.7373f, 0.0f)
    // Hint Red
    val HintRed01 = Color(0.8235f, 0.0f, 0.0f)
    val HintRed01L70 = Color(0.9451f, 0.698f, 0.698f)
    val HintRed02 = Color(1.0f, 0.298f, 0.298f)
    /**
     * The dark token sets use this very dark red as ErrorContainer and pair it with a light DL96
     * content color.
     */
    val HintRed02D80 = Color(0.2f, 0.0588f, 0.0588f)
    // Hint Green
    val HintGreen01 = Color(0.2353f, 0.5882f, 0.0471f)
    /**
     * EuePaletteDarkTokens uses this for its premium flags and SuccessContainer, and
     * GmxPaletteDarkTokens uses it for SuccessContainer only, always under white content.
     */
    val HintGreen01D10 = Color(0.2118f, 0.5294f, 0.0431f)
    val HintGreen01D18 = Color(0.1922f, 0.4824f, 0.0392f)
    val HintGreen02 = Color(0.2784f, 0.6314f, 0.0902f)
    // endregion
}
