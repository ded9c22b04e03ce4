/*
 * Declares the screen-definition use case, constructed from a ScreenDefinitionRepositoryProvider.
 */
package com.meltarix.portal.android.mail.welcometour.domain

import com.meltarix.portal.android.mail.welcometour.data.definition.ScreenDefinitionRepositoryProvider

class GetScreenDefinitionUseCase(provider: ScreenDefinitionRepositoryProvider)
