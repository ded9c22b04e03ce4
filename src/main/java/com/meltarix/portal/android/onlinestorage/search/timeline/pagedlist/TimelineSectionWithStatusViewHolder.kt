/*
 * Adds a photo backup status icon to the section header. Its tint depends on the repository's
 * current backup state and on whether the selected account is the autobackup account. The injected
 * fields must be set before the first bind, or the lateinit access throws. The parent binds the
 * title first, and the icon is then redrawn only when its tag differs.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.View
import android.widget.ImageView

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.PhotoBackupStateIconSetter
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

internal class TimelineSectionWithStatusViewHolder(
    view: View,
) : TimelineSectionViewHolder(view) {

    /**
     * Callback for taps on the backup icon, reached through PhotoBackupIconClickListener.
     */
    interface OnPhotoBackupIconEventListener {

        fun onPhotoBackupIconClicked()
    }

    @Inject
    lateinit var photoBackupRepository: PhotoBackupRepository

    @Inject
    lateinit var backupIconSetter: AutoUploadUiStateIconSetter

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    private val photoBackupIcon: ImageView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<View>(R.id.ic_icon) as ImageView }

    override fun bind(section: TimelineItem.Section) {
        super.bind(section)
        // Fails when the icon setter has not been injected
        backupIconSetter
        val imageView = photoBackupIcon
        // The state is read once per bind, so the icon keeps its color until the row is bound
        // again.
        val photoBackupState = photoBackupRepository.state.value
        val isAutobackupAccount = onlineStorageAccountManager.selectedAccount ==
                onlineStorageAccountManager.autobackupAccount
        val icon = R.drawable.cloud_ic_timeline_photobackup
        // An account other than the autobackup one gets the error tint whatever the backup state
        // is.
        val colorRes = if (!isAutobackupAccount) {
            R.color.cloud_timeline_photobackup_status_error
        } else {
            when (photoBackupState) {
                is PhotoBackupState.Disabled, is PhotoBackupState.OutOfStorage ->
                    R.color.cloud_timeline_photobackup_status_error

                is PhotoBackupState.Uploading -> R.color.cloud_timeline_photobackup_status_ongoing
                is PhotoBackupState.Completed, is PhotoBackupState.Pending ->
                    R.color.cloud_timeline_photobackup_status_done

                is PhotoBackupState.Paused, is PhotoBackupState.WithProgress -> R.color.cloud_attention
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val color = imageView.context.getColor(colorRes)
        val tagId = PhotoBackupStateIconSetter.TAG_RESOURCE_ID
        val tag = imageView.getTag(tagId)
        // The tag joins the drawable and color ids, so icon 7 with color 9 gives "7-9". A recycled
        // holder whose view already carries that tag skips the redraw.
        val iconTag = "$icon-$colorRes"
        // Only redraw when icon or color changed since the last bind
        if (tag != iconTag) {
            imageView.setImageResource(icon)
            imageView.setColorFilter(color)
            imageView.setTag(tagId, iconTag)
        }
    }
}
