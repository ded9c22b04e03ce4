/*
 * Supplies four fixed brands so that a preview taking a LooksBrand parameter is rendered once for
 * each brand.
 */
package com.meltarix.portal.android.looksui.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.looksui.LooksBrand

/**
 * Provides all the brands for the UI preview.
 */
class BrandPreviewParameter : PreviewParameterProvider<LooksBrand> {

    /**
     * Brands are listed by hand, so this order and this set decide which previews appear.
     */
    override val values: Sequence<LooksBrand>
        get() = sequenceOf(
            LooksBrand.GMX,
            LooksBrand.WEBDE,
            LooksBrand.MAILCOM,
            LooksBrand.EUE,
        )
}
