/*
 * Renders the mail-folder section of the navigation drawer: a header row with the section title
 * and optional settings and refresh icons, one drawer row per folder, and an optional toggle for
 * showing all folders. NavigationDrawerFolderList asks the view model for folders once, then
 * passes work to FoldersControlButtons and FoldersList. Those read the view model's state flows
 * (selected account, folders, selected folder, categories mode, visibility and refresh flags) and
 * recompose when they change. Each row's label, test tag and badge are derived from the folder's
 * type and count type in FolderItem and FolderItemIcons. Clicks either call back into the view
 * model or launch the folder management screen.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Intent
import android.content.res.Resources

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.BaseFolderHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.R
import com.meltarix.portal.navigationDrawer.compose.DrawerListItemRepresentation
import com.meltarix.portal.navigationDrawer.compose.LocalNavDrawerSectionColor
import com.meltarix.portal.navigationDrawer.compose.NavDrawerListItem
import com.meltarix.portal.navigationDrawer.data.CountType
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.android.looksui.molecules.badge.LooksBadgeType
import com.meltarix.portal.android.looksui.molecules.badge.LooksMailBadge
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity

/**
 * Entry point of the section; params supplies the view model, the tracker helper and the host
 * activity API that the child composables need.
 */
@Composable
fun NavigationDrawerFolderList(params: NavigationDrawerParams) {
    val viewModel: NavigationDrawerViewModel = params.viewModel

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.folder_list_fragment_title),
                color = LocalNavDrawerSectionColor.current,
                style = LocalLooksTypography.current.body2
            )

            FoldersControlButtons(viewModel, params.trackerHelper)
        }

        FoldersList(viewModel, params.hostActivityApi)

        // Keyed on the view model, so getFolders runs once when the section enters composition and
        // again only if a different view model instance is passed; ordinary recompositions do not
        // repeat it. The empty lambda does nothing with the call's completion, and the rows below
        // render from viewModel.folders instead.
        LaunchedEffect(viewModel) {
            viewModel.getFolders { }
        }
    }
}


/**
 * Shows the settings and refresh icons only while foldersTitleButtonsAreVisible is true; otherwise
 * it emits nothing.
 */
@Composable
fun FoldersControlButtons(viewModel: NavigationDrawerViewModel, trackerHelper: Lazy<MailModuleTracker>) {
    val context = LocalContext.current

    // The launcher has to be registered during composition, so it is created here rather than
    // inside the click handler; the result of the folder management screen is ignored.
    val folderLauncher =
        rememberLauncherForActivityResult(contract =
        ActivityResultContracts.StartActivityForResult(), onResult = {}
        )

    // Collected so the intent extra follows the selected account; with no selected account the id
    // falls back to -333L, the same fallback FoldersList uses.
    val accountId =
        viewModel.selectedAccountFlow
            .collectAsStateWithLifecycle()
            .value
            ?.accountId ?: -333L

    val buttonsVisible by
    viewModel.foldersTitleButtonsAreVisible.collectAsStateWithLifecycle()

    if (buttonsVisible) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val openSettingsMessage = stringResource(R.string.open_folder_settings)
            Icon(
                painter = painterResource(id = R.drawable.ic_folder_settings),
                contentDescription = openSettingsMessage,
                tint = LocalNavDrawerSectionColor.current,
                modifier = Modifier
                    .size(24.dp)
                    .composed {
                        // composed gives each icon its own remembered interaction source, shared
                        // by clickable and the ripple. The unbounded 27dp ripple is drawn past the
                        // 24dp icon bounds.
                        val interactionSource =
                            remember { MutableInteractionSource() }
                        val indication = ripple(
                            bounded = false,
                            radius = 27.dp
                        )
                        clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = {
                                folderLauncher.launch(
                                    Intent(context, FolderManagementActivity::class.java)
                                        .putExtra(FolderManagementActivity.EXTRA_ACCOUNT_ID, accountId)
                                )
                            }
                        )
                    }
            )

            Spacer(modifier = Modifier.size(16.dp))

            // The transition keeps running whether or not a refresh is active. The angle rises
            // linearly from 0 to 360 over 800 ms and restarts, so at 200 ms it is 90 degrees.
            val infiniteTransition = rememberInfiniteTransition()

            val angle by infiniteTransition.animateFloat(
                initialValue = 0F,
                targetValue = 360F,
                animationSpec = infiniteRepeatable(
                    animation = tween(800, easing = LinearEasing)
                )
            )

            val refreshingFolders =
                viewModel.remoteRefreshingFolders
                    .collectAsStateWithLifecycle()
                    .value

            // Because the rotation is built in a lambda, rotate(angle) reads the current angle
            // each time it is applied. It is added only while refreshingFolders is true, so the
            // icon snaps back to 0 degrees when the refresh ends.
            val rotatingModifier = { Modifier.rotate(angle) }
            val syncFoldersMessage = stringResource(R.string.sync_folders)
            Icon(
                painter = painterResource(id = R.drawable.ic_refresh_folder_list),
                contentDescription = syncFoldersMessage,
                tint = LocalNavDrawerSectionColor.current,
                modifier = Modifier
                    .composed {
                        val interactionSource =
                            remember { MutableInteractionSource() }
                        val indication = ripple(
                            bounded = false,
                            radius = 27.dp
                        )
                        clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = { viewModel.remoteRefreshFolders() }
                        )
                    }
                    .then(
                        if (refreshingFolders) rotatingModifier()
                        else Modifier
                    ),
            )
        }
    }
}

/**
 * Draws every folder row from viewModel.folders in list order, followed by the show-all toggle
 * when that button is visible.
 */
@Composable
fun FoldersList(viewModel: NavigationDrawerViewModel, hostActivityApi: HostActivityApi) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val context = LocalContext.current

        // Read directly from the StateFlow rather than collected, so a change of account does not
        // recompose this list on its own. Each recomposition takes the value current at that time
        // for the inbox-name lambda.
        val accountId = viewModel.selectedAccountFlow.value?.accountId ?: -333L

        val categoriesMode by viewModel.categoriesMode.collectAsStateWithLifecycle()

        val folders =
            viewModel.folders.collectAsStateWithLifecycle().value
        val resources = LocalResources.current

        folders.forEach { folderRepresentation ->
            val selectedFolderRep =
                viewModel.selectedFolder.collectAsStateWithLifecycle()

            // A row is selected when its folder equals the selected one. In one-inbox mode the
            // General smart folder row is also highlighted whenever any smart folder is selected;
            // for example, selecting another smart folder marks both that row and the General row.
            val isSelected =
                folderRepresentation.folder == selectedFolderRep.value?.folder ||
                (categoriesMode.oneInboxActive &&
                     folderRepresentation.folderType is FolderType.SmartFolder.General &&
                     selectedFolderRep.value?.folderType is FolderType.SmartFolder)

            // The name lambdas are passed rather than evaluated here because FolderItem calls them
            // only for the Inbox IMAP folder or for virtual folders other than General. Each row's
            // click is wrapped in FolderSelectedLambda with its own representation.
            FolderItem(
                folderRepresentation,
                isSelected,
                { viewModel.getWebDe3WayCheckedFolderName(context, accountId, FolderType.ImapFolder.Inbox) },
                { folderType, folderName -> BaseFolderHelper.virtualFolderNameFor(resources, folderType, folderName) },
                FolderSelectedLambda(viewModel, folderRepresentation, hostActivityApi),
                categoriesMode.oneInboxActive,
                resources
            )
        }

        // The label reads txtHideFolders while showAllFolders is true and txtMoreFolders
        // otherwise, upper-cased. A click flips that state through toggleShowAllFolders.
        if (
            viewModel.showAllFoldersButtonVisible
                .collectAsStateWithLifecycle()
                .value
        ) {
            // The whole full-width box is the touch target, with a bounded ripple in
            // primaryVariant matching the text color.
            val allFoldersButtonModifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(1.0F)
                    .composed {
                        val interactionSource =
                            remember { MutableInteractionSource() }
                        val ripple =
                            ripple(
                                bounded = true,
                                color = LocalLooksColors.current.primaryVariant
                            )
                        clickable(
                            interactionSource = interactionSource,
                            indication = ripple,
                            onClick = { viewModel.toggleShowAllFolders() }
                        )
                    }

            Box(modifier = allFoldersButtonModifier) {
                Text(
                    modifier =
                        Modifier
                            .fillMaxHeight(1.0F)
                            .fillMaxWidth()
                            .padding(16.dp),
                    text =
                        stringResource(
                                id =
                                    if (
                                        viewModel.showAllFolders
                                            .collectAsStateWithLifecycle()
                                            .value
                                    )
                                        R.string.txtHideFolders
                                    else R.string.txtMoreFolders
                            )
                            .uppercase(),
                    color = LocalLooksColors.current.primaryVariant,
                    textAlign = TextAlign.End,
                    style = LocalLooksTypography.current.button,
                )
            }
        }
    }
}

/**
 * Title of the general smart folder differs, depending on whether 'one inbox'
 * functionality is active or not
 */
@Composable
fun FolderItem(
    folderRepresentation: NavigationDrawerFolderRepresentation,
    isSelected: Boolean,
    onInboxNameRequest: () -> String,
    onFolderTypeMap: (FolderType, folderName: String) -> String,
    onClick: () -> Unit,
    oneInboxActive: Boolean,
    resources: Resources
) {
    val folderType = folderRepresentation.folderType

    // Name selection: the IMAP Inbox asks onInboxNameRequest, other IMAP folders keep folderName,
    // and General takes the one-inbox title or the general category text. Other virtual folders
    // are mapped through onFolderTypeMap. Any type that is neither ImapFolder nor VirtualFolder
    // throws during composition.
    val name =
        when (folderType) {
            is FolderType.ImapFolder -> {
                when (folderType) {
                    is FolderType.ImapFolder.Inbox -> onInboxNameRequest()
                    else -> folderRepresentation.folderName
                }
            }
            is FolderType.VirtualFolder -> {
                when (folderType) {
                    is FolderType.SmartFolder.General ->
                        if (oneInboxActive) { stringResource(R.string.navigation_drawer_one_inbox_title) }
                        else { stringResource(R.string.general_category_text) }
                    else -> onFolderTypeMap(folderType, folderRepresentation.folderName)
                }
            }
            else -> throw Exception("Unsupported foldertype $folderType for item: $folderRepresentation")
        }

    // Depth is capped at 4 for indentation, so a folder at depth 6 is drawn at 4 and one at depth
    // 2 stays at 2; values below 4 pass through unchanged.
    val item =
        DrawerListItemRepresentation(
            name = name,
            iconResId = folderRepresentation.iconRes,
            depth =
                if (folderRepresentation.folderDepth > 4) 4
                else folderRepresentation.folderDepth
        )

    // Test tags: the IMAP Inbox and, in one-inbox mode, the General smart folder share
    // "nav_inbox", so a test finds whichever row acts as the inbox. Favorites and Unread filters
    // get their own tags, and all other folders get none.
    val tag =
        when (folderType) {
            is FolderType.ImapFolder.Inbox -> "nav_inbox"
            is FolderType.SmartFolder.General -> {
                if (oneInboxActive) {
                    "nav_inbox"
                } else {
                    null
                }
            }
            is FolderType.Filter.Favorites -> "nav_favorites"
            is FolderType.Filter.Unread -> "nav_unread_emails"
            else -> null
        }

    // The badge from FolderItemIcons is placed in the trailing slot, after the name and icon.
    NavDrawerListItem(
        selected = isSelected,
        representation = item,
        onClick = onClick,
        testTag = tag,
        trailing = {
            FolderItemIcons(folderRepresentation, resources)
        }
    )
}

/**
 * The folder's badge: new mails (or the sum of new mails in one-inbox mode) or unread mails, with
 * its count as label; none when the folder has no count.
 */
@Composable
private fun FolderItemIcons(folderRepresentation: NavigationDrawerFolderRepresentation, resources: Resources) {
    // The when has no else branch, so it covers every CountType case this code compiles against; a
    // further subtype would need its own branch here.
    val badgeType = when (folderRepresentation.countType) {
        is CountType.New, is CountType.NewSum -> LooksBadgeType.MAIL_NEW
        is CountType.Unread -> LooksBadgeType.MAIL_UNREAD
        is CountType.None -> null
    }
    // A None count gives a null badge type, so nothing is drawn. Otherwise the label text comes
    // from the count type's getLabel with the passed resources.
    badgeType?.let {
        LooksMailBadge(type = it) { Text(text = folderRepresentation.countType.getLabel(resources)) }
    }
}
