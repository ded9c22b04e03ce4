/*
 * Maps each of four brands to its pair of light and dark palettes, giving theme code one place to
 * look up a brand's colors; the first element of each pair is the light palette and the second is
 * the dark one.
 */
package com.meltarix.portal.android.looksui

import com.meltarix.portal.android.looksui.system.DarkPalette
import com.meltarix.portal.android.looksui.system.EueDarkPalette
import com.meltarix.portal.android.looksui.system.EueLightPalette
import com.meltarix.portal.android.looksui.system.GmxDarkPalette
import com.meltarix.portal.android.looksui.system.GmxLightPalette
import com.meltarix.portal.android.looksui.system.LightPalette
import com.meltarix.portal.android.looksui.system.MailcomDarkPalette
import com.meltarix.portal.android.looksui.system.MailcomLightPalette
import com.meltarix.portal.android.looksui.system.WebdeDarkPalette
import com.meltarix.portal.android.looksui.system.WebdeLightPalette

/**
 * Holds the light and dark palette of each brand.
 */
internal object MaterialColorsBuilder {
    /**
     * The map is built once, when the object is first used; get returns null for a brand missing
     * from this map, so callers must handle that case or use getValue, which throws instead.
     */
    val palettes: Map<LooksBrand, Pair<LightPalette, DarkPalette>> = mapOf(
        LooksBrand.GMX to (GmxLightPalette to GmxDarkPalette),
        LooksBrand.WEBDE to (WebdeLightPalette to WebdeDarkPalette),
        LooksBrand.EUE to (EueLightPalette to EueDarkPalette),
        LooksBrand.MAILCOM to (MailcomLightPalette to MailcomDarkPalette)
    )
}
