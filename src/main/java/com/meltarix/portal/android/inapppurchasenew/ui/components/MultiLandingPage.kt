/*
 * Shows a horizontally paged set of product cards, one per product, and keeps the pager in step
 * with the page chosen in the UI state. The pager starts on selectedPage and is scrolled back to
 * it whenever selectedPage or the product count changes. Every change of the current page is
 * reported through onPageChangedByUserScroll. Each card gets a click handler that fills in its
 * product's productId when the clicked button data leaves it blank, and a pagination indicator
 * shows only when there is more than one product.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.designsystem.component.pageindicator.NovaPagination
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductButtonData
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.UiState

@Composable
fun MultiLandingPage(
    page: UiState.Content.MultiLandingPage,
    onLegalClick: (String) -> Unit,
    onButtonClick: (ProductButtonData) -> Unit,
    onPageChangedByUserScroll: (Int) -> Unit,
    modifier: Modifier,
) {
    val selectedIndex = page.selectedPage
    val products = page.products

    // The page count is read lazily from products.size, so the pager follows changes to the list;
    // initialPage only matters when the state is first created.
    val pagerState = rememberPagerState(
        initialPage = selectedIndex
    ) {
        products.size
    }

    // Scrolls to the selected page whenever it or the product count changes
    LaunchedEffect(products.size, selectedIndex) {
        // An empty list has no page to scroll to, and the equality check skips the scroll when the
        // pager already shows the selected page.
        if (products.isNotEmpty() && pagerState.currentPage != selectedIndex) {
            pagerState.scrollToPage(selectedIndex)
        }
    }

    LaunchedEffect(Unit) {
        // snapshotFlow emits the current page once at start and again on each change, so the
        // callback also fires for the initial page and after the scrollToPage call above, not only
        // for swipes.
        snapshotFlow { pagerState.currentPage }
            .collect { newIndex -> onPageChangedByUserScroll(newIndex) }
    }

    Box(modifier = modifier) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) { pageIndex ->
            val item = products[pageIndex]
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 4.dp)
                    .padding(top = 16.dp, bottom = 40.dp),
            ) {
                // maxHeight is the space left after the 16dp top and 40dp bottom padding, so each
                // card is at least as tall as that area.
                val maxH = maxHeight

                val cardModifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = maxH)

                // The wrapper is rebuilt when the callback or item changes. For example, a button
                // with a blank productId on the card for productId "p1" is forwarded with
                // productId "p1", while a non-blank id passes through unchanged.
                val onButtonClickEnsured = remember(onButtonClick, item) {
                    { clickedData: ProductButtonData ->
                        // Ensure productId present
                        val ensured = if (clickedData.productId.isBlank()) {
                            clickedData.copy(productId = item.productId)
                        } else {
                            clickedData
                        }
                        onButtonClick(ensured)
                    }
                }

                ProductCard(
                    title = item.title,
                    subtitle = item.subtitle,
                    legalInfo = item.legalInfoData,
                    contentTexts = item.contentTexts,
                    buttons = item.buttons,
                    onLegalClick = onLegalClick,
                    onButtonClick = onButtonClickEnsured,
                    modifier = cardModifier,
                    mediaType = item.media,
                    colors = item.borderColor,
                    selectedColors = item.bulletsColor,
                    badge = item.badge,
                    headerIcon = item.headerIconUrl,
                )
            }
        }

        // The indicator is drawn over the pager, aligned to the bottom centre, and is not shown
        // for zero or one product.
        if (products.size > 1) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                NovaPagination(
                    count = pagerState.pageCount,
                    selectedIndex = pagerState.currentPage,
                    modifier = Modifier.padding(vertical = LocalNovaSpacing.current.m),
                )
            }
        }
    }
}
