package com.meltarix.portal.mail.maillist.ui.utils

import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.meltarix.portal.android.looksui.components.getDynamicProperties

/**
 * Tints a Lottie animation's layers with the colours of the applied look.
 */
val lottieLooksAppliedDynamicProperties: LottieDynamicProperties
    @Composable get() = getDynamicProperties()
