package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenuKt
import com.meltarix.portal.mailview.ui.model.TopAppBarAction
import com.meltarix.portal.mailview.ui.model.TopAppBarMenuItem

/**
 * Dropdown menu content: one entry per menu item of the action, plus a lock entry when PIN locking
 * is enabled.
 */
class MailViewActivityExternalSyntheticLambda12(
    private val menuExpandedState: MutableState<Boolean>,
    private val activity: MailViewActivity,
    private val action: TopAppBarAction
) : Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
            composer.startReplaceGroup(-270888027);
            // Entries follow the order of action.items; an empty list gives no item entries, but
            // the lock entry can still appear.
            for (element in (action.items as Iterable<*>)) {
                val item = element as TopAppBarMenuItem
                val text = ComposableLambdaKt.rememberComposableLambda(-1506577810, MailViewActivityExternalSyntheticLambda15(item), composer)
                // The click handler is rebuilt only when the activity, the item or the expanded
                // state changes; otherwise the remembered instance is reused.
                val invalid = composer.changedInstance(activity) or composer.changedInstance(item) or composer.changed(menuExpandedState)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Companion.Empty) {
                    onClick = MailViewActivityExternalSyntheticLambda16(activity, item, menuExpandedState)
                    composer.updateRememberedValue(onClick)
                }
                NovaDropdownMenuKt.NovaDropdownMenuItem(text, onClick as () -> Unit, null, null, null, false, null, composer, 6, 252);
            }
            composer.endReplaceGroup();
            // The two branches use different group keys, so toggling locking keeps their
            // composition slots apart.
            if (activity.pinLockManager.isLockingEnabled()) {
                composer.startReplaceGroup(193105241);
                val changedInstance = composer.changedInstance(activity)
                var onLockClick = composer.rememberedValue()
                if (changedInstance || onLockClick === Composer.Companion.Empty) {
                    onLockClick = MailViewActivityExternalSyntheticLambda17(activity)
                    composer.updateRememberedValue(onLockClick)
                }
                NovaDropdownMenuKt.NovaDropdownMenuItem(
                        ComposableSingletonsMailViewActivityKt.`lambda$1121243445`,
                        onLockClick as () -> Unit, null, null, null, false, null, composer, 6, 252
                );
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the group structure the same when locking is off.
                composer.startReplaceGroup(193655894);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit
    }
}
