/*
 * Dagger factory for DeleteDraftDialogPreferences that holds no graph of its own. It reaches into
 * the compose feature's injection component, so that component must exist before this binding is
 * first resolved.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.di.DaggerComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences

import dagger.internal.Factory

/**
 * Unscoped: each call asks the compose component, which builds a new DeleteDraftDialogPreferences
 * over the same preference file.
 */
class ComposeDaggerModule_DeleteDraftDialogPreferencesFactory(
  val module: ComposeDaggerModule,
) : Factory<DeleteDraftDialogPreferences> {
  override fun `get`(): DeleteDraftDialogPreferences {
    return deleteDraftDialogPreferences(module)
  }

  companion object {
    @JvmStatic
    fun deleteDraftDialogPreferences(instance: ComposeDaggerModule): DeleteDraftDialogPreferences {
      // The as-cast narrows the component to its generated implementation to reach
      // deleteDraftDialogPreferences(). If the component has any other type, the cast throws
      // ClassCastException.
      return (ComposeModule.composeInjectionComponent as DaggerComposeInjectionComponent.ComposeInjectionComponentImpl).deleteDraftDialogPreferences()
    }
  }
}
