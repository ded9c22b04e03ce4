/*
 * Lets one Kotlin function serve as both a Play services success listener and an RxJava Consumer,
 * handing each callback's argument straight to it.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer

internal class CloudPushCallbackAdapter(private val function: (Any?) -> Unit) :
    OnSuccessListener<Any?>, Consumer<Any?> {
    override fun accept(disposable: Any?) {
        function.invoke(disposable)
    }

    @Suppress("IncorrectReturnInForLambda")
    override fun onSuccess(disposable: Any?): Unit {
        function.invoke(disposable)
    }
}
