package com.meltarix.portal.android.designsystem.compound.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.meltarix.portal.android.designsystem.component.list.NovaListItem
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.provider.ProvideContentColorTextStyle
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

@Composable
@Suppress("LongParameterList")
internal fun MailListItem(
    enabled: Boolean,
    avatar: @Composable () -> Unit,
    overlineSender: @Composable () -> Unit,
    subject: @Composable () -> Unit,
    snippet: @Composable () -> Unit,
    overlineDate: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    overlineTrailingIconUnread: (@Composable () -> Unit)?,
    overlineTrailingIcon: (@Composable () -> Unit)?,
    snippetTrailingIcon: (@Composable () -> Unit)?,
    subjectTrailingIcon: (@Composable () -> Unit)?,
    subjectExtraIcons: (@Composable RowScope.() -> Unit)?,
    additionalContent: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    // Declared without initializers; Kotlin requires both branches below to assign all four, so a
    // new style added here must be set in each branch.
    val overlineContentStyle: TextStyle
    val subjectColor: Color
    val contentStyle: TextStyle
    val overlineDateContentStyle: TextStyle
    // With an unread indicator the texts are emphasized and the subject uses the primary color
    if (overlineTrailingIconUnread != null) {
        overlineContentStyle = LocalNovaTypography.current.bodyLargeEmphasized
        subjectColor = LocalNovaColorScheme.current.primary
        contentStyle = LocalNovaTypography.current.bodyMediumEmphasized
        overlineDateContentStyle = LocalNovaTypography.current.bodySmallEmphasized
    } else {
        overlineContentStyle = LocalNovaTypography.current.bodyLarge
        subjectColor = LocalNovaColorScheme.current.onSurface
        contentStyle = LocalNovaTypography.current.bodyMedium
        overlineDateContentStyle = LocalNovaTypography.current.bodySmall
    }
    // contentStyle serves both the subject and the snippet, so the unread emphasis applies to
    // both; only the subject also gets subjectColor.
    NovaListItem(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        leadingContent = avatar,
        overlineContent = {
            OverlineContentDecorator(
                overlineContentStyle = overlineContentStyle,
                overlineDateContentStyle = overlineDateContentStyle,
                overlineSender = overlineSender,
                overlineDate = overlineDate,
                overlineTrailingIconUnread = overlineTrailingIconUnread,
                overlineTrailingIcon = overlineTrailingIcon
            )
        },
        supportingContent = {
            SupportingContentDecorator(
                supportingContentStyle = contentStyle,
                snippet = snippet,
                snippetTrailingIcon = snippetTrailingIcon,
                additionalContent = additionalContent,
                bottomContent = bottomContent
            )
        },
        onLongClick = onLongClick,
        content = {
            SubjectDecorator(contentStyle, subjectColor, subjectTrailingIcon, subjectExtraIcons, subject)
        }
    )
}

@Composable
private fun OverlineContentDecorator(
    overlineContentStyle: TextStyle,
    overlineDateContentStyle: TextStyle,
    overlineSender: @Composable () -> Unit,
    overlineDate: @Composable () -> Unit,
    overlineTrailingIconUnread: (@Composable () -> Unit)?,
    overlineTrailingIcon: (@Composable () -> Unit)?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1 / 1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SenderDecorator(overlineContentStyle) { overlineSender() }
            // The gap follows the sender even when overlineTrailingIcon is null.
            Gap(LocalNovaSpacing.current.xxs)
            overlineTrailingIcon?.let { it() }
        }
        // Whether overlineTrailingIconUnread is null decides both the styles chosen in
        // MailListItem and this layout, so a read item shows the date alone and an unread one the
        // date followed by the unread icon.
        if (overlineTrailingIconUnread == null) {
            DateDecorator(overlineDateContentStyle) { overlineDate() }
        } else {
            DateAndUnreadDotDecorator(overlineDateContentStyle, overlineDate, overlineTrailingIconUnread)
        }
    }
}

@Composable
private fun SenderDecorator(
    overlineContentStyle: TextStyle,
    overlineSender: @Composable () -> Unit
) {
    // The sender is onSurface whether read or unread; only its text style changes.
    ProvideContentColorTextStyle(
        contentColor = LocalNovaColorScheme.current.onSurface,
        textStyle = overlineContentStyle,
        content = { overlineSender() }
    )
}

@Composable
private fun DateDecorator(
    overlineDateContentStyle: TextStyle,
    overlineDate: @Composable () -> Unit
) {
        ProvideContentColorTextStyle(
            contentColor = LocalNovaColorScheme.current.onSurfaceVariant,
            textStyle = overlineDateContentStyle,
            content = { overlineDate() }
        )
}

@Composable
private fun DateAndUnreadDotDecorator(
    overlineDateContentStyle: TextStyle,
    overlineDate: @Composable () -> Unit,
    overlineTrailingIconUnread: (@Composable () -> Unit)
) {
    // The unread icon sits after the date, separated by xxs spacing.
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xxs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DateDecorator(overlineDateContentStyle) { overlineDate() }
        overlineTrailingIconUnread.invoke()
    }
}

@Composable
private fun SubjectDecorator(
    subjectStyle: TextStyle,
    subjectColor: Color,
    subjectTrailingIcon: (@Composable () -> Unit)?,
    subjectExtraIcons: (@Composable RowScope.() -> Unit)?,
    subject: @Composable () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xxs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1 / 1f),
            horizontalArrangement = Arrangement.spacedBy(
                space = LocalNovaSpacing.current.xxs
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Passing this lets the extra icons use RowScope modifiers such as weight or align;
            // they come before the subject.
            subjectExtraIcons?.invoke(this)
            ProvideContentColorTextStyle(subjectColor, subjectStyle) { subject() }
        }
        // Kept outside the weighted row so the trailing icon stays at the end edge and the subject
        // takes the rest.
        subjectTrailingIcon?.let { it() }
    }
}

@Composable
private fun SupportingContentDecorator(
    supportingContentStyle: TextStyle,
    snippet: @Composable () -> Unit,
    snippetTrailingIcon: (@Composable () -> Unit)?,
    additionalContent: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xxs),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1 / 1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BodyDecorator(supportingContentStyle) { snippet() }
            }
            // Unlike the overline, the gap here is added only when a trailing icon is present.
            snippetTrailingIcon?.let {
                Gap(LocalNovaSpacing.current.xxs)
                it()
            }
        }
        // Extra content and bottom content stack below the snippet row with xxs spacing between
        // them; null entries are skipped.
        additionalContent?.invoke()
        bottomContent?.invoke()
    }
}

@Composable
private fun BodyDecorator(
    supportingContentStyle: TextStyle,
    snippet: @Composable () -> Unit
) {
    // Only the text style is provided here, not a content color, so the snippet keeps the
    // surrounding content color while sender, date and subject get explicit colors.
    ProvideTextStyle(supportingContentStyle) {
        snippet()
    }
}
