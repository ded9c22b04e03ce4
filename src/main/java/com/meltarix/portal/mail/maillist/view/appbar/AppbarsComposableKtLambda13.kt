/*
 * Repeats a GenericTopAppBar call with the captured arguments whenever it is invoked. The incoming
 * changed value is ignored: the call uses the stored changedFlags with its lowest bit set, passed
 * through updateChangedFlags, and the stored defaultFlags.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.mail.maillist.view.appbar.avatar.ProfileAvatarUiState

class AppbarsComposableKtLambda13(
  private val navigation: TopAppBarNavigation,
  private val text: TopAppBarText,
  private val accounts: List<*>,
  private val avatarState: ProfileAvatarUiState,
  private val isOneInbox: Boolean,
  private val modifier: Modifier,
  private val onNavigationClick: (Any) -> Unit,
  private val onTitleClick: (Any) -> Unit,
  private val onDropdownItemSelected: (Any) -> Unit,
  private val onMenuItemSelected: (Any) -> Unit,
  private val onDropdownDismiss: () -> Unit,
  private val changedFlags: Int,
  defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The default bits are kept as a Short and widened back with toInt when they are forwarded.
   */
  private val defaultFlags: Short = defaultFlags.toShort()

  override fun invoke(composer: Composer, changed: Int) {
    GenericTopAppBar(navigation, text, accounts, avatarState, isOneInbox, modifier,
        onNavigationClick, onTitleClick, onDropdownItemSelected, onMenuItemSelected,
        onDropdownDismiss, composer, updateChangedFlags(changedFlags or 1), defaultFlags.toInt())
  }
}
