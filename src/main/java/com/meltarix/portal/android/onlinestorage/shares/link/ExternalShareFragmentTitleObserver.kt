/*
 * Sets the action bar title for each emitted title and picks the Up indicator: a close icon when
 * the current navigation segment is the last in the stack, otherwise null, which falls back to the
 * theme's default indicator.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.onlinestorage.module.R

class ExternalShareFragmentTitleObserver(private val fragment: ExternalShareFragment) : ((String) -> Unit) {

    override fun invoke(title: String) {
        (fragment.activity as AppCompatActivity?)?.supportActionBar?.title = title
        val viewModel = fragment.viewModel
        // a navigation manager that is not set up yet counts as top level
        val isTop = try {
            // A null manager counts as top level too; with segments [A, B] and current B, isTop is
            // true.
            viewModel.navigationManager?.let { it.navigationSegments.peekLast() == it.currentNavigationSegment } ?: true
        } catch (e: UninitializedPropertyAccessException) {
            true
        }
        if (isTop) {
            (fragment.activity as AppCompatActivity?)?.supportActionBar?.setHomeAsUpIndicator(
                R.drawable.cloud_ic_action_close,
            )
        } else {
            (fragment.activity as AppCompatActivity?)?.supportActionBar?.setHomeAsUpIndicator(
                null,
            )
        }
    }
}
