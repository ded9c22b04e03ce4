/*
 * Picks the runtime permissions for auto upload from the device API level, once, when the property
 * is first initialised.
 */
package com.meltarix.portal.android.mail.welcometour.data.definition.permission

import android.Manifest
import android.os.Build

import com.meltarix.portal.android.mail.welcometour.domain.model.PermissionSpec

val autoUploadPermissionSpec =
    PermissionSpec(
        when {
            // Branches are checked top down, so API 33 and above gets the granular media
            // permissions and never reaches the storage branch.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> setOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_MEDIA_LOCATION,
            )

            // ACCESS_MEDIA_LOCATION exists only from API 29, so older devices request
            // READ_EXTERNAL_STORAGE alone.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> setOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_MEDIA_LOCATION,
            )

            else -> setOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        },
    )
