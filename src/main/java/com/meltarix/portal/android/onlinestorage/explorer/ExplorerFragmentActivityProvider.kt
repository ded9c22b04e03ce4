/*
 * Adapts an ExplorerFragment to FilesActionMode.ActivityProvider. The host activity is looked up
 * again on each call rather than stored. Equality comes from a getActivity function reference
 * bound to the fragment, so two providers for the same fragment compare equal.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class ExplorerFragmentActivityProvider(
    @JvmField val fragment: ExplorerFragment,
) : FilesActionMode.ActivityProvider, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(0, fragment, ExplorerFragment::class.java, "getActivity", "getActivity()Landroidx/fragment/app/FragmentActivity;", 0)

    /**
     * Returns null while the fragment is not attached, so callers must handle a missing activity.
     */
    override fun getActivityOrNull(): FragmentActivity? = fragment.activity

    override fun equals(other: Any?): Boolean {
        return if (other is FilesActionMode.ActivityProvider && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
