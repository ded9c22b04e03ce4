/*
 * Content state holding the toggles, the index of the selected toggle, and a flag for placeholder
 * data.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.ui.model.OnePagerToggle

data class OnePagerState(
    val isPlaceHolderData: Boolean,
    val toggles: List<OnePagerToggle>,
    val selectedToggle: Int
) : ContentState
