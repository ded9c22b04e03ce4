package com.meltarix.portal.android.onlinestorage.shares.link

import io.reactivex.functions.Predicate

/**
 * Wraps FileUploadedPredicate as an RxJava Predicate by casting its result to Boolean.
 */
class FileUploadedRxPredicate(
    private val predicate: FileUploadedPredicate
) : Predicate<Any?> {
    override fun test(t: Any): Boolean {
        return predicate(t) as Boolean
    }
}
