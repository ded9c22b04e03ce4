/*
 * Shows a bottom sheet of "create/add" actions as a Compose list hosted in a Material
 * BottomSheetDialog. The opening mode and two flags travel through the fragment arguments set in
 * newInstance; onCreateDialog reads them back and passes them to buildItems, which assembles every
 * action and then filters by mode. Each tapped row reports its id to the parent fragment, which
 * must implement OnEntryClickListener or composition fails. The dialog opens fully expanded and
 * draws edge to edge, and its container is made transparent when shown so the rounded Compose
 * surface defines the sheet's visible shape.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.compose.content
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.designsystem.component.badge.NovaBadge
import com.meltarix.portal.android.designsystem.component.badge.NovaBadgeType
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.icon.outlined.Camera
import com.meltarix.portal.android.designsystem.icon.outlined.DocumentScanner
import com.meltarix.portal.android.designsystem.icon.outlined.FolderCreate
import com.meltarix.portal.android.designsystem.icon.outlined.moments as Moments
import com.meltarix.portal.android.designsystem.icon.outlined.Upload
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.contentColorFor
import com.meltarix.portal.android.designsystem.theme.shape.token.NovaShapeKeyTokens
import com.meltarix.portal.android.designsystem.theme.shape.value
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.lib.view.setMarginInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.module.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * A [BottomSheetDialogFragment] that displays a set of actions, filtered according to the
 * requested [ActionBottomSheetMode].
 * The list of displayed actions is built in [buildItems].
 */
class ActionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Contract for the parent fragment: it receives the R.id.menu_* id of the tapped row, taken
     * from ActionBottomSheetItem.id, and is looked up again on every item composition rather than
     * cached at attach time.
     */
    interface OnEntryClickListener {
        fun onClickBottomSheet(id: Int)
    }

    /**
     * Builds the dialog in a fixed order: window styling, argument reads, Compose content,
     * behavior setup, then show and inset handling; the behavior lookup depends on the content
     * already being set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), 0)

        // BottomSheetDialog reads the theme's enableEdgeToEdge attribute itself when it is built.
        dialog.window?.let { w ->
            with(w) {
                decorView?.apply {
                    // Masking uiMode keeps only the night bits; a null configuration or
                    // UI_MODE_NIGHT_UNDEFINED matches neither branch, leaving the navigation bar
                    // flags untouched.
                    val nightMode = dialog.context.resources?.configuration?.uiMode?.and(
                        Configuration.UI_MODE_NIGHT_MASK,
                    )
                    when (nightMode) {
                        Configuration.UI_MODE_NIGHT_YES -> {
                            // Night mode clears the light-navigation-bar flag so the bar uses
                            // light icons over a dark background.
                            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                        }

                        Configuration.UI_MODE_NIGHT_NO -> {
                            // Day mode sets the flag so the bar uses dark icons.
                            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        }
                    }
                }
            }
        }

        val requestedMode =
            requireArguments().let {
                // A missing key yields -1, and any int absent from the map falls back to
                // UNSPECIFIED, which makes buildItems throw once the list composes.
                ActionBottomSheetMode.map[it.getInt(ARG_MODE, -1)]
                    ?: ActionBottomSheetMode.UNSPECIFIED
            }

        val momentsFeature =
            requireArguments().getBoolean(
                ARG_MOMENTS_FEATURE,
                false,
            )
        val isMomentsFolder = requireArguments().getBoolean(
            ARG_PARENT_IS_MOMENTS_FOLDER,
            false,
        )

        dialog.setContentView(
            content {
                NovaTheme {
                    val actionItems =
                        remember {
                            buildItems(
                                requestedMode,
                                momentsFeature,
                                isMomentsFolder,
                            )
                        }
                    val surface = LocalNovaColorScheme.current.surface
                    Surface(
                        color = surface,
                        contentColor = contentColorFor(surface),
                        modifier = Modifier.clip(NovaShapeKeyTokens.TopOnlyExtraLarge.value),
                    ) {
                        LazyColumn(
                            modifier =
                                Modifier.padding(
                                    top = LocalNovaSpacing.current.l,
                                ),
                        ) {
                            items(actionItems) {
                                // Resolved inside each item, so a missing or non-implementing
                                // parent fragment (a null parent included) throws at the first
                                // row's composition, not when the dialog is created.
                                val entryClickListener =
                                    parentFragment.let { parent ->
                                        if (parent is OnEntryClickListener) {
                                            // Keyed on the parent so the same bound function
                                            // reference is reused across recompositions unless the
                                            // parent instance changes.
                                            remember(parent) {
                                                parent::onClickBottomSheet
                                            }
                                        } else {
                                            error("ParentFragment has to implement onClickListener")
                                        }
                                    }
                                ActionListItem(
                                    item = it,
                                    onClick = entryClickListener,
                                )
                            }
                            // Trailing gap matching the top padding, so the list has equal spacing
                            // of l above and below.
                            item {
                                Spacer(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(LocalNovaSpacing.current.l),
                                )
                            }
                        }
                    }
                }
            },
        )

        // Runs after setContentView, which places the Compose content inside the
        // design_bottom_sheet container found here; the !! fails if that container is absent.
        BottomSheetBehavior.from(dialog.findViewById<FrameLayout>(BottomSheetLayout)!!).apply {
            peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            // With skipCollapsed and isHideable, the sheet opens expanded and a downward drag
            // hides and dismisses it instead of stopping at a collapsed peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            // Keeps peek height, fit-to-contents, hideable and skip-collapsed settings across
            // state save and restore.
            saveFlags = BottomSheetBehavior.SAVE_ALL
            skipCollapsed = true
            isHideable = true
        }

        dialog.setOnShowListener { di ->
            (di as? BottomSheetDialog)?.let { bottomSheetDialog ->
                bottomSheetDialog.findViewById(BottomSheetLayout) as? FrameLayout
            }?.apply {
                // The container's own background is cleared so only the Surface, clipped to
                // rounded top corners, is visible.
                setBackgroundColor(Color.TRANSPARENT)
                setMarginInsetUpdateListener(519, 32)
            }
        }
        dialog.window?.let {
            // Lets the window draw behind system bars; spacing against them comes from the margin
            // inset listener installed on show.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }

        return dialog
    }

    // Builds the list of [ActionBottomSheetItem] to be displayed in the sheet
    private fun buildItems(
        mode: ActionBottomSheetMode,
        momentsFeature: Boolean,
        isMomentsFolder: Boolean,
    ): ImmutableList<ActionBottomSheetItem> {
        // Order matters because later inserts use fixed indices: scan and new folder first, then
        // the two photo entries whose order depends on isMomentsFolder, then import document, and
        // finally the moment entry at index 0.
        val actionList =
            mutableListOf(
                ActionBottomSheetItem(
                    icon = DocumentScanner,
                    text = StringValue.of(R.string.cloud_menu_scan_document),
                    isBeta = false,
                    id = R.id.menu_scan_document,
                ),
                ActionBottomSheetItem(
                    icon = FolderCreate,
                    text = StringValue.of(R.string.cloud_menu_new_folder),
                    isBeta = false,
                    id = R.id.menu_new_folder,
                ),
            )

        // Inside a moments folder the photo entries go first, import photo then take photo; for
        // example, with the feature on the full list becomes [moment, import photo, take photo,
        // scan, new folder, import document].
        if (isMomentsFolder) {
            actionList.add(
                0,
                ActionBottomSheetItem(
                    icon = Upload,
                    text = StringValue.of(R.string.cloud_menu_import_media),
                    isBeta = false,
                    id = R.id.menu_import_photo,
                ),
            )
            actionList.add(
                1,
                ActionBottomSheetItem(
                    icon = Camera,
                    text = StringValue.of(R.string.cloud_menu_take_picture),
                    isBeta = false,
                    id = R.id.menu_take_photo,
                ),
            )
        } else {
            // Outside a moments folder the photo entries follow new folder, take photo before
            // import photo.
            actionList.addAll(
                listOf(
                    ActionBottomSheetItem(
                        icon = Camera,
                        text = StringValue.of(R.string.cloud_menu_take_picture),
                        isBeta = false,
                        id = R.id.menu_take_photo,
                    ),
                    ActionBottomSheetItem(
                        icon = Upload,
                        text = StringValue.of(R.string.cloud_menu_import_media),
                        isBeta = false,
                        id = R.id.menu_import_photo,
                    ),
                ),
            )
        }

        actionList.add(
            ActionBottomSheetItem(
                icon = Upload,
                text = StringValue.of(R.string.cloud_menu_import_document),
                isBeta = false,
                id = R.id.menu_import_document,
            ),
        )

        // Only this entry is marked beta, so it is the only row that shows the badge.
        if (momentsFeature) {
            actionList.add(
                0,
                ActionBottomSheetItem(
                    icon = Moments,
                    text = StringValue.of(R.string.cloud_menu_create_moment),
                    isBeta = true,
                    id = R.id.menu_create_moment,
                ),
            )
        }

        // UNSPECIFIED throws from inside this lambda, and actionList always holds at least three
        // items, so it always throws. It does so during the first composition inside remember, not
        // when onCreateDialog returns. Example: SHARES outside a moments folder with
        // momentsFeature on filters [moment, scan, new folder, take photo, import photo, import
        // document] down to [new folder, take photo, import document].
        return actionList.filter {
            when (mode) {
                // Drops scan, new folder and import document whatever isMomentsFolder is; in the
                // moments-folder example above this leaves [moment, import photo, take photo].
                ActionBottomSheetMode.TIMELINE -> {
                    it.id != R.id.menu_scan_document &&
                        it.id != R.id.menu_new_folder &&
                        it.id != R.id.menu_import_document
                }

                // Inside a moments folder scan and import document are dropped, giving [moment,
                // import photo, take photo, new folder] with the feature on; outside it only
                // import photo is dropped, giving [moment, scan, new folder, take photo, import
                // document].
                ActionBottomSheetMode.FILES -> {
                    (!isMomentsFolder || (it.id != R.id.menu_import_document && it.id != R.id.menu_scan_document)) &&
                        (isMomentsFolder || it.id != R.id.menu_import_photo)
                }

                ActionBottomSheetMode.SHARES -> {
                    // The only mode that always removes create moment, so momentsFeature has no
                    // effect on the shares list.
                    it.id != R.id.menu_scan_document &&
                        (!isMomentsFolder || it.id != R.id.menu_import_document) &&
                        (isMomentsFolder || it.id != R.id.menu_import_photo) &&
                        it.id != R.id.menu_create_moment
                }

                ActionBottomSheetMode.UNSPECIFIED -> {
                    throw IllegalArgumentException("Unsupported mode. A concrete mode must be provided.")
                }
            }
        }.toImmutableList()
    }

    companion object {
        /**
         * Exposed as a static field so Java callers can look up the same sheet container id.
         */
        @JvmField
        val BottomSheetLayout = MaterialR.id.design_bottom_sheet
        /**
         * Argument keys shared by newInstance and onCreateDialog; changing one side alone makes
         * the read fall back to its default.
         */
        private const val ARG_MODE = "bottom_sheet_mode"
        private const val ARG_MOMENTS_FEATURE = "moments_feature"
        private const val ARG_PARENT_IS_MOMENTS_FOLDER =
            "is_moments_folder"

        /**
         * Creates a new instance of [ActionBottomSheetDialogFragment], automatically wiring all the
         * necessary arguments for it to be constructed in one single step.
         *
         * @param mode the current [ActionBottomSheetMode].
         */
        fun newInstance(
            mode: ActionBottomSheetMode,
            momentsFeature: Boolean,
            isMomentsFolder: Boolean,
        ): ActionBottomSheetDialogFragment =
            ActionBottomSheetDialogFragment().also {
                // Stores mode.value, which onCreateDialog turns back into a mode through
                // ActionBottomSheetMode.map; both flags are plain booleans.
                it.arguments =
                    bundleOf(
                        ARG_MODE to mode.value,
                        ARG_MOMENTS_FEATURE to momentsFeature,
                        ARG_PARENT_IS_MOMENTS_FOLDER to isMomentsFolder,
                    )
            }
    }
}

/**
 * One clickable action row: leading icon, label, and a "Beta" badge for items that request it.
 */
@Composable
internal fun ActionListItem(
    item: ActionBottomSheetItem,
    onClick: (id: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The interaction source is remembered so press state survives recomposition and feeds the
    // ripple drawn by combinedClickable.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    // Only onClick is wired, so long and double presses add no behavior; the callback receives the
    // item's id, not the item.
    val clickModifier = modifier
        .combinedClickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = { onClick(item.id) },
        )
    ListItem(
        headlineContent = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Small leading gap between the icon area and the label.
                Gap(size = LocalNovaSpacing.current.xs)
                // StringValue resolves the text inside composition, so a resource string follows
                // the current configuration.
                Text(text = item.text.getText())
                if (item.isBeta) {
                    Gap(size = LocalNovaSpacing.current.s)
                    // The badge text is a literal rather than a string resource, so it is not
                    // localized.
                    NovaBadge(type = NovaBadgeType.LowEmphasis { Text("Beta") })
                }
            }
        },
        modifier = clickModifier,
        leadingContent = { NovaIcon(imageVector = item.icon, contentDescription = null) },
        colors = ListItemDefaults.colors(
            leadingIconColor = LocalNovaColorScheme.current.onSurface,
        ),
    )
}
