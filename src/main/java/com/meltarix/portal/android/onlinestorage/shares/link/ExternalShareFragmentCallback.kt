/*
 * Function object whose classId picks one of two actions: 0 reports a load failure on an
 * ExternalShareFragment, and any other value tags an analytics scope with the cloud quota. Each
 * branch casts target and argument to the types it expects and returns Unit.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider

class ExternalShareFragmentCallback(private val classId: Byte, private val target: Any?) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? =
        when (classId) {
            0.toByte() -> {
                target as ExternalShareFragment
                val exception = argument as Throwable
                target.swipeRefreshView.isRefreshing = false
                // activity!! throws when the fragment is no longer attached to an activity.
                target.activity!!.let {
                    target.exceptionHelper.handleException(
                        activity = it,
                        view = target.requireView(),
                        throwable = exception,
                        fragmentManager = target.childFragmentManager,
                    )
                }
                target.delayedProgressDialogStarter.cancel()
                Unit
            }

            else -> {
                val quota = target as Int?
                val scope = argument as AnalyticsComponentScope
                // Here target is a nullable Int quota: null gives a null variant and the string
                // "null", otherwise the quota goes through resolveStorageLevel and then
                // toAnalyticsVariant.
                scope.attributes(
                    "cloud-quota",
                    quota?.let { StorageIndicatorColorProvider.toAnalyticsVariant(StorageIndicatorColorProvider.resolveStorageLevel(it)) },
                    quota.toString(),
                )
                Unit
            }
        }
}
