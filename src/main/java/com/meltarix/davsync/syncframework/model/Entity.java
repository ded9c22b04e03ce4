package com.meltarix.davsync.syncframework.model;

/**
 * A node of a synced tree, like an email address of a contact.
 */
public interface Entity<T>
{
    Id<T> id();
}
