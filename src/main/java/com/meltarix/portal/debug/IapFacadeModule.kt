/*
 * Shows a debug drawer panel that lists in-app purchase entry points and starts the purchase flow
 * for the chosen one. Opening the drawer runs loadEntryPoints on a background coroutine, which
 * fills the shared uiState. The ComposeView reads that state and draws nothing until the list is
 * non-empty. Picking a dropdown item swaps in a new UiState with that label as currentItem. The
 * button then builds launch data for the label with the default account and passes it to
 * iapLauncher, which the host must assign before any click, since it is lateinit.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import io.jaldenia.debugdrawer.base.DebugModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class IapFacadeModule(
    val iapEntryPointDataCreator: IAPEntryPointDataCreator,
    val accountManager: AccountManager,
    backgroundDispatcher: CoroutineDispatcher,
) : DebugModule {

    /**
     * Entry point loading runs on the injected dispatcher through this scope.
     */
    private val scope = CoroutineScope(backgroundDispatcher)

    /**
     * Starts with an empty list, so onCreateView shows nothing until a load succeeds; every change
     * assigns a whole new UiState, which triggers recomposition of readers.
     */
    internal val uiState = mutableStateOf(
        UiState(
            items = listOf(),
            currentItem = "",
            version = "",
        ),
    )

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so it has to be
     * set before the button is pressed.
     */
    lateinit var iapLauncher: ActivityResultLauncher<IapLaunchRequest>

    /**
     * Reads currentItem at click time rather than at composition. The default account is
     * force-unwrapped and cast, so a null account throws NullPointerException and a different type
     * throws ClassCastException.
     */
    private val onOpenEntryClick: () -> Unit = {
        Timber.d("Current item: ${uiState.value.currentItem}")
        val account = accountManager.getDefaultAccount()!!.accountInterfaceJava as Account

        iapEntryPointDataCreator.createEntryPointData(
            account = account,
            entryPoint = uiState.value.currentItem,
            productNameStringResource = null,
        ).onSuccess {
            // Hands the created request to whatever contract iapLauncher was registered with.
            iapLauncher.launch(it)
        }.onFailure {
            // A failed Result is only logged, and nothing is shown in the panel.
            Timber.d("Error to create iap data, error message: ${it.message}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val context = inflater.context
        return ComposeView(context).apply {
            setContent {
                // Keeps the section hidden before the first load finishes, or when filtering
                // removed every entry point.
                if (uiState.value.items.isNotEmpty()) {
                    IapFacadeModuleSection()
                }
            }
        }
    }

    /**
     * Local composable whose name matches the material DropdownMenu; the inner call with expanded
     * and onDismissRequest resolves to the material one because its named arguments do not fit
     * this signature.
     */
    @Composable
    private fun DropdownMenu(items: List<String>, currentItem: String, version: String) {
        // Open state lives only in this composition and resets to closed when the view is
        // recreated.
        var isOpen by remember { mutableStateOf(false) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.TopStart),
        ) {
            // A tap anywhere on the full-width row toggles the menu, and the row shows the current
            // selection.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { isOpen = !isOpen }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier.padding(vertical = 10.dp),
                    text = currentItem,
                    color = LooksTheme.colors.textColorPrimary,
                )
            }

            DropdownMenu(
                expanded = isOpen,
                onDismissRequest = { isOpen = false },
            ) {
                // Choosing a label closes the menu and writes a UiState that keeps items and
                // version, so only currentItem changes.
                items.forEach { label ->
                    DropdownMenuItem(onClick = {
                        isOpen = false
                        uiState.value = UiState(
                            items = items,
                            currentItem = label,
                            version = version,
                        )
                    }) {
                        Text(text = label)
                    }
                }
            }
        }
    }

    override fun onClosed() {
    }

    override fun onOpened() {
        // Every drawer opening reloads the list and, on success, resets the selection to the first
        // entry.
        loadEntryPoints()
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    private fun loadEntryPoints() {
        scope.launch {
            val component = InAppPurchaseLibInitializer.iapComponent
            val entryPointsLib = component.provideApi()
            // Entry points starting with "cloud" are left out of the list
            val data = entryPointsLib.getAllEntryPoints().filterNot {
                it.startsWith(prefix = "cloud", ignoreCase = true)
            }

            // On an empty result the previous state is kept, so an earlier list stays on screen.
            if (data.isNotEmpty()) {
                uiState.value = UiState(
                    items = data,
                    currentItem = data.first(),
                    version = entryPointsLib.getEntryPointsVersion(),
                )
            } else {
                Timber.d("Entry point list is empty")
            }
        }
    }

    @Composable
    private fun IapFacadeModuleSection() {
        LooksTheme {
            Column(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Shows the version from the most recent successful load, or nothing before one.
                Text(
                    text = "Iap Facade, version: ${uiState.value.version}",
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                )
                Spacer(modifier = Modifier.size(10.dp))
                DropdownMenu(
                    items = uiState.value.items,
                    currentItem = uiState.value.currentItem,
                    version = uiState.value.version,
                )
                Spacer(modifier = Modifier.size(10.dp))
                Button(
                    modifier = Modifier.wrapContentWidth(),
                    onClick = onOpenEntryClick,
                ) {
                    Text(text = "Open Entrypoint")
                }
            }
        }
    }

    /**
     * Immutable snapshot, so each update must replace the whole object for mutableStateOf to see
     * the change.
     */
    data class UiState(
        val items: List<String>,
        val currentItem: String,
        val version: String,
    )
}
