/*
 * Renders the trailing content of a top app bar row: one tooltip-wrapped action per entry in list,
 * then a profile avatar when the title is a mail title and avatar state is present. Each action's
 * TooltipBox takes its tooltip from AppbarsComposableLambda23 and its anchor from
 * AppbarsComposableLambda24. The same expandedState goes to every anchor, so all actions read and
 * write one shared flag. The avatar's label, accessibility description and click handler come from
 * the avatar state and are cached in the composer's remembered slots, so they are rebuilt only
 * when their inputs change.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import com.meltarix.portal.android.designsystem.compound.avatar.ProfileAvatar
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.view.appbar.avatar.ProfileAvatarUiState

/**
 * Holds the values captured by the row lambda. list sets how many tooltip boxes are drawn, and
 * text and state decide whether the avatar appears.
 */
class AppbarsComposableLambda17(
    val list: List<TopAppBarAction>,
    val text: TopAppBarText,
    val state: ProfileAvatarUiState?,
    val function: (TopAppBarIntent) -> Unit,
    val expandedState: MutableState<Boolean>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        flags: Int,
    ) {
        // Runs the body only when the flags or the composer require it. Otherwise the else branch
        // lets the composer reuse the previous output.
        if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
            // Wraps the loop in a group, so the number of tooltip boxes can change between
            // compositions without shifting the slots that follow. An empty list still emits this
            // group, with nothing in it.
            composer.startReplaceGroup(186629063)
            for (action in list) {
                // The tooltip content and the anchor are wrapped with rememberComposableLambda, so
                // each action's lambdas are kept across recompositions instead of being recreated.
                TooltipBox(
                    TooltipDefaults.rememberTooltipPositionProvider(2, 384, composer),
                    rememberComposableLambda(-207601093, AppbarsComposableLambda23(action), composer),
                    rememberTooltipState(composer),
                    null,
                    false,
                    rememberComposableLambda(-611170013, AppbarsComposableLambda24(action, function, expandedState), composer),
                    composer,
                    100663344,
                    248,
                )
            }
            composer.endReplaceGroup()
            // Copied into a local so the null check below smart-casts it for the whole branch.
            val avatarState = state
            // Any other title, or a null avatar state, takes the empty group in the else branch,
            // so the slot layout stays the same whether or not the avatar is shown.
            if (text is TopAppBarText.Mail && avatarState != null) {
                composer.startReplaceGroup(1491483003)
                // A unified account is labelled with the integrated inbox string; any other
                // account uses its username. Each branch opens its own group, so switching between
                // them keeps the slot table aligned.
                val string =
                    if (avatarState.accountId.isUnified) {
                        composer.startReplaceGroup(1491530371)
                        val title = stringResource(R.string.integrated_inbox_title, composer)
                        composer.endReplaceGroup()
                        title
                    } else {
                        composer.startReplaceGroup(1491630005)
                        composer.endReplaceGroup()
                        avatarState.username
                    }
                // Formats the label as the single argument of the content description string. For
                // example, a username label is placed into profile_avatar_content_description.
                val string2 = stringResource(
                    R.string.profile_avatar_content_description,
                    arrayOf<Any?>(string),
                    composer,
                )
                val isPremium = avatarState.isPremium
                // Reuses the cached semantics block unless the description text changed or nothing
                // has been remembered yet on first composition.
                val changed = composer.changed(string2)
                var rememberedValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (changed || rememberedValue === empty) {
                    rememberedValue = ProfileAvatarContentDescription(string2)
                    composer.updateRememberedValue(rememberedValue)
                }
                @Suppress("UNCHECKED_CAST")
                val modifier = Modifier.semantics(false, rememberedValue as (SemanticsPropertyReceiver) -> Unit)
                val avatarUrl = avatarState.imageUri?.toString()
                val hasBadge = avatarState.hasBadge
                // Rebuilds the click handler when either the callback or the avatar state instance
                // changes, so a click reports the current avatar state.
                val onClickChanged = composer.changed(function) or composer.changedInstance(avatarState)
                var onClick = composer.rememberedValue()
                if (onClickChanged || onClick === empty) {
                    onClick = AppbarsComposableLambda26(function, avatarState)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                ProfileAvatar(
                    string,
                    isPremium,
                    modifier,
                    avatarUrl,
                    null,
                    hasBadge,
                    onClick as () -> Unit,
                    composer,
                    1572864,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1492658306)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
