/*
 * Shows each emitted purchase launch error message as a long snackbar anchored on the compose
 * screen's scroll view.
 */
package com.meltarix.portal.android.mail.compose

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.commons.ui.FocusRejecterNestedScrollView
import com.meltarix.portal.android.ui.ColoredSnackbar
import kotlinx.coroutines.flow.FlowCollector

internal class InAppPurchaseActivityLaunchErrorCollector(private val activity: MailComposeActivity) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        val composeScrollView: FocusRejecterNestedScrollView = activity.composeScrollView
        val snackbar = Snackbar.make(composeScrollView, value, Snackbar.LENGTH_LONG)
        // The colours are applied before show(), so the snackbar is never displayed unstyled.
        ColoredSnackbar.initSnackBar(composeScrollView, snackbar)
        snackbar.show()
    }
}
