/*
 * Declares three sealed hierarchies for the backup dialog: Action and Event hold fixed objects
 * plus one permission-carrying event, and UiState lists every dialog state, so a `when` over any
 * of them can be exhaustive without an else branch. States that carry upload progress also
 * implement WithProgress, letting a caller read both counts through one type instead of matching
 * each state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

interface BackupDialogInterface {
    sealed interface Action {
        data object PermissionGranted : Action
        data object PermissionDenied : Action
        data object Resume : Action
        data object Upgrade : Action
        data object Details : Action
        data object Activate : Action
    }

    sealed interface Event {
        data object UpgradeStorage : Event
        data object NavigateToPhotoBackupPreferences : Event
        data class RequestReadPermissions(val permissions: Array<String>) : Event
        data object NavigateToUploadQueue : Event
        data object ShowSnackbar : Event
    }

    sealed interface UiState {

        /**
         * Implemented here by Paused, OutOfStorage and Uploading; the other states carry no
         * counts.
         */
        interface WithProgress {
            val photoUploadCount: Int
            val finishedPhotoUploadCount: Int
        }

        data object Disabled : UiState
        data object Pending : UiState
        /**
         * The generated equals compares all three constructor properties, including the permission
         * flag.
         */
        data class Paused(
            val readPermissionsGranted: Boolean,
            override val photoUploadCount: Int,
            override val finishedPhotoUploadCount: Int
        ) : UiState,
            WithProgress {

            // hashCode and toString list the progress counts before the permission flag
            override fun hashCode(): Int {
                // Hashes the same three fields that equals compares, so equal Paused values still
                // hash alike; for example counts 3 and 1 with the flag false give (31*3+1)*31 +
                // 1237 = 4151.
                var result = photoUploadCount.hashCode()
                result = 31 * result + finishedPhotoUploadCount.hashCode()
                return 31 * result + readPermissionsGranted.hashCode()
            }

            override fun toString(): String =
                "Paused(photoUploadCount=$photoUploadCount, finishedPhotoUploadCount=$finishedPhotoUploadCount, " +
                    "readPermissionsGranted=$readPermissionsGranted)"
        }

        data object Completed : UiState
        data class OutOfStorage(
            override val photoUploadCount: Int,
            override val finishedPhotoUploadCount: Int
        ) : UiState, WithProgress
        data class Uploading(
            override val photoUploadCount: Int,
            override val finishedPhotoUploadCount: Int
        ) : UiState,
            WithProgress
        data object ActivatedForAnotherAccount : UiState
    }
}
