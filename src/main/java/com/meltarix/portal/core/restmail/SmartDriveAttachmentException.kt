package com.meltarix.portal.core.restmail

import com.meltarix.portal.cloud.SlimErrorType
import com.meltarix.portal.core.exception.MessagingException

/**
 * Exception to be thrown when a cloud attachment could not be retrieved.
 */
class SmartDriveAttachmentException(val errorCode: SlimErrorType) :
        MessagingException("Message sent failed because we could not retrieve the cloud attachment.")
