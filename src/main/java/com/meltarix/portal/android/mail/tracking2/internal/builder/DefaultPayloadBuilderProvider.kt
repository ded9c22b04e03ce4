/*
 * Declares an empty internal class with no members or behavior.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

internal class DefaultPayloadBuilderProvider
