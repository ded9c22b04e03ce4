package com.meltarix.portal.android.mail.operationqueue

/**
 * Marker interface for data that is represented by an [Operation]
 */
interface OperationData
