package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import android.content.Intent

/**
 * Sealed, so a when over Action must cover every case without an else branch.
 */
internal sealed interface Action {

    /**
     * Equality is by map content: two results holding the same entries compare equal, whatever map
     * instance carries them.
     */
    class OnActivatePermissionResult(val result: Map<String, Boolean>) : Action {

        override fun equals(other: Any?) =
            this === other || (other is OnActivatePermissionResult && result == other.result)

        override fun hashCode() = result.hashCode()

        override fun toString() = "OnActivatePermissionResult(result=$result)"
    }

    class OnPickFoldersPermissionResult(val result: Map<String, Boolean>) : Action {

        override fun equals(other: Any?) =
            this === other || (other is OnPickFoldersPermissionResult && result == other.result)

        override fun hashCode() = result.hashCode()

        override fun toString() = "OnPickFoldersPermissionResult(result=$result)"
    }

    /**
     * Intent does not override equals, so two OnIntent values are equal only when they wrap the
     * same Intent object.
     */
    class OnIntent(val intent: Intent) : Action {

        override fun equals(other: Any?) =
            this === other || (other is OnIntent && intent == other.intent)

        override fun hashCode() = intent.hashCode()

        override fun toString() = "OnIntent(intent=$intent)"
    }

    data object OnBottomCtaClicked : Action

    data object OnSettingsClicked : Action

    data object OnPermissionSettingsClicked : Action

    data object OnPermissionsCancelClicked : Action

    data object AnotherAccountDialogDismissed : Action

    data object AnotherAccountDialogConfirmed : Action

    data object OnResume : Action

    data object OnSelectFolderClicked : Action

    data object NoFoldersFoundDialogDismissed : Action

    data object OnBackClicked : Action

    data object FolderPickerComplete : Action

    data object OnNoFolderSelectedDialogDismissed : Action

    data object OnNoFolderSelectedDialogConfirmed : Action

    data object OnFoldersSelectedToActivate : Action
}
