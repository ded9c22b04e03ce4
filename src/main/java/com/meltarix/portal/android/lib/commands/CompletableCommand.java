package com.meltarix.portal.android.lib.commands;

/**
 * A unit of work without a result.
 */
public interface CompletableCommand {
    void doCommand() throws CommandException;
}
