package com.meltarix.davsync.syncframework.model;

import java.util.Iterator;

/**
 * An {@link Entity} that holds other entities and directories, like a contact or a calendar. It
 * iterates the ids of its children.
 */
public interface Directory<T> extends Entity<T>, Iterable<Id<?>>
{
    /**
     * The version of this directory, like an ETag. May be <code>null</code>.
     */
    String version();

    <V> Iterator<Entity<V>> entities(Type<V> type);

    <V> Entity<V> entity(Id<V> id);

    <V> boolean contains(Id<V> id);

    <V> Iterator<? extends Directory<V>> directories(Type<V> type);

    <V> Directory<V> directory(Id<V> id);

    /**
     * The {@link Transaction}s that apply the given transformation to this directory.
     */
    Iterator<Transaction> transactions(TreeTransformation<T> treeTransformation);
}
