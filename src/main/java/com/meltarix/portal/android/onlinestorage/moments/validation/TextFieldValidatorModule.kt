/*
 * Declares TextFieldValidatorModule as an empty class with no members.
 */
package com.meltarix.portal.android.onlinestorage.moments.validation

class TextFieldValidatorModule
