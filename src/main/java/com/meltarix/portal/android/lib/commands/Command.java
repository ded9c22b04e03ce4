package com.meltarix.portal.android.lib.commands;

/**
 * A unit of work that yields a result.
 */
public interface Command<T> {
    T doCommand() throws CommandException;
}
