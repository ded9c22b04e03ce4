package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBarKt

/**
 * Top app bar content: a leading icon button and an actions row, both remembered so recomposition
 * reuses the same lambdas.
 */
class MailViewActivityExternalSyntheticLambda4(
    private val activity: MailViewActivity,
    actionsState: MutableState<*>,
    private val menuExpandedState: MutableState<Boolean>
) : Function2<Any?, Any?, Any?> {
    /**
     * Held as read-only State because this lambda only reads it.
     */
    private val actionsState: State<*> = actionsState

    public override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val topRowComposable = ComposableLambdaKt.rememberComposableLambda(-1536533174, MailViewActivityExternalSyntheticLambda6(activity), composer)
            // actionsState and menuExpandedState are handed to the actions row together with the
            // activity.
            val actionsRowComposable = ComposableLambdaKt.rememberComposableLambda(921890675, MailViewActivityExternalSyntheticLambda7(actionsState, activity, menuExpandedState), composer)
            NovaTopAppBarKt.NovaTopAppBar(ComposableSingletonsMailViewActivityKt.`lambda$1967343047`, null, null, topRowComposable, actionsRowComposable, null, null, composer, 27654, 102);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit
    }
}
