/*
 * Holds the button-row composable lambda as one shared instance, created when the object loads and
 * keyed -1827400573.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsOneInboxDropdownComposableKt {
    @JvmField
    val lambda_1827400573: ComposableLambdaImpl = ComposableLambdaImpl(-1827400573, false, ComposableSingletonsOneInboxDropdownComposableKtLambda0())
}
