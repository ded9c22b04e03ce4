/*
 * Builds FolderManagementViewModel for a ViewModelProvider by passing the ten dependencies this
 * factory holds straight into the view model's constructor, in the same order. A request for any
 * other class is rejected with an exception, so nothing else is ever built.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.tracking.foldermanagement.FolderManagementTrackerManager
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.utils.FolderListPersister

/**
 * Hands its dependencies to the view model unchanged.
 */
class FolderManagementViewModelFactory(
    private val folderManagementRepo: FolderManagementRepo,
    private val folderListPersister: FolderListPersister,
    private val preferences: Preferences,
    private val mailRefresherProvider: MailRefresherProvider,
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator,
    private val folderManagementTrackerManager: FolderManagementTrackerManager,
    private val upsellFeature: UpsellFeature,
    private val entryPointManager: EntryPointManager,
    private val featureManager: FeatureManager,
    private val anaGeneralResolver: AnaGeneralResolver
) : ViewModelProvider.Factory {
  /**
   * The cast to T is unchecked and holds only because the class check below has already confirmed
   * that modelClass accepts a FolderManagementViewModel.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom is true when modelClass is FolderManagementViewModel itself or one of its
    // supertypes, so a request for a supertype such as ViewModel also gets this view model.
    return if (modelClass.isAssignableFrom(FolderManagementViewModel::class.java)) {
      FolderManagementViewModel(
          folderManagementRepo,
          folderListPersister,
          preferences,
          mailRefresherProvider,
          iapEntryPointDataCreator,
          folderManagementTrackerManager,
          upsellFeature,
          entryPointManager,
          featureManager,
          anaGeneralResolver) as T
    } else {
      // A request for an unrelated view model class fails here at once, rather than returning null
      // or some default instance.
      throw IllegalArgumentException("Only FolderManagementViewModel can be created by this factory")
    }
  }
}
