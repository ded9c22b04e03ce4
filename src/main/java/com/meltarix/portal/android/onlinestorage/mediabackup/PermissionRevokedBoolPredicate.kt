/*
 * RxJava predicate that lets only true revoked flags through.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import io.reactivex.functions.Predicate

internal class PermissionRevokedBoolPredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
