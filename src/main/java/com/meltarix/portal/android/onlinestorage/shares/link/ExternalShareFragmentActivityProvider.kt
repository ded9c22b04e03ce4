/*
 * Supplies FilesActionMode with the activity hosting an ExternalShareFragment, or null when the
 * fragment is not attached. Equality and hash code come from a function reference bound to the
 * fragment, so two providers wrapping the same fragment compare equal.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ExternalShareFragmentActivityProvider(
    private val fragment: ExternalShareFragment
) : FilesActionMode.ActivityProvider, FunctionAdapter {
    override fun getActivityOrNull(): FragmentActivity? = fragment.activity

    // reference to fragment.getActivity(), used for equality of providers
    override val functionDelegate: Function<*>
        get() = FunctionReferenceImpl(
            0, fragment, ExternalShareFragment::class.java, "getActivity",
            "getActivity()Landroidx/fragment/app/FragmentActivity;", 0
        )

    /**
     * Any provider that also exposes a function delegate can match, not only instances of this
     * class.
     */
    override fun equals(other: Any?) = other is FilesActionMode.ActivityProvider && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
