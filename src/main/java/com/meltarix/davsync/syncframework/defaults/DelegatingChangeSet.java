package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.single.Single;

/**
 * {@link DelegatingChangeSet} that wraps the given {@link Single} for the {@link Id} and the {@link Generator} for the
 * {@link TreeTransformation} located in the subtree described by the {@link Id}.
 *
 */
public abstract class DelegatingChangeSet<T> implements ChangeSet<T>
{
    public final Single<Id<T>> id;
    public final Generator<TreeTransformation<T>> treeTransformation;


    /**
     * Create a {@link DelegatingChangeSet} from the given {@link Single} and {@link Generator}.
     *
     * @param id the {@link Single} that represents the {@link Id}.
     * @param treeTransformation the {@link Generator} that produces the {@link TreeTransformation}.
     */
    public DelegatingChangeSet(Single<Id<T>> id, Generator<TreeTransformation<T>> treeTransformation)
    {
        this.id = id;
        this.treeTransformation = treeTransformation;
    }


    @Override
    public final Id<T> id()
    {
        // The Single is evaluated on every call; nothing is cached here.
        return this.id.value();
    }


    @Override
    public final TreeTransformation<T> treeTransformation()
    {
        // Each call takes the generator's next value, so every call yields a new transformation;
        // call it once per pass.
        return this.treeTransformation.next();
    }
}
