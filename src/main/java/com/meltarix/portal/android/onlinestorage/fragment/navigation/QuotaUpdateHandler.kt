/*
 * Applies a storage quota update to the drawer's quota widgets. A non-null quota stores its
 * rounded percentage on the fragment for later analytics. It then shows the overall and remaining
 * sizes in gigabytes with one decimal, tints the progress bar by usage and animates the bar. A
 * null quota resets the bar to zero and shows a calculating message.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.LinearInterpolator
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider

class QuotaUpdateHandler(private val fragment: NavigationDrawerFragment) : (QuotaDefinition?) -> Unit {

    override fun invoke(quotaDefinition: QuotaDefinition?) {
        // Updates that arrive after the fragment is detached are dropped, because getString and
        // requireActivity need an attached fragment.
        if (!fragment.isAdded) return

        if (quotaDefinition != null) {
            with(quotaDefinition) {
                fragment.roundedPercentage = roundedPercentage

                val maximumFormatted = DigitalStorageFormatter.format(max.toStorageSize(), DigitalStorageUnit.GIGABYTES, 1)
                val remainingFormatted = DigitalStorageFormatter.format(remaining, DigitalStorageUnit.GIGABYTES, 1)

                fragment.textSpaceTitle
                    .text = fragment.getString(R.string.cloud_dialog_account_info_storage_overall_text, maximumFormatted)
                fragment.textSpaceRemaining
                    .text = fragment
                    .getString(R.string.cloud_dialog_account_info_storage_available_text, remainingFormatted)

                fragment.textSpaceRemaining.visibility = View.VISIBLE
                fragment.textSpaceTitle.visibility = View.VISIBLE

                val newProgress = roundedPercentage
                val tintList = ColorStateList.valueOf(
                    StorageIndicatorColorProvider.provideStorageUsageColor(fragment.requireActivity(), newProgress)
                )
                fragment.progressBar.progressTintList = tintList

                // The animation runs only when the target differs from the bar's current value,
                // and it always starts from 0. For example, 40 percent animates from 0 to 40 over
                // 200 ms (40 × 5), and ProgressAnimationListener redraws each step.
                if (newProgress != fragment.progressBar.progress) {
                    // A max of 100 makes the bar's progress read directly as a percentage.
                    fragment.progressBar.max = 100
                    val animationDuration = newProgress * 5L
                    ValueAnimator.ofInt(0, newProgress)
                        .also {
                            it.duration = animationDuration
                            it.interpolator = LinearInterpolator()
                            it.addUpdateListener(ProgressAnimationListener(fragment))
                            it.start()
                        }
                }
            }
        } else {
            fragment.progressBar.max = 100
            fragment.progressBar.progress = 0

            val tintList = ColorStateList.valueOf(
                StorageIndicatorColorProvider.provideStorageUsageColor(fragment.requireActivity(), 0)
            )
            fragment.progressBar.progressTintList = tintList

            // This branch changes only the remaining text, so the title keeps its previous text
            // and visibility.
            fragment.textSpaceRemaining.setText(R.string.cloud_drawer_text_storage_calculating)
            fragment.textSpaceRemaining.visibility = View.VISIBLE
        }
    }
}
