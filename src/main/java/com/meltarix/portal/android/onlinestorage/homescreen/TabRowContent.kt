package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.meltarix.portal.android.designsystem.component.tab.NovaTab
import kotlinx.collections.immutable.ImmutableList

public class TabRowContent(
    private val selectedTabIndex: Int,
    private val onTabClick: (Int, SmartDriveScreen.State.Tab) -> Unit,
    private val tabs: ImmutableList<SmartDriveScreen.State.Tab>,
) : Function2<Composer, Int, Unit> {

    public override fun invoke(composer: Composer, parentChanged: Int) {
        // Skips the whole row when parent flags show nothing changed and the composer allows
        // skipping.
        if (composer.shouldExecute(parentChanged and 1, (parentChanged and 3) != 2)) {
            tabs.forEachIndexed { index, tab ->
                val selected = selectedTabIndex == index
                val onClick = onTabClick
                // The click callback is recreated only when the handler, index or tab changes.
                val invalid = composer.changed(onClick) or composer.changed(index) or composer.changed(tab.ordinal)
                // Each loop iteration reads the next remembered slot, so callbacks are kept per
                // tab position.
                var rememberedClick = composer.rememberedValue()
                if (invalid || rememberedClick === Composer.Empty) {
                    rememberedClick = TabClickCallback(onClick, index, tab)
                    composer.updateRememberedValue(rememberedClick)
                }
                // Selection is plain index equality, so an out-of-range selectedTabIndex leaves no
                // tab selected.
                NovaTab(selected, rememberedClick as () -> Unit, null, false,
                    rememberComposableLambda(-845667965, TabLabelContent(tab), composer), composer, 24576, 108)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
