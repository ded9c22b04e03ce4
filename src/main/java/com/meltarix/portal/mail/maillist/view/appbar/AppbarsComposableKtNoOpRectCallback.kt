/*
 * Rect callback that discards its argument, for parameters that need a Function1<Rect, Unit>
 * handler.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.ui.geometry.Rect

class AppbarsComposableKtNoOpRectCallback : Function1<Rect, Unit> {

    // No-op callback.
    override fun invoke(rect: Rect) {
    }
}
