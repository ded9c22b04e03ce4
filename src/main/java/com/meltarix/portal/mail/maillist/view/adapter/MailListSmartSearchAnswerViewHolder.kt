package com.meltarix.portal.mail.maillist.view.adapter

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.search.ui.SmartSearchAnswerListItem

class MailListSmartSearchAnswerViewHolder(
    val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {

    /**
     * Each bind replaces the whole composition, so a recycled holder shows only the latest title,
     * answer and disclaimer.
     */
    fun bind(title: String, answerText: String, isShared: Boolean) {
        composeView.setContent {
            NovaTheme {
                SmartSearchAnswerListItem(title = title, answerText = answerText, isShared = isShared)
            }
        }
    }
}
