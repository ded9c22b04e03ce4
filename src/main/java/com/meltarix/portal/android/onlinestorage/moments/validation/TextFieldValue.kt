/*
 * Models the state of the moment name text field as a closed set: Initial with empty text, Valid,
 * or one of four Error cases. Each error keeps the typed text and a string resource for its
 * message with no format arguments. This lets callers show the message without losing the input.
 */
package com.meltarix.portal.android.onlinestorage.moments.validation

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R

sealed class TextFieldValue(open val text: String) {
  data class Valid(override val text: String) : TextFieldValue(text)

  sealed class Error(override val text: String, open val error: StringValue.Resource) : TextFieldValue(text) {
    data class NameExceedsMaxLength(override val text: String) :
      Error(text, StringValue.Resource(R.string.cloud_name_too_long, emptyList()))
    data class NameInvalidFormat(override val text: String) :
      Error(text, StringValue.Resource(R.string.cloud_create_moment_text_field_err_invalid_name, emptyList()))
    data class NameAlreadyInUse(override val text: String) :
      Error(text, StringValue.Resource(R.string.cloud_create_moment_text_field_err_taken_name, emptyList()))
    data class UnexpectedFailure(override val text: String) :
      Error(text, StringValue.Resource(R.string.cloud_unexpected_err, emptyList()))
  }

  data object Initial : TextFieldValue("")
}
