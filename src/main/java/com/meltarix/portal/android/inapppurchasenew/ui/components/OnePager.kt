/*
 * Renders a purchase screen from one OnePager state: an optional tab selector, a discount banner
 * for the selected tab and a scrolling list of product cards for that tab. Nothing here holds
 * selection state. Tab clicks, legal-text clicks and purchase clicks only go back to the caller
 * through callbacks, and the view changes only when a new pager state arrives with another
 * selectedTab.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape

import com.meltarix.portal.android.designsystem.component.button.NovaConnectedButtonGroup
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductButtonData
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.OnePagerTab
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.UiState

@Composable
fun DiscountBanner(text: String, modifier: Modifier) {
    Box(
        modifier
            .clip(RoundedCornerShape(LocalNovaSpacing.current.xxs))
            .background(
                color = LocalNovaColorScheme.current.successContainer,
                shape = RectangleShape
            )
            .padding(horizontal = LocalNovaSpacing.current.xs, vertical = LocalNovaSpacing.current.xxs),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = text,
            maxLines = 1,
            style = LocalNovaTypography.current.bodySmallEmphasized.copy(
                color = LocalNovaColorScheme.current.onSuccessContainer
            )
        )
    }
}

@Composable
fun OnePager(
    pager: UiState.Content.OnePager,
    onButtonClick: (ProductButtonData) -> Unit,
    onLegalTextClicked: (String) -> Unit,
    onTabSelected: (Int) -> Unit,
    onDiscountShown: () -> Unit,
    modifier: Modifier,
    purchaseButtonModifier: (ProductButtonData) -> Modifier
) {
    // Used directly as an index into tabs, so it must lie in 0 until tabs.size, and tabs must not
    // be empty.
    val selectedTab = pager.selectedTab
    val tabs = pager.tabs
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // With a single tab the selector is left out and that tab's content is shown on its own.
        if (tabs.size > 1) {
            TabSection(
                tabs = tabs,
                selectedTab = pager.selectedTab,
                onTabSelected = onTabSelected,
                modifier = Modifier.padding(vertical = LocalNovaSpacing.current.m)
            )
        }
        // The callback runs inside composition, so it fires each time this block is composed while
        // the selected tab has discount text, not just once per tab switch.
        tabs[selectedTab].discountText?.let {
            onDiscountShown()
            DiscountBanner(
                modifier = Modifier.padding(bottom = LocalNovaSpacing.current.m),
                text = it
            )
        }
        val cards = tabs[selectedTab].cards
        // Only the selected tab's cards are listed, so switching tabs replaces the whole list
        // content.
        LazyColumn {
            items(cards) { card ->
                ProductCard(
                    card.title,
                    card.subtitle,
                    card.legalInfoData,
                    card.contentTexts,
                    card.buttons,
                    onLegalTextClicked,
                    { data ->
                        // A button without its own product id falls back to the card's product id.
                        onButtonClick(
                            data.copy(productId = data.productId.ifBlank { card.productId })
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = LocalNovaSpacing.current.m),
                    purchaseButtonModifier,
                    card.media,
                    card.borderColor,
                    card.bulletsColor,
                    card.badge,
                    card.headerIconUrl
                )
            }
        }
    }
}

@Composable
fun TabSection(
    tabs: List<OnePagerTab>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier
) {
    // Each tab becomes a toggle that is checked only when its index equals selectedTab. A click
    // reports just the index, even for the tab that is already checked, and the check mark moves
    // only after the caller passes back an updated selectedTab.
    NovaConnectedButtonGroup(modifier = modifier) {
        tabs.forEachIndexed { index, tab ->
            toggleableItem(
                checked = index == selectedTab,
                label = tab.label,
                onCheckedChange = { onTabSelected(index) }
            )
        }
    }
}
