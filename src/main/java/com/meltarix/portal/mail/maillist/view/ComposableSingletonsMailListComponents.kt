package com.meltarix.portal.mail.maillist.view

import androidx.compose.foundation.lazy.layout.`LazySaveableStateHolder$Companion$$ExternalSyntheticLambda0`
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Each ComposableLambdaImpl is created once here and shared by all callers instead of being
 * allocated on every composition. The numeric keys identify each lambda and have to stay distinct.
 */
internal object ComposableSingletonsMailListComponents {
    val lambda1090145796: ComposableLambdaImpl =
        ComposableLambdaImpl(1090145796, false, MailListComponentsNovaDotLambda())

    val lambda_neg_206505300: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -206505300,
            false,
            MailListComponentsTrustedSignLambda(),
        )

    val lambda_neg_1116129789: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1116129789,
            false,
            `LazySaveableStateHolder$Companion$$ExternalSyntheticLambda0`(1.toByte()),
        )
}
