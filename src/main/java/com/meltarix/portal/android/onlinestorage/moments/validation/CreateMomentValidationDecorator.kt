/*
 * Wraps FolderNameTextFieldValidator so that its result is returned unchanged, while two of its
 * error kinds are also reported to analytics. validate awaits the wrapped validator and then looks
 * at the result. A taken name or a bad format calls logErrorMessage with a component name. That
 * method builds one user interaction and logs it as an expose event through the analytics helper.
 */
package com.meltarix.portal.android.onlinestorage.moments.validation

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsUserInteractionBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.onlinestorage.moments.create.CreateMomentAnalyticsHelper

internal class CreateMomentValidationDecorator(
  private val validator: FolderNameTextFieldValidator,
  private val analyticsHelper: CreateMomentAnalyticsHelper,
) {

  suspend fun validate(text: String): TextFieldValue {
    // Logging runs as a side effect inside also, so it happens before the caller gets the value.
    return validator.validate(text).also {
      when (it) {
        is TextFieldValue.Error.NameAlreadyInUse ->
          logErrorMessage("title-already-existing")

        is TextFieldValue.Error.NameInvalidFormat ->
          logErrorMessage("title-missing")

        is TextFieldValue.Error.NameExceedsMaxLength,
        is TextFieldValue.Error.UnexpectedFailure,
        -> {
          // These errors are not reported to analytics
        }

        else -> { }
      }
    }
  }

  // Reports the shown error message as an expose event.
  private fun logErrorMessage(componentName: String) {
    val interactions = ArrayList<UserInteractionInfo>()
    val builder = AnalyticsUserInteractionBuilder("moments.error-message")
    builder.attributes(AnalyticsInteractionType.Load, null, null)
    builder.component { attributes(name = componentName) }
    // The component block fills componentBuilder, and its fields are copied below; path must be
    // set by then or the !! throws NullPointerException.
    val componentBuilder = builder.componentBuilder
    interactions.add(
      UserInteractionInfo(
        componentBuilder.path!!,
        componentBuilder.label,
        componentBuilder.name,
        null,
        componentBuilder.state,
        builder.interactionType?.type,
        builder.action,
        builder.actionObject,
        componentBuilder.variant,
      ),
    )
    // Each call sends exactly one interaction, and toList hands the event a read-only list.
    analyticsHelper.analytics.logEvent(
      AnalyticsEvent(
        "moments",
        BusinessEventType.EXPOSE,
        null,
        "moments",
        ApplicationArea.CLOUD,
        interactions.toList(),
      ),
    )
  }
}
