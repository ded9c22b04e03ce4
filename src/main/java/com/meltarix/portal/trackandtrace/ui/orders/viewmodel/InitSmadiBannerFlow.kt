/*
 * Starts the banner use case's flow with the current account's uuid, which may be null, and a
 * one-value flow of the Orders smart folder.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.android.mail.types.FolderType

import kotlinx.coroutines.flow.flowOf

internal suspend fun ShoppingListViewModel.initSmadiBannerFlow() {
    smadiBannerUseCase.initSmadiBannerFlow(
        getAccount()?.mUuid,
        flowOf(FolderType.SmartFolder.Orders)
    )
}
