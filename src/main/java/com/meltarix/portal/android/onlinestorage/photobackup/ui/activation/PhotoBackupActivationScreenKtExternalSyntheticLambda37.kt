/*
 * Draws an empty-state block: a column with 24dp padding whose children are centered horizontally
 * and grouped at the vertical center, holding a large title, a muted description and a text button
 * that calls onButtonClick. The column's layout node is built in place. It is opened, then created
 * or reused, then given its measure policy, composition locals, key hash and modifier, then filled
 * with the three children and closed. When the composer reports that nothing changed, the whole
 * group is skipped and the earlier output stays on screen.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.component.button.NovaButtonKt
import com.meltarix.portal.android.designsystem.theme.color.NovaColorSchemeKt
import com.meltarix.portal.android.designsystem.theme.typography.NovaTypographyKt
import com.meltarix.portal.android.onlinestorage.module.R

class PhotoBackupActivationScreenKtExternalSyntheticLambda37(
    private val onButtonClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs only when shouldExecute agrees based on the changed bits; otherwise
        // skipToGroupEnd keeps the content already composed.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val companion = Modifier
            val modifier = companion.padding(24.dp)
            val horizontal = Alignment.CenterHorizontally
            val policy = ColumnKt.columnMeasurePolicy(Arrangement.Center, horizontal, composer, 54)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // Makes sure an applier exists before any node is emitted, because createNode and
            // useNode both depend on one.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // Inlined column layout node
            composer.startReusableNode()
            // The first composition inserts a new node; later recompositions reuse the node
            // already held for this slot.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // These setters must run after the node is created or reused and before the children
            // are emitted, so the node measures and draws with the current policy, locals and
            // modifier.
            Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
            val title = StringResources_androidKt.stringResource(
                R.string.cloud_photobackup_activation_no_photos_title,
                composer,
            )
            val typographyLocal = NovaTypographyKt.LocalNovaTypography
            // Typography comes from the composition local, so the title uses whatever
            // LocalNovaTypography provides at this point in the tree.
            val titleLarge = composer.consume(typographyLocal).titleLarge
            TextKt.Text_Nvy7gAk(
                title, companion.padding(bottom = 16.dp), 0L, null,
                0L, null, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, 48, 0, 131068,
            )
            val description = StringResources_androidKt.stringResource(
                R.string.cloud_photobackup_activation_no_photos_description,
                composer,
            )
            val bodyMedium = composer.consume(typographyLocal).bodyMedium
            TextKt.Text_Nvy7gAk(
                description, null,
                composer.consume(NovaColorSchemeKt.LocalNovaColorScheme).onSurfaceVariant, null,
                0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 131066,
            )
            NovaButtonKt.NovaTextButton(
                onButtonClick, null, null, false, null,
                `ComposableSingletons$PhotoBackupActivationScreenKt`.`lambda$314379103`, composer, 1572864, 62,
            )
            // Closes the node opened by startReusableNode; the title, description and button
            // belong to the column only because they are emitted between these two calls.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
