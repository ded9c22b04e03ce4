/*
 * Shows a modal bottom sheet where the user picks one smart-folder category for a mail.
 * RecategorizationBottomSheet draws the sheet only while the state is Visible and passes its
 * folder list to RecategorizationContent. RecategorizationContent draws a heading, an explanation
 * and one RadioButtonTextRow per folder. Choosing a row sends the folder back up to the sheet,
 * which reports it, animates itself hidden and then reports visibility as false. Dismissing the
 * sheet by other means also reports false and, when accessibility is on, announces that category
 * selection closed.
 */
package com.meltarix.portal.android.mail.recategorization.ui

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltarix.portal.BaseFolderHelper
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.components.LooksRadioButton
import com.meltarix.portal.android.mail.recategorization.R
import com.meltarix.portal.android.mail.recategorization.RecategorizationState
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One selectable category row. The type must be a SmartFolder, or the cast inside the remember
 * block throws a ClassCastException. The whole row acts as a single accessibility node that speaks
 * whether this category is selected.
 */
@Composable
fun RadioButtonTextRow(
    selected: Boolean,
    type: FolderType,
    modifier: Modifier = Modifier,
    onSelect: () -> Unit
) {
    val resources = LocalResources.current
    val context = LocalContext.current
    // The remember block has no keys, so the display name is resolved once for this row's slot and
    // reused on every recomposition.
    val categoryName = remember {
        BaseFolderHelper.virtualFolderNameFor(
            resources,
            type,
            (type as SmartFolder).name
        )
    }
    // Builds the "move mail to" label once and uses it for both the click label and the custom
    // action below.
    val longClickLabel: String = StringValue.Resource(
        R.string.move_mail_to_category, listOf(categoryName)
    ).getText()
    // clearAndSetSemantics drops the child semantics, so the radio button and the text are not
    // announced separately. Only the state description and the actions set here are exposed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // the whole row is clickable, not only the radio button
            .clickable(onClick = onSelect)
            .clearAndSetSemantics {
                // The state description names the category and its selection state, for example
                // whether it is selected or not selected.
                stateDescription = if (selected) {
                    StringValue.Resource(R.string.category_selected, listOf(categoryName))
                        .resolve(context)
                } else {
                    StringValue.Resource(R.string.category_not_selected, listOf(categoryName))
                        .resolve(context)
                }
                // Sets the label spoken for the row's click action.
                onClick(label = longClickLabel) { true }
                // The custom action calls onSelect and returns true, which marks the action as
                // handled. This makes the category selectable from the accessibility actions menu.
                customActions = listOf(
                    CustomAccessibilityAction(
                        label = longClickLabel,
                        action = { onSelect(); true }
                    )
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button also gets onSelect, so tapping the button itself selects the category,
        // just as tapping the row does.
        LooksRadioButton(selected, onSelect)
        Text(
            text = categoryName,
            color = LocalLooksColors.current.onBackground,
            style = LocalLooksTypography.current.body1,
        )
    }
}

/**
 * Bottom sheet to display the category list for the recategorization feature.
 *
 * @param recategorizationState the sheet is shown only for [RecategorizationState.Visible]
 * @param toggleVisibility called with false when the sheet is closed
 * @param onCategorySelected called with the chosen category
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecategorizationBottomSheet(
    recategorizationState: RecategorizationState,
    toggleVisibility: (isVisible: Boolean) -> Unit,
    onCategorySelected: (folder: SmartFolder) -> Unit,
    modifier: Modifier = Modifier
) {
    // For any state other than Visible, nothing is emitted, so the sheet leaves the composition.
    if (recategorizationState is RecategorizationState.Visible) {
        val sheetState = rememberModalBottomSheetState()
        val scope: CoroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        // The remember block keeps the AccessibilityManager lookup from running again on each
        // recomposition.
        val accessibilityManager = remember {
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        }
        // onDismissRequest runs when the user closes the sheet without choosing a category, such
        // as by swiping it down or tapping outside it.
        ModalBottomSheet(
            onDismissRequest = {
                toggleVisibility(false)
                if (accessibilityManager.isEnabled) {
                    // The announcement is built only when accessibility is enabled, then filled
                    // with the closing message and sent.
                    AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).also {
                        it.text.add(
                            StringValue.Resource(R.string.category_selection_closed)
                                .resolve(context)
                        )
                        accessibilityManager.sendAccessibilityEvent(it)
                    }
                }
            },
            modifier = Modifier.semantics(
                mergeDescendants = false,
            ) {
                // The pane title is what accessibility services announce when the sheet appears.
                paneTitle = StringValue.Resource(R.string.change_category_explanation)
                    .resolve(context)
            },
            sheetState = sheetState,
            containerColor = LocalLooksColors.current.surface,
        ) {
            // Each entry pairs a selected flag with its SmartFolder.
            val list = recategorizationState.foldersList
            RecategorizationContent(
                folders = list,
                onCategorySelected = { folder: SmartFolder ->
                    scope.launch {
                        // The order matters. The choice is reported first, then hide() suspends
                        // until the closing animation ends, and only then does visibility become
                        // false. Setting visibility first would remove the sheet from the
                        // composition before it could animate closed.
                        onCategorySelected.invoke(folder)
                        sheetState.hide()
                        toggleVisibility.invoke(false)
                    }
                },
                modifier = Modifier.padding(top = 24.dp)
            )
        }
    }
}

/**
 * Lays out the heading, the explanation and the scrollable list of category rows. Each row
 * forwards its folder to onCategorySelected.
 */
@Composable
fun RecategorizationContent(
    folders: List<Pair<Boolean, SmartFolder>>,
    onCategorySelected: (folder: SmartFolder) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp, end = 16.dp, bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val headlineLabel = stringResource(R.string.change_category)
        Text(
            text = headlineLabel,
            modifier = Modifier.padding(bottom = 10.dp).semantics(mergeDescendants = false) {
                // Marking the title as a heading lets screen readers jump to it with heading
                // navigation.
                heading()
            },
            color = LocalLooksColors.current.onBackground,
            textAlign = TextAlign.Center,
            style = LocalLooksTypography.current.h5,
        )
        Text(
            text = stringResource(R.string.change_category_explanation),
            modifier = Modifier.padding(bottom = 12.dp),
            color = LocalLooksColors.current.onBackground,
            textAlign = TextAlign.Center,
            style = LocalLooksTypography.current.body1,
        )
        // Each row is keyed by its folder's value, so it keeps its identity when the list changes.
        // LazyColumn requires unique keys and throws on a duplicate, so each folder value may
        // appear only once.
        LazyColumn {
            items(
                count = folders.size,
                key = { index: Int -> folders[index].second.value }
            ) { index: Int ->
                val isSelected = folders[index].first
                // The folder is widened to FolderType for RadioButtonTextRow and cast back to
                // SmartFolder when it is reported.
                val folderType = folders[index].second as FolderType
                RadioButtonTextRow(
                    selected = isSelected,
                    type = folderType,
                    onSelect = {
                        onCategorySelected.invoke(folderType as SmartFolder)
                    })
            }
        }
    }
}
