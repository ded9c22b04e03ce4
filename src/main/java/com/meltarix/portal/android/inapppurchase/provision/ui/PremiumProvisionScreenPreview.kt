/*
 * Compose preview that renders the provisioning screen with a sample brand name and three
 * benefits, only the first checked, relying on the screen's default action handler.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.meltarix.portal.android.inapppurchase.provision.domain.BenefitCheckmark

@Preview(showBackground = true)
@Composable
fun PremiumProvisionScreenPreview() {

    val viewState = PremiumProvisionViewState(
        appBrandName = "GMX",
        benefits = listOf(
            BenefitCheckmark("benefit1", true),
            BenefitCheckmark("benefit2"),
            BenefitCheckmark("benefit3"),
        ),
    )

    PremiumProvisionScreen(state = viewState)
}
