package com.meltarix.davsync.syncframework.model;

/**
 * The changes of the directory with the given id, as a {@link TreeTransformation}.
 */
public interface ChangeSet<T>
{
    Id<T> id();

    TreeTransformation<T> treeTransformation();
}
