package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.`SaversKt$$ExternalSyntheticLambda9`
import androidx.compose.ui.text.`Savers_androidKt$$ExternalSyntheticLambda0`

// Composable content used by the mail view activity, keyed by its compose group key
val lambda1967343047 = ComposableLambdaImpl(1967343047, false, `SaversKt$$ExternalSyntheticLambda9`(1))

/**
 * The first argument repeats the number in the property name. Keep them identical when adding or
 * changing entries.
 */
val lambda882612456 = ComposableLambdaImpl(882612456, false, `Savers_androidKt$$ExternalSyntheticLambda0`(1))

val lambda1121243445 = ComposableLambdaImpl(1121243445, false, LockAppTextLambda())
