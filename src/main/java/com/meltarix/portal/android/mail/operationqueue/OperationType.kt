package com.meltarix.portal.android.mail.operationqueue

/**
 * A [OperationType] describes a unique type of an operation. This is how a operation can be identified.
 *
 * @property operationName a name showing which operation is executed.
 */
data class OperationType(val operationName: String)
