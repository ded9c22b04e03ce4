package com.meltarix.portal.ui.search

import androidx.compose.runtime.Composer
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.mail.maillist.view.MailListLazyColumn
import com.meltarix.portal.mail.maillist.view.MailListScreen

import kotlin.Unit

import kotlinx.collections.immutable.ImmutableList

class SearchMailActivityMailListContent(private val activity: SearchMailActivity) :
    (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Collecting with the lifecycle pauses updates while the activity is below STARTED.
            val content = activity.mailListComposeViewModel
                .mailListState
                .collectAsStateWithLifecycle()
                .value
                .content
            composer.startReplaceGroup(-519923162)
            val mails: ImmutableList<MailListScreen.MailListItem> = content.mails

            // the click handlers are remembered and only recreated when the activity instance changes
            val rowClickChanged = composer.changedInstance(activity)
            var onRowClick = composer.rememberedValue()
            // Composer.Empty marks a slot that has never been written, as on the first
            // composition.
            if (rowClickChanged || onRowClick === Composer.Empty) {
                onRowClick = SearchMailActivityClearSearchLambda(activity)
                composer.updateRememberedValue(onRowClick)
            }
            val secondaryItemClickChanged = composer.changedInstance(activity)
            var onSecondaryItemClick = composer.rememberedValue()
            if (secondaryItemClickChanged || onSecondaryItemClick === Composer.Empty) {
                onSecondaryItemClick = SearchMailActivityItemLambda(activity)
                composer.updateRememberedValue(onSecondaryItemClick)
            }
            val voucherClickChanged = composer.changedInstance(activity)
            var onVoucherClick = composer.rememberedValue()
            if (voucherClickChanged || onVoucherClick === Composer.Empty) {
                onVoucherClick = SearchMailActivityVoucherListener(activity)
                composer.updateRememberedValue(onVoucherClick)
            }

            // The casts hold because each slot is only ever written with its own listener type.
            MailListLazyColumn(
                mails,
                null,
                null,
                onRowClick as SearchMailActivityClearSearchLambda,
                null,
                onSecondaryItemClick as SearchMailActivityItemLambda,
                onVoucherClick as SearchMailActivityVoucherListener,
                composer,
                0
            )
            // This must close the group opened before the mails are read, on every path through
            // this branch.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
