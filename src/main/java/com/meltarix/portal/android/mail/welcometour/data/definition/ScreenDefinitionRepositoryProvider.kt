/*
 * Declares a provider class that has no members or behavior.
 */
package com.meltarix.portal.android.mail.welcometour.data.definition

class ScreenDefinitionRepositoryProvider
