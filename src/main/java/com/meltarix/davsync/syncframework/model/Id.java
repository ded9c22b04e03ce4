package com.meltarix.davsync.syncframework.model;

/**
 * The id of a node (an {@link Entity} or a {@link Directory}) of the given {@link Type}.
 * Implementations implement equals and hashCode.
 */
public interface Id<T>
{
    Type<T> type();

    /**
     * An id that is derived from this id by hashing, to compare ids of different origins.
     */
    HashId hashId();
}
