/*
 * Builds the mail list top app bar from the captured text, navigation, accounts, avatar state and
 * callbacks, and hands the pieces to NovaTopAppBar. The window insets are the union of the display
 * cutout and system bars, limited by the existing mask. An optional subtitle slot, a title slot, a
 * navigation icon slot and an action icons slot are each wrapped with rememberComposableLambda
 * under a fixed key before the single NovaTopAppBar call. The title slot receives the click and
 * dropdown callbacks.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.foundation.layout.LimitInsets
import androidx.compose.foundation.layout.UnionInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mail.maillist.view.appbar.avatar.ProfileAvatarUiState

class AppbarsComposableKtLambda12(
  private val text: TopAppBarText,
  private val isOneInbox: Boolean,
  private val onTitleClick: (Any) -> Unit,
  private val onNavigationClick: (Any) -> Unit,
  private val onDropdownItemSelected: (Any) -> Unit,
  private val onMenuItemSelected: (Any) -> Unit,
  private val onDropdownDismiss: () -> Unit,
  private val navigation: TopAppBarNavigation,
  private val accounts: List<*>,
  private val avatarState: ProfileAvatarUiState,
  private val menuExpandedState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The body runs unless the changed bits equal 2 and the composer allows skipping; otherwise
    // the previous output is kept.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      val displayCutout = WindowInsetsHolder.current(composer).displayCutout
      val systemBars = WindowInsetsHolder.current(composer).systemBars
      val unionInsets = UnionInsets(displayCutout, systemBars)
      // 15 limits the insets to the horizontal sides
      val windowInsets = LimitInsets(unionInsets, 15)
      // Only Mail and Cloud carry a subtitle. MobileBundle and Empty give null, and any other
      // subtype throws NoWhenBranchMatchedException.
      val subtitle: StringValue? = when (text) {
        is TopAppBarText.Mail -> text.subtitle
        is TopAppBarText.Cloud -> text.subtitle
        is TopAppBarText.MobileBundle, TopAppBarText.Empty -> null
        else -> throw NoWhenBranchMatchedException()
      }
      // Each branch opens a replace group with its own key, so the composer tells a null subtitle
      // apart from a present one. The single endReplaceGroup below closes whichever group was
      // opened.
      val titleContent = if (subtitle == null) {
        composer.startReplaceGroup(-1564578900)
        null
      } else {
        composer.startReplaceGroup(-1564578899)
        rememberComposableLambda(737280438, AppbarsComposableKtLambda14(subtitle), composer)
      }
      composer.endReplaceGroup()
      val title = rememberComposableLambda(1636972428,
          AppbarsComposableKtLambda15(text, isOneInbox, onTitleClick, onNavigationClick,
              onDropdownItemSelected, onMenuItemSelected, onDropdownDismiss), composer)
      val navigationIcon = rememberComposableLambda(1000093417,
          AppbarsComposableKtLambda16(navigation, onNavigationClick), composer)
      // menuExpandedState goes only to the action icons lambda, together with the accounts, text,
      // avatar state and navigation click callback.
      val actionIcons = rememberComposableLambda(-397570720,
          AppbarsComposableKtLambda17(accounts, text, avatarState, onNavigationClick, menuExpandedState),
          composer)
      NovaTopAppBar(title, Modifier, titleContent, navigationIcon, actionIcons, windowInsets, null,
          composer, 27654, 64)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
