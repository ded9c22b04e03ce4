/*
 * Shows a swipeable row of product cards, one page per entry in the landing page state, with a
 * page indicator laid over the bottom. The pager opens on the state's selected page and reads its
 * page count from the state. Each card passes contract-download and purchase taps straight to the
 * caller. Page changes are reported back through a separate callback. A preview shows three cards,
 * one for each crown value.
 */
package com.meltarix.portal.android.inapppurchase.ui.multilandingpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.inapppurchase.ui.MultiLandingPageState
import com.meltarix.portal.android.inapppurchase.ui.ViewPagerIndicator
import com.meltarix.portal.android.inapppurchase.ui.common.ProductCardComposable
import com.meltarix.portal.android.inapppurchase.ui.preview.PreviewCardContent
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

@Suppress("LongParameterList")
@Composable
internal fun MultiLandingPageComposable(
    modifier: Modifier,
    multiLandingPageState: MultiLandingPageState,
    onContractDownloadClicked: (url: String) -> Unit,
    onPurchaseClicked: (internalProductCode: String, exVariantId: String) -> Unit,
    onPageChanged: (pageIndex: Int) -> Unit,
) {
    // initialPage is read only when the pager state is first remembered, so a later change to
    // selectedPage does not move the pager. pageCount is a lambda, so the pager reads a new
    // itemCount again.
    val pagerState =
        rememberPagerState(
            initialPage = multiLandingPageState.selectedPage,
            pageCount = { multiLandingPageState.itemCount },
        )

    // This runs on the first composition, so the callback also fires for the starting page. It
    // runs again when the placeholder flag flips, for example when real data replaces
    // placeholders, even if the page stays the same.
    LaunchedEffect(pagerState.currentPage, multiLandingPageState.isPlaceHolderData) {
        onPageChanged.invoke(pagerState.currentPage)
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Each page reads productDataList[pageIndex], so itemCount must not exceed the list's
        // size.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) { pageIndex ->
            ProductCardComposable(
                productData = multiLandingPageState.productDataList[pageIndex],
                isPlaceHolderData = multiLandingPageState.isPlaceHolderData,
                isSingleCard = true,
                brand = LooksTheme.brand.toString(),
                onContractDownloadClicked = onContractDownloadClicked,
                onPurchaseClicked = onPurchaseClicked,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(
                        rememberScrollState(),
                    )
                    .padding(horizontal = 4.dp)
                    .padding(top = 16.dp, bottom = 40.dp),
                8.dp,
            )
        }
        // The Column is drawn after the pager inside the Box, so the indicator sits on top of the
        // cards. Arrangement.Bottom pushes it to the bottom-start corner.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // currentPage comes from the pager state, so the indicator follows swipes without
            // waiting for the caller.
            ViewPagerIndicator(
                pageCount = pagerState.pageCount,
                currentPage = pagerState.currentPage,
            )
        }
    }
}

@LightDarkPreview
@Composable
fun MultiLandingPagePreview(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand,
) {
    LooksTheme {
        // selectedPage = 1 opens the preview on the middle card. Crown values 0, 1 and 2 match the
        // numbers of NONE, SILVER and GOLD.
        MultiLandingPageComposable(
            modifier = Modifier.padding(0.dp),
            multiLandingPageState =
                MultiLandingPageState(
                    isPlaceHolderData = false,
                    selectedPage = 1,
                    productDataList =
                        listOf(
                            PreviewCardContent.generatePreviewProductData(brand, crownTypeValue = 0),
                            PreviewCardContent.generatePreviewProductData(brand, crownTypeValue = 1),
                            PreviewCardContent.generatePreviewProductData(brand, crownTypeValue = 2),
                        ),
                ),
            onContractDownloadClicked = {},
            onPurchaseClicked = { _, _ -> },
            onPageChanged = {},
        )
    }
}
