/*
 * Wraps a LogRotationConfig and exposes it unchanged, with no behaviour of its own.
 */
package com.meltarix.portal.util.logging.file.rotation

class LogRotationPolicy(val config: LogRotationConfig)
