/*
 * Holds two composable lambdas built once when the object loads, so every composition reuses the
 * same instances; each is keyed by the number in its field name, and the underscore marks the
 * negative key.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsAppbarsComposableKt {
    @JvmField
    val lambda_193556917: ComposableLambdaImpl = ComposableLambdaImpl(-193556917, false, ComposableSingletonsAppbarsComposableKtLambda0())

    @JvmField
    val lambda565729740: ComposableLambdaImpl = ComposableLambdaImpl(565729740, false, ComposableSingletonsAppbarsComposableKtLambda1())
}
