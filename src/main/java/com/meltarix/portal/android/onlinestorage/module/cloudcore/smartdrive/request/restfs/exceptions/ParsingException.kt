package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.exceptions

import java.io.IOException

/**
 * An exception to wrap any exceptions raised while parsing the response.
 */
class ParsingException(message: String, cause: Throwable) : IOException(message, cause)
