/*
 * Emits a Box-style layout node with top-start alignment and fills it with the app bar title and,
 * for navigable mail text, a one-inbox dropdown. The node is set up first: measure policy,
 * composition locals, key hash, a reconcile step and the modifier. Then the children are composed
 * and endNode closes it. The click, go-back and continue handlers, and the persistent copy of the
 * dropdown items, are kept in remembered slots. Each is rebuilt only when its keys change or its
 * slot is still empty.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

class AppbarsComposableKtLambda15(
  private val text: TopAppBarText,
  private val isOneInbox: Boolean,
  private val onTitleClick: (Any) -> Unit,
  private val onNavigationClick: (Any) -> Unit,
  private val onDropdownItemSelected: (Any) -> Unit,
  private val onMenuItemSelected: (Any) -> Unit,
  private val onDropdownDismiss: () -> Unit,
) : Function2<Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      // Box layout node aligned to the top start
      val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
      val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
      val localMap = composer.currentCompositionLocalMap
      val modifier = composer.materializeModifier(Modifier)
      val factory = ComposeUiNode.Constructor
      // Emitting a node needs an applier, so this check runs before startReusableNode.
      if (composer.applier == null) {
        invalidApplier()
      }
      composer.startReusableNode()
      // On first insertion a node is built from the factory; on recomposition the existing node is
      // reused.
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      val updater = Updater<ComposeUiNode>(composer)
      updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
      updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
      updater.set(modifier, ComposeUiNode.SetModifier)
      // The text is navigable only when it is Mail with dropdown items. For example, Mail with two
      // items gives true, while Mail with an empty list, or Cloud, gives false.
      val isNavigable = text is TopAppBarText.Mail && text.titleDropdownItems.isNotEmpty()
      // The non-short-circuit or runs every changed() call on every pass, so the slots they read
      // stay in the same order. With || a skipped call would shift the later slots.
      val clickKeysChanged = composer.changed(isNavigable) or composer.changed(onNavigationClick) or
          composer.changed(onDropdownItemSelected)
      var onClick = composer.rememberedValue()
      // Composer.Empty marks a slot never written, as on first composition, so the handler is
      // built then even if no key changed.
      if (clickKeysChanged || onClick === Composer.Empty) {
        onClick = AppbarsComposableKtLambda20(onNavigationClick, onDropdownItemSelected, isNavigable)
        composer.updateRememberedValue(onClick)
      }
      TopAppBarTitle(text, isOneInbox, onTitleClick, onClick as () -> Unit, null, composer, 0)
      // The dropdown is composed only for navigable text. The else branch opens and closes an
      // empty group under another key, so both shapes keep a balanced group structure.
      if (isNavigable) {
        composer.startReplaceGroup(47972485)
        val mail = text as TopAppBarText.Mail
        // The persistent copy is rebuilt only when the item list itself changes.
        val itemsChanged = composer.changed(mail.titleDropdownItems)
        var items = composer.rememberedValue()
        if (itemsChanged || items === Composer.Empty) {
          items = mail.titleDropdownItems.toPersistentList()
          composer.updateRememberedValue(items)
        }
        // Go-back and continue use the same two keys, but each handler has its own slot, so
        // changed() is called again for each one.
        val goBackKeysChanged = composer.changed(onNavigationClick) or composer.changed(onDropdownItemSelected)
        var onGoBack = composer.rememberedValue()
        if (goBackKeysChanged || onGoBack === Composer.Empty) {
          onGoBack = AppbarsComposableKtLambda21(onNavigationClick, onDropdownItemSelected)
          composer.updateRememberedValue(onGoBack)
        }
        val continueKeysChanged = composer.changed(onNavigationClick) or composer.changed(onDropdownItemSelected)
        var onContinue = composer.rememberedValue()
        if (continueKeysChanged || onContinue === Composer.Empty) {
          onContinue = AppbarsComposableKtLambda22(onNavigationClick, onDropdownItemSelected, 0.toByte())
          composer.updateRememberedValue(onContinue)
        }
        OneInboxDropdownComposable(isOneInbox, items as PersistentList<*>, onGoBack as () -> Unit,
            onContinue as (Any) -> Unit, onMenuItemSelected, onDropdownDismiss, null, composer, 0)
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(49040156)
        composer.endReplaceGroup()
      }
      // Closes the node opened by startReusableNode, after the title and dropdown were emitted
      // inside it.
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
