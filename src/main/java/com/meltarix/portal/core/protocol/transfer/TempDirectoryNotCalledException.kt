package com.meltarix.portal.core.protocol.transfer

/**
 * thrown when a method was called on an instance of BinaryTempFileBody
 * that requires a temporary directory being set.
 */
class TempDirectoryNotCalledException : RuntimeException("setTempDirectory has not been called on BinaryTempFileBody!")
