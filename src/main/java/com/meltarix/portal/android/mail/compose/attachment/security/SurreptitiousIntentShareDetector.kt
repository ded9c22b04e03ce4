/*
 * Declares a class with no body, members or behavior of its own.
 */
package com.meltarix.portal.android.mail.compose.attachment.security

class SurreptitiousIntentShareDetector
