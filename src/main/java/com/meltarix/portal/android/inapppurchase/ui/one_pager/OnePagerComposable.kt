/*
 * Renders a one-page purchase screen from an OnePagerState. When there is more than one toggle it
 * shows a tab row and an optional discount banner for the selected toggle, followed by a scrolling
 * list of that toggle's product cards. The composable keeps no state of its own. A tab tap only
 * reports the new index through onTabChanged, and the caller must pass back a state with an
 * updated selectedToggle before the content switches.
 */
package com.meltarix.portal.android.inapppurchase.ui.one_pager

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.inapppurchase.ui.OnePagerState
import com.meltarix.portal.android.inapppurchase.ui.common.ProductCardComposable
import com.meltarix.portal.android.inapppurchase.ui.model.OnePagerToggle
import com.meltarix.portal.android.inapppurchase.ui.model.toProductCard
import com.meltarix.portal.android.inapppurchase.ui.preview.PreviewCardContent
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * Precondition: toggles must not be empty and selectedToggle must be a valid index into it,
 * because the lookup below indexes the list directly and throws otherwise.
 */
@Composable
fun OnePagerComposable(
    modifier: Modifier = Modifier,
    onePagerState: OnePagerState,
    onContractDownloadClicked: (String) -> Unit,
    onPurchaseClicked: (String, String) -> Unit,
    onTabChanged: (Int) -> Unit,
    onDiscountShown: () -> Unit
) {

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val selectedToggleIndex = onePagerState.selectedToggle
            val selectedToggle: OnePagerToggle = onePagerState.toggles[selectedToggleIndex]

            // With a single toggle, no tab row or discount banner is drawn, so that toggle's name
            // may be null. With two or more toggles, every name must be non-null, or the !!
            // mapping throws a NullPointerException.
            if (onePagerState.toggles.size > 1) {
                TabRowComposable(
                    options = onePagerState.toggles.map { it.name!! },
                    selectedIndex = selectedToggleIndex,
                    onSelected = { index ->
                        if (index != selectedToggleIndex) {
                            // Tapping the tab that is already selected is ignored. For example,
                            // tapping index 1 while 0 is selected calls onTabChanged(1), but
                            // tapping 0 does nothing.
                            onTabChanged(index)
                        }
                    },
                    modifier = Modifier.padding(bottom = 16.dp)
                )

                selectedToggle.discountText?.let {
                    // This runs during composition, so it may be called again on each
                    // recomposition while a discount text is present, not only the first time it
                    // appears.
                    onDiscountShown()
                    DiscountComposable(text = it, modifier = Modifier.padding(bottom = 16.dp))
                }
            }
            LazyColumn {
                // Only the cards of the selected toggle are listed. Switching tabs replaces the
                // whole list.
                items(selectedToggle.cards) { card ->
                    val color = if (card.badge == null) {
                        // A card without a badge gets a faint outline: onSurface at 12% alpha. A
                        // badged card is outlined in the success colour instead.
                        LooksTheme.colors.onSurface.copy(alpha = 0.12f)
                    } else {
                        LooksTheme.colors.success
                    }
                    // Every card is passed isCurrentPlan = true. The brand's toString is used as
                    // the URL suffix, and both click callbacks are forwarded unchanged.
                    ProductCardComposable(
                        productCard = card.toProductCard(),
                        isPlaceholderData = onePagerState.isPlaceHolderData,
                        isCurrentPlan = true,
                        urlSuffix = LooksTheme.brand.toString(),
                        onContractDownloadClicked = onContractDownloadClicked,
                        onPurchaseClicked = onPurchaseClicked,
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .border(1.dp, SolidColor(color), RoundedCornerShape(12.dp))
                    )
                }
            }
        }
    }
}

@LightDarkPreview
@Preview
@Composable
private fun OnePagerComposablePreview(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand
) {
    LooksTheme (brand = brand) {
        // Two named toggles with discount texts and the first one selected, so the preview shows
        // the tab row, the discount banner and the first card list.
        val onePagerState = OnePagerState(
            isPlaceHolderData = false,
            toggles = listOf(
                OnePagerToggle(
                    name = "toggle name 1",
                    discountText = "discount text 1",
                    cards = PreviewCardContent.generatePreviewOnePagerCardList(brand, 0)
                ),
                OnePagerToggle(
                    name = "toggle name 2",
                    discountText = "discount text 2",
                    cards = PreviewCardContent.generatePreviewOnePagerCardList(brand, 1)
                ),
            ),
            selectedToggle = 0,
        )
        OnePagerComposable(
            onePagerState = onePagerState,
            onContractDownloadClicked = {},
            onPurchaseClicked = {_, _ -> },
            onTabChanged = {},
            onDiscountShown = {}
        )
    }
}

@LightDarkPreview
@Composable
private fun OnePagerComposableWithOneTogglePreview(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand
) {
    LooksTheme {
        // A single toggle with a null name and null discount covers the path where the tab row and
        // banner are skipped. Here the theme is built without the brand argument, while the cards
        // still use it.
        val onePagerState = OnePagerState(
            isPlaceHolderData = false,
            toggles = listOf(
                OnePagerToggle(
                    name = null,
                    discountText = null,
                    cards = PreviewCardContent.generatePreviewOnePagerCardList(brand, 0)
                )
            ),
            selectedToggle = 0,
        )
        OnePagerComposable(
            onePagerState = onePagerState,
            onContractDownloadClicked = {},
            onPurchaseClicked = {_, _ -> },
            onTabChanged = {},
            onDiscountShown = {}
        )
    }
}
