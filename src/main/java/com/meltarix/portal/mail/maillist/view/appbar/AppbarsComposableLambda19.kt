/*
 * Holds two composable bodies in one class, chosen by the classId that each constructor sets. The
 * first builds the navigation icon button of a top app bar. The second forwards to
 * SectionHeaderWithStatus. Each constructor stores its arguments in the shared subject, callback
 * and payload fields, and invoke casts them back, so those fields are meaningful only together
 * with classId. The navigation branch caches its click handler in the composer and takes its icon
 * content from AppbarsComposableLambda31.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.modifier.testId
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.SectionHeaderWithStatus

class AppbarsComposableLambda19 : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke: 0 for the navigation constructor, 1 for the section-header
     * constructor.
     */
    val classId: Byte
    val subject: Any
    val callback: Function<*>
    val payload: Any
    val label: StringValue

    /**
     * Navigation variant: subject holds the navigation, callback the intent sink and payload the
     * icon.
     */
    constructor(
        navigation: TopAppBarNavigation,
        onEvent: (TopAppBarIntent) -> Unit,
        navigationIcon: ImageVector,
        label: StringValue,
    ) {
        classId = 0
        subject = navigation
        callback = onEvent
        payload = navigationIcon
        this.label = label
    }

    /**
     * Section-header variant: subject holds the backup state, callback the click handler and
     * payload the modifier.
     */
    constructor(
        label: StringValue,
        state: PhotoGridItem.BackupUiState,
        onClick: () -> Unit,
        modifier: Modifier,
        changed: Int,
    ) {
        classId = 1
        this.label = label
        subject = state
        callback = onClick
        payload = modifier
    }

    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        when (classId.toInt()) {
            0 -> {
                val navigation = subject as TopAppBarNavigation
                @Suppress("UNCHECKED_CAST")
                val onEvent = callback as (TopAppBarIntent) -> Unit
                val navigationIcon = payload as ImageVector
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // Only drawer navigation gets the inbox_menu_button test id. Every other
                    // navigation type keeps a plain modifier.
                    val isDrawer = navigation is TopAppBarNavigation.Drawer
                    val modifier: Modifier = Modifier
                    val buttonModifier = if (isDrawer) modifier.testId("inbox_menu_button") else modifier
                    // Rebuilds the click lambda when either the navigation or the callback
                    // changes. Otherwise the remembered instance is passed again, which lets
                    // IconButton skip.
                    val invalid = composer.changed(navigation) or composer.changed(onEvent)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = AppbarsComposableLambda30(navigation, onEvent)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    IconButton(
                        rememberedValue as () -> Unit,
                        buttonModifier,
                        false,
                        null,
                        null,
                        rememberComposableLambda(-1709194285, AppbarsComposableLambda31(navigationIcon, label), composer),
                        composer,
                        1572864,
                        60,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val state = subject as PhotoGridItem.BackupUiState
                @Suppress("UNCHECKED_CAST")
                val onClick = callback as () -> Unit
                val modifier = payload as Modifier
                // This branch never skips. It calls the header on every invocation with freshly
                // computed changed flags and does not use the incoming flags.
                val updatedFlags = updateChangedFlags(1)
                SectionHeaderWithStatus(label, state, onClick, modifier, composer, updatedFlags)
            }
        }
    }
}
