/*
 * Checks a proposed folder name in a fixed order. Blank text is an invalid format, and more than
 * 250 characters is too long. Only then is the repository asked whether a directory with that name
 * exists under the root alias.
 */
package com.meltarix.portal.android.onlinestorage.moments.validation

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import timber.log.Timber

/**
 * Validates text field input against Resource Repository.
 */
class FolderNameTextFieldValidator(
  private val resourceRepository: ResourceRepository,
) {
  suspend fun validate(name: String): TextFieldValue {
    return when {
      name.isBlank() -> TextFieldValue.Error.NameInvalidFormat(name)
      // A 251-character name stops here; a 250-character name goes on to the repository lookup.
      name.length > 250 -> TextFieldValue.Error.NameExceedsMaxLength(name)
      else -> {
        try {
          val dirExists = resourceRepository.directoryExists(null, SmartDriveCommunicator.aliases.root, name)
          if (dirExists) {
            TextFieldValue.Error.NameAlreadyInUse(name)
          } else {
            TextFieldValue.Valid(name)
          }
        } catch (e: IllegalStateException) {
          Timber.e(e)
          CrashInfo.submitHandledCrash(e)
          TextFieldValue.Error.UnexpectedFailure(name)
        }
      }
    }
  }
}
