package com.meltarix.portal.android.onlinestorage.moments.validation

/**
 * Manages TextField state.
 */
internal class TextFieldStateManager(
  private val validator: CreateMomentValidationDecorator,
) {
  /**
   * Starts false and can be changed only inside this class.
   */
  var hasInteracted = false
    private set
}
