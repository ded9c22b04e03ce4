/*
 * Gathers the tab's navigation controller, view model factories, upsell manager and dispatcher
 * into one object, so they can be handed on as a single value.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveTabNavController
import com.meltarix.portal.android.onlinestorage.premium.CloudUpsellManager
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialogViewModelFactory
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen.TimelineScreenViewModelFactory

/**
 * Has no logic, and each property is a read-only val set at construction, so swapping any
 * dependency means building a new holder.
 */
class SmartDriveTabDependencyHolder(
    val navController: SmartDriveTabNavController,
    val timelineScreenViewModelFactory: TimelineScreenViewModelFactory,
    val backupDialogViewModelFactory: BackupDialogViewModelFactory,
    val cloudUpsellManager: CloudUpsellManager,
    val anaDispatcher: AnaDispatcher
)
