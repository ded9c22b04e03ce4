package com.meltarix.portal.android.mail.feedbackdialog.domain

import android.os.Parcelable
import com.meltarix.portal.android.mail.feedbackdialog.ui.Versions
import kotlinx.parcelize.Parcelize

/**
 * The texts and settings of one feedback dialog, handed to FeedbackBottomSheetDialog in its
 * arguments. campaign, variant and testGroupLabel go out with the feedback that is sent.
 */
@Parcelize
data class FeedbackDialogConfig(
    val title: String,
    val subtitle: String,
    val positiveBtnText: String,
    val negativeBtnText: String,
    val cancelBtnText: String,
    val textFieldLabel: String,
    val warningText: String,
    val campaign: String,
    val variant: String,
    val testGroupId: Long,
    val testGroupLabel: String,
    val optionalText: String,
    val version: Versions,
) : Parcelable
