/*
 * Holds the SharedPreferences that onboarding wizard configs are written to, together with a
 * built-in default document derived from the OnBoardingPermissionHolder entries.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.configblock

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.remoteconfig.cocosconfig.OnBoardingPermissionHolder
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingScreenJson
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingWizardConfigDocument

class OnboardingWizardConfigSharedPrefWrapper(val preferences: SharedPreferences, context: Context) {

    /**
     * Built once on first access. It has one screen per holder entry, in declaration order, with
     * title and description resolved from string resources through the captured context. Each
     * screen's position is the entry's ordinal, and configRefName is empty.
     */
    val defaultConfig by lazy {
        OnboardingWizardConfigDocument(
                screens = OnBoardingPermissionHolder.entries.map {
                    OnboardingScreenJson(
                            description = context.getString(it.descriptionRes),
                            title = context.getString(it.titleRes),
                            showTestimonials = it.showTestimonials, skippable = it.skippable,
                            showNewBadge = it.showNewBadge,
                            permissionName = it.permissionType.jsonRepresentation,
                            position = it.ordinal,
                            type = it.type
                    )
                },
                configRefName = ""
        )
    }
}
