/*
 * Returns the captured image for every request and ignores the request itself.
 */
package com.meltarix.portal.mailview.ui

import coil3.Image
import coil3.request.ImageRequest

class MailViewFragmentLambda22(private val image: Image) : Function1<ImageRequest, Image?> {
	override fun invoke(imageRequest: ImageRequest) = image
}
