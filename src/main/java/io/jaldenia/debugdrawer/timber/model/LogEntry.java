/*
 * Declares an empty final type with no fields or methods.
 */
package io.jaldenia.debugdrawer.timber.model;

public final class LogEntry {
}
