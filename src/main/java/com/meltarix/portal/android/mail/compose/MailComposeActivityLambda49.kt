/*
 * Casts an untyped result to an IntentSender and hands it to the activity's document scanner
 * launcher as an IntentSenderRequest. A result of any other type fails the cast.
 */
package com.meltarix.portal.android.mail.compose

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest

class MailComposeActivityLambda49(
    val activity: MailComposeActivity
) : Function1<Any?, Unit> {
    public override operator fun invoke(result: Any?): Unit {
        val intentSender: IntentSender = result as IntentSender
        val documentScannerActivityLauncher = activity.documentScannerActivityLauncher
        documentScannerActivityLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }
}
