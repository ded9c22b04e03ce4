package com.meltarix.portal.android.onlinestorage.moments.validation

/**
 * Manages TextField state.
 */
internal class TextFieldStateManager(
  val validator: CreateMomentValidationDecorator,
) {
  /**
   * Starts false; the view model sets it once the user first types.
   */
  var hasInteracted = false
}
