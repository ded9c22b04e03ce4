/*
 * Persists an onboarding wizard config document into SharedPreferences as flat keys. The store is
 * wiped, keeping only the wizard's shown count, and then the config reference name is written.
 * Next comes one group of keys per screen, named after its lowercased permission name, and last
 * the set of permission names. The preferences come from the wrapper passed in, which also
 * supplies a default document.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.configblock

import android.content.SharedPreferences
import android.text.TextUtils

import com.meltarix.portal.android.remoteconfig.cocosconfig.ConfigBlock
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingWizardConfigDocument

import java.util.Locale

class OnBoardingWizardConfigBlock(private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper) : ConfigBlock<OnboardingWizardConfigDocument> {
    override fun persistConfiguration(onboardingWizardConfigDocument: OnboardingWizardConfigDocument) {
        val sharedPreferences = onboardingWizardConfigSharedPrefWrapper.preferences
        // Read before the clear below, so the shown count is the one value that survives a new
        // config.
        val shownCount =
            sharedPreferences.getInt("feature.onboarding.wizard.shown.count", 0)
        val editor = sharedPreferences.edit()
        // Removes every key written by an earlier config, including screen keys whose permission
        // no longer appears.
        editor.clear()
        editor.putInt("feature.onboarding.wizard.shown.count", shownCount)
        editor.putString(
                "feature.onboarding.wizard.configRefName",
                onboardingWizardConfigDocument.configRefName.orEmpty()
        )
        editor.apply()

        val permissionsSet = mutableSetOf<String>()
        // With null screens the method ends here, so no screen keys and no permissions set are
        // written, and the store holds only the shown count and configRefName.
        val screens = onboardingWizardConfigDocument.screens ?: return

        screens.forEach {
            val onboardingScreenJsonEdit = sharedPreferences.edit()

            // Keys use the lowercased name, so a permissionName of "Camera" yields keys such as
            // "feature.onboarding.wizard.screen.camera.title". Two screens whose names differ only
            // in case write to the same keys, and the later screen wins.
            val permissionName =
                it.permissionName?.lowercase(Locale.ROOT)?.lowercase(Locale.ROOT)
           // A screen with a null or empty permissionName gets no keys, but the commit below still
           // runs on its empty editor.
           if(!TextUtils.isEmpty(permissionName)){
               onboardingScreenJsonEdit.putString(
                       String.format("feature.onboarding.wizard.screen.%s.description", permissionName),
                       it.description.orEmpty()
               )
               onboardingScreenJsonEdit.putString(
                       String.format("feature.onboarding.wizard.screen.%s.title", permissionName),
                       it.title.orEmpty()
               )
               onboardingScreenJsonEdit.putBoolean(
                       String.format("feature.onboarding.wizard.screen.%s.show.testimonials", permissionName),
                       it.showTestimonials
               )
               onboardingScreenJsonEdit.putBoolean(
                       String.format("feature.onboarding.wizard.screen.%s.skippable", permissionName),
                       it.skippable
               )
               onboardingScreenJsonEdit.putBoolean(
                       String.format(
                               "feature.onboarding.wizard.screen.%s.config.show.new",
                               permissionName
                       ),
                       it.showNewBadge
               )
               onboardingScreenJsonEdit.putString(
                       String.format(
                               "feature.onboarding.wizard.screen.%s.permission.name",
                               permissionName
                       ),
                       it.permissionName.orEmpty()
               )
               onboardingScreenJsonEdit.putString(
                       String.format("feature.onboarding.wizard.screen.%s.type", permissionName), it.type.orEmpty()
               )
               onboardingScreenJsonEdit.putInt(
                       String.format(
                               "feature.onboarding.wizard.screen.%s.config.position",
                               permissionName
                       ),
                       it.position
               )
           }

            // Each screen is committed synchronously on its own editor, so the screens are written
            // one after another.
            onboardingScreenJsonEdit.commit()
            // The set keeps the name as given, not lowercased. An empty but non-null name is still
            // added, and duplicate names collapse into one entry.
            it.permissionName?.let {
                    permissionName -> permissionsSet.add(permissionName)
            }
        }
        // The permissions set is written after all screen keys, in its own synchronous commit.
        val editorPermission: SharedPreferences.Editor = sharedPreferences.edit()
        editorPermission.putStringSet("feature.onboarding.wizard.permissions", permissionsSet)
        editorPermission.commit()
    }

}
