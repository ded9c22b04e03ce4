/*
 * Shows a text whose wording follows the plural rules for the stored selected count.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.pluralStringResource
import com.meltarix.portal.android.onlinestorage.module.R

internal class PluralTextLambda(private val count: Int) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // The count goes in twice: once to pick the plural form and once as the format argument.
        // For example, 3 in English picks the other form and shows 3.
        Text(
            text = pluralStringResource(R.plurals.cloud_reminders_selected_count, count, count),
        )
    }
}
