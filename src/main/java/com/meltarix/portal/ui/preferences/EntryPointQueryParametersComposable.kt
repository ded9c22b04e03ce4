/*
 * Edits a list of key/value query parameters and hands the result back through callbacks.
 * EntryPointQueryParameters keeps a local copy of the incoming list, reseeds it whenever a new
 * list arrives, and exposes index-based callbacks to edit, remove and add rows.
 * EntryPointQueryParametersContent draws that copy in a card and binds each index into per-row
 * lambdas for QueryParameterRow, which turns text edits into copies of its parameter. The caller
 * sees no edits until Apply & Request, which drops blank rows, stores the list, then fires the
 * request.
 */
package com.meltarix.portal.ui.preferences

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.component.card.NovaCard
import com.meltarix.portal.android.designsystem.component.input.NovaOutlinedTextField
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointQueryParameter
import kotlinx.coroutines.launch

@Composable
fun EntryPointQueryParameters(
    queryParameters: List<EntryPointQueryParameter>,
    onSetQueryParameters: (List<EntryPointQueryParameter>) -> Unit,
    onApplyAndRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    // A snapshot-state list, so each add, remove or set recomposes the content; it lives only in
    // this composition.
    val parameters = remember { mutableStateListOf<EntryPointQueryParameter>() }

    // Reset the editable copy whenever new parameters arrive
    LaunchedEffect(queryParameters) {
        // The effect is keyed on queryParameters, so a new, unequal list from the caller discards
        // any unsaved local edits; an equal list does not restart it.
        parameters.clear()
        parameters.addAll(queryParameters)
    }

    // No remember keys are needed because the parameters list object never changes; the index must
    // be within 0 until size.
    val onParameterChange = remember {
        { index: Int, parameter: EntryPointQueryParameter -> parameters[index] = parameter }
    }

    val onRemove = remember {
        { index: Int ->
            parameters.removeAt(index)
            // removeAt returns the removed element, so the explicit Unit makes the lambda's type
            // (Int) -> Unit.
            Unit
        }
    }

    val onAddParameter = remember {
        {
            // A new row starts with both fields blank and is dropped on apply if left that way.
            parameters.add(EntryPointQueryParameter(key = "", value = ""))
            Unit
        }
    }

    // Keyed on the scope and both callbacks, so a new caller lambda yields a new click handler
    // instead of a stale one.
    val onApplyAndRequestClick = remember(scope, onSetQueryParameters, onApplyAndRequest) {
        {
            // Drops only rows where both key and value are empty: [("a",""),("","")] becomes
            // [("a","")], while ("","x") is kept. This runs before the launch, so the UI updates
            // at once.
            parameters.removeAll { it.key.isEmpty() && it.value.isEmpty() }
            scope.launch {
                // toList copies the list, so edits made after the click do not change what is
                // stored; storing happens before the request is fired.
                onSetQueryParameters(parameters.toList())
                onApplyAndRequest()
            }
            Unit
        }
    }

    EntryPointQueryParametersContent(
        parameters = parameters,
        onParameterChange = onParameterChange,
        onRemove = onRemove,
        onAddParameter = onAddParameter,
        onApplyAndRequest = onApplyAndRequestClick,
        modifier = modifier,
    )
}

@Composable
fun EntryPointQueryParametersContent(
    parameters: List<EntryPointQueryParameter>,
    onParameterChange: (Int, EntryPointQueryParameter) -> Unit,
    onRemove: (Int) -> Unit,
    onAddParameter: () -> Unit,
    onApplyAndRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(LocalNovaSpacing.current.m)) {
        NovaCard(modifier = Modifier.fillMaxWidth()) {
            // animateContentSize smooths the height change as rows are added or removed.
            Column(
                modifier = Modifier
                    .padding(LocalNovaSpacing.current.m)
                    .animateContentSize(),
            ) {
                Text("Query Parameters", style = LocalNovaTypography.current.titleMedium)
                Gap(LocalNovaSpacing.current.xs)
                Text(
                    "Appended to the Smart Entry Points API request.",
                    style = LocalNovaTypography.current.bodySmall,
                    color = LocalNovaColorScheme.current.onSurfaceVariant,
                )
                Gap(LocalNovaSpacing.current.m)

                parameters.forEachIndexed { index, param ->
                    val currentIndex = index
                    // Rows are positional, not keyed by identity, so after a removal a slot
                    // receives the next parameter; keying on currentIndex keeps each closure
                    // pointing at its current position.
                    val onChange = remember(onParameterChange, currentIndex) { { newParam: EntryPointQueryParameter -> onParameterChange(currentIndex, newParam) } }
                    val onRemoveRow = remember(onRemove, currentIndex) { { onRemove(currentIndex) } }
                    QueryParameterRow(
                        parameter = param,
                        onParameterChange = onChange,
                        onRemove = onRemoveRow
                    )
                    Gap(LocalNovaSpacing.current.s)
                }

                NovaTextButton(onClick = onAddParameter) {
                    Icon(Icons.Default.Add, contentDescription = "Add Parameter")
                    Gap(LocalNovaSpacing.current.xxs)
                    Text("Add Parameter")
                }
            }
        }

        Gap(LocalNovaSpacing.current.m)

        NovaButton(
            onClick = onApplyAndRequest,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Apply & Request")
        }
    }
}

@Composable
fun QueryParameterRow(
    parameter: EntryPointQueryParameter,
    onParameterChange: (EntryPointQueryParameter) -> Unit,
    onRemove: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keyed on parameter so the copy starts from the latest values: with key "a" and value
        // "1", typing "2" in the value field sends copy(value = "12") and keeps key "a", rather
        // than reverting it to an older key.
        val onKeyChange = remember(onParameterChange, parameter) { { key: String -> onParameterChange(parameter.copy(key = key)) } }
        NovaOutlinedTextField(
            value = parameter.key,
            onValueChange = onKeyChange,
            label = { Text("Name") },
            modifier = Modifier.weight(1f),
            singleLine = true
        )
        val onValueChange = remember(onParameterChange, parameter) { { value: String -> onParameterChange(parameter.copy(value = value)) } }
        NovaOutlinedTextField(
            value = parameter.value,
            onValueChange = onValueChange,
            label = { Text("Value") },
            modifier = Modifier.weight(1f),
            singleLine = true
        )
        // onRemove already carries this row's index, bound by the parent.
        NovaIconButton(onClick = onRemove) {
            Icon(Icons.Default.Delete, contentDescription = "Remove")
        }
    }
}
